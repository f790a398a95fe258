package lib.toolkit.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

/**
 * A PopupWindow around one inflated layout. Subclasses wire the layout's views in {@link #bind(View)}.
 * Placement: below the anchor ({@link #isDropDown()}) or above it, centred on it ({@link #isDropCentered()})
 * or aligned to its start, kept inside a frame with {@link #getMargin()} around it.
 */
public abstract class BasePopup {

    @NonNull protected final Context context;
    private PopupWindow mPopupWindow;
    private View mPopupView;
    private int mMargin;
    private boolean mIsDropDown = true;
    private boolean mIsDropCentered;

    public BasePopup(@NonNull Context context, int layoutId) {
        this.context = context;
        setPopup(context, layoutId);
    }

    protected void setPopup(@NonNull Context context, int layoutId) {
        mPopupView = LayoutInflater.from(context).inflate(layoutId, null, false);
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setOutsideTouchable(true);
        bind(mPopupView);
    }

    public abstract void bind(@NonNull View view);

    @NonNull
    public View getPopupView() {
        return mPopupView;
    }

    @NonNull
    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public int getMargin() {
        return mMargin;
    }

    public void setMargin(int margin) {
        mMargin = margin;
    }

    public boolean isDropDown() {
        return mIsDropDown;
    }

    public void setDropDown(boolean isDropDown) {
        mIsDropDown = isDropDown;
    }

    public boolean isDropCentered() {
        return mIsDropCentered;
    }

    public void setDropCentered(boolean isDropCentered) {
        mIsDropCentered = isDropCentered;
    }

    public void hide() {
        mPopupWindow.dismiss();
    }

    /** Shows the popup by [anchor], kept inside the activity's visible window frame. */
    public void showDropAt(@NonNull View anchor, @NonNull Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        showDropAt(anchor, frame);
    }

    /** Shows the popup by [anchor] (in window coordinates), kept inside [frame]. */
    public void showDropAt(@NonNull View anchor, @NonNull Rect frame) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        Point point = getPopupPosition(frame, anchorRect, true);
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, point.x, point.y);
    }

    /** Shows the popup by [positionRect], given in [view]'s coordinates, kept inside [view]. */
    public void showInsideAt(@NonNull View view, @NonNull Rect positionRect) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect frame = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        checkAnchorRect(positionRect);
        positionRect.offset(frame.left, frame.top);
        Point point = getPopupPosition(frame, positionRect, true);
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, point.x, point.y);
    }

    /** Gives an empty anchor a size of one pixel, so it has a centre and edges to place against. */
    protected void checkAnchorRect(@NonNull Rect rect) {
        if (rect.right <= rect.left) rect.right = rect.left + 1;
        if (rect.bottom <= rect.top) rect.bottom = rect.top + 1;
    }

    /**
     * Top-left point for the popup by [anchor] inside [frame]: on the preferred side when it fits there,
     * else on the other. With [measure] the popup view is measured first, else its last measured size is used.
     */
    @NonNull
    protected Point getPopupPosition(@NonNull Rect frame, @NonNull Rect anchor, boolean measure) {
        if (measure) mPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mPopupView.getMeasuredWidth();
        int height = mPopupView.getMeasuredHeight();
        int x = mIsDropCentered ? anchor.centerX() - width / 2 : anchor.left;
        x = Math.max(frame.left + mMargin, Math.min(x, frame.right - width - mMargin));
        int below = anchor.bottom + mMargin;
        int above = anchor.top - height - mMargin;
        int y;
        if (mIsDropDown) {
            y = below + height <= frame.bottom ? below : above;
        } else {
            y = above >= frame.top ? above : below;
        }
        return new Point(x, Math.max(frame.top, y));
    }
}
