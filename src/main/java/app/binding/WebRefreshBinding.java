package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#webRefresh} layout.
 */
public final class WebRefreshBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final WebView webView;

    private WebRefreshBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this class from the specified {@code parent}
     * and optionally attaches it.
     * @param inflater the inflater to use to inflate the layout
     * @param parent the parent to attach the inflated layout to (if attachToParent)
     * @param attachToParent whether to attach the inflated layout to the given parent
     * @return the inflated binding instance
     */
    @NonNull
    public static WebRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the inflated root; attaching is done by the
        // addView below, not by the inflater.
        View view = inflater.inflate(MenuIds.webRefresh, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided view to this class.
     * @param rootView the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static WebRefreshBinding bind(@NonNull View rootView) {
        // container is the root itself. It is cast before the labeled block, so a root that is not
        // a LinearLayoutCompat throws ClassCastException before any lookup runs.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        int id;
        missingId: {
            id = StringIds.webRefreshRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = StringIds.webRefreshWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView and container are the same object; this second cast cannot fail once the
            // first has passed.
            return new WebRefreshBinding((LinearLayoutCompat) rootView, container, refreshLayout,
                    webView);
        }
        // id names the first required view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
