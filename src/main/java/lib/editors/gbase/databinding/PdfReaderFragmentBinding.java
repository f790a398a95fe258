/*
 * Holds typed references to the pdf_reader_fragment layout: a FrameLayout root containing a
 * ViewPager2 and a MaterialTextView page indicator. inflate builds the tree and passes it to bind.
 * bind finds both children by ID and returns the holder, or throws naming the first one not found.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfReaderFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;
    @NonNull
    public final MaterialTextView pageIndicator;
    @NonNull
    public final ViewPager2 pdfPager;

    private PdfReaderFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView pageIndicator, @NonNull ViewPager2 pdfPager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.pdfPager = pdfPager;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PdfReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView does the attaching rather than the inflater, so a null parent with attachToParent
     * true throws at addView.
     */
    public static PdfReaderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdf_reader_fragment, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * pageIndicator is looked up first, and pdfPager only once it is found, so a layout missing
     * both reports pageIndicator.
     */
    public static PdfReaderFragmentBinding bind(@NonNull View rootView) {
        PdfReaderFragmentBinding result = null;
        int i = R.id.pageIndicator;
        MaterialTextView pageIndicator = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if(pageIndicator != null) {
            i = R.id.pdfPager;
            ViewPager2 pdfPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
            if(pdfPager != null) {
                // Casting the root to FrameLayout throws ClassCastException if the layout's root
                // is another type.
                result = new PdfReaderFragmentBinding((FrameLayout)rootView, pageIndicator, pdfPager);
            }
        }
        if(result != null) {
            return result;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
