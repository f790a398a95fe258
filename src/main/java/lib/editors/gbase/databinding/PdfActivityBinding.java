/*
 * Holds typed references to the views of the pdf_activity layout: a root ConstraintLayout, a
 * toolbar layout with back, print and share buttons and a title text, and a FrameLayout container.
 * The inflate methods build the view tree and hand it to bind. bind looks up each required child
 * by ID and builds the holder only when all six are present, throwing otherwise. Fields are final,
 * so a built holder always points at the same views.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfActivityBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; both getRootView and getRoot return it.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout appbarToolbarLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final MaterialButton printPdfButton;
    @NonNull
    public final MaterialButton sharePdfButton;
    @NonNull
    public final MaterialButton toolbarBackButton;
    @NonNull
    public final MaterialTextView toolbarTitleText;

    private PdfActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appbarToolbarLayout, @NonNull FrameLayout frameContainer, @NonNull MaterialButton printPdfButton, @NonNull MaterialButton sharePdfButton, @NonNull MaterialButton toolbarBackButton, @NonNull MaterialTextView toolbarTitleText) {
        this.rootView = rootView;
        this.appbarToolbarLayout = appbarToolbarLayout;
        this.frameContainer = frameContainer;
        this.printPdfButton = printPdfButton;
        this.sharePdfButton = sharePdfButton;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarTitleText = toolbarTitleText;
    }

    /**
     * Gives the root with its concrete ConstraintLayout type, while getRoot satisfies ViewBinding
     * with the plain View type.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView attaches afterwards; passing
     * attachToParent true with a null parent therefore throws a NullPointerException at addView.
     */
    public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdf_activity, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, and i is updated before every lookup,
     * so i holds the ID of the first missing view whenever result stays null.
     */
    public static PdfActivityBinding bind(@NonNull View rootView) {
        PdfActivityBinding result = null;
        int i = R.id.appbarToolbarLayout;
        ConstraintLayout appbarToolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if(appbarToolbarLayout != null) {
            i = R.id.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if(frameContainer != null) {
                i = R.id.printPdfButton;
                MaterialButton printPdfButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                if(printPdfButton != null) {
                    i = R.id.sharePdfButton;
                    MaterialButton sharePdfButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                    if(sharePdfButton != null) {
                        i = R.id.toolbarBackButton;
                        MaterialButton toolbarBackButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                        if(toolbarBackButton != null) {
                            i = R.id.toolbarTitleText;
                            MaterialTextView toolbarTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                            if(toolbarTitleText != null) {
                                // The root cast assumes the layout's top view is a
                                // ConstraintLayout; any other root type fails here with a
                                // ClassCastException.
                                result = new PdfActivityBinding((ConstraintLayout)rootView, appbarToolbarLayout, frameContainer, printPdfButton, sharePdfButton, toolbarBackButton, toolbarTitleText);
                            }
                        }
                    }
                }
            }
        }
        if(result != null) {
            return result;
        }
        // Example: if appbarToolbarLayout and frameContainer are found but printPdfButton is
        // absent, i is R.id.printPdfButton and the message ends with its full package:type/entry
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
