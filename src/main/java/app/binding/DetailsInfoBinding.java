/*
 * Binds the details screen. `inflate` builds it from MenuIds.detailsInfo, then `bind` resolves
 * nine LinearLayout rows, a title, a subtitle and an included footer in a fixed order. `bind`
 * stops at the first absent ID and throws a NullPointerException naming it. The footer is first
 * found as a plain View and then handed to SingleViewBinding.bind, so its inner children are
 * resolved by that nested binding and reached through the footer field. Everything is held
 * together with the CoordinatorLayout root that bind casts the view to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.MenuIds;
import app.resources.StringIds;

public final class DetailsInfoBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CoordinatorLayout. getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout first;

    @NonNull
    public final LinearLayout second;

    @NonNull
    public final LinearLayout third;

    @NonNull
    public final LinearLayout fourth;

    /**
     * Looked up fifth, between the fourth and fifth rows. The subtitle is looked up after the
     * ninth row, and the footer last.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout fifth;

    @NonNull
    public final LinearLayout sixth;

    @NonNull
    public final LinearLayout seventh;

    @NonNull
    public final LinearLayout eighth;

    @NonNull
    public final LinearLayout ninth;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * A nested binding rather than a view. Its root is the included view found under
     * StringIds.footer, and its children are whatever SingleViewBinding resolves.
     */
    @NonNull
    public final SingleViewBinding footer;

    private DetailsInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout first,
            @NonNull LinearLayout second, @NonNull LinearLayout third,
            @NonNull LinearLayout fourth, @NonNull MaterialTextView titleText,
            @NonNull LinearLayout fifth, @NonNull LinearLayout sixth,
            @NonNull LinearLayout seventh, @NonNull LinearLayout eighth,
            @NonNull LinearLayout ninth,
            @NonNull MaterialTextView subtitleText, @NonNull SingleViewBinding footer) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.titleText = titleText;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() { return rootView; }

    public static DetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    public static DetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false gives the root layout params suited to that
        // parent. The explicit addView below then attaches it only when attachToParent is true.
        final View view = inflater.inflate(MenuIds.detailsInfo, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static DetailsInfoBinding bind(@NonNull final View view) {
        int id;
        // id is reassigned before each lookup, so it always holds the ID being tried. For example,
        // if rows one to four and the title exist but detailsFifth is missing, id is
        // StringIds.detailsFifth when control falls out of the block. The message names that ID,
        // and the sixth row through the footer are never searched.
        missingId: {
            id = StringIds.detailsFirst;
            final LinearLayout first = ViewBindings.findChildViewById(view, id);
            if (first != null) {
                id = StringIds.detailsSecond;
                final LinearLayout second = ViewBindings.findChildViewById(view, id);
                if (second != null) {
                    id = StringIds.detailsThird;
                    final LinearLayout third = ViewBindings.findChildViewById(view, id);
                    if (third != null) {
                        id = StringIds.detailsFourth;
                        final LinearLayout fourth = ViewBindings.findChildViewById(view, id);
                        if (fourth != null) {
                            id = StringIds.detailsTitle;
                            final MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = StringIds.detailsFifth;
                                final LinearLayout fifth = ViewBindings.findChildViewById(view, id);
                                if (fifth != null) {
                                    id = StringIds.detailsSixth;
                                    final LinearLayout sixth = ViewBindings.findChildViewById(view, id);
                                    if (sixth != null) {
                                        id = StringIds.detailsSeventh;
                                        final LinearLayout seventh = ViewBindings.findChildViewById(view, id);
                                        if (seventh != null) {
                                            id = StringIds.detailsEighth;
                                            final LinearLayout eighth = ViewBindings.findChildViewById(view, id);
                                            if (eighth != null) {
                                                id = StringIds.detailsNinth;
                                                final LinearLayout ninth = ViewBindings.findChildViewById(view, id);
                                                if (ninth != null) {
                                                    id = StringIds.detailsSubtitle;
                                                    final MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                    if (subtitleText != null) {
                                                        id = StringIds.footer;
                                                        // Fetched as a plain View because its typed children
                                                        // are resolved by the nested binding, not here.
                                                        final View footerView = ViewBindings.findChildViewById(view, id);
                                                        if (footerView != null) {
                                                            // The nested bind runs only after every outer lookup
                                                            // has succeeded. Anything it throws propagates from
                                                            // SingleViewBinding rather than from the missing-ID
                                                            // message below.
                                                            final SingleViewBinding footer = SingleViewBinding.bind(footerView);
                                                            // Nine arguments share the type LinearLayout, so
                                                            // swapping two of them still compiles but binds the
                                                            // wrong rows. The order must match the constructor
                                                            // exactly.
                                                            return new DetailsInfoBinding((CoordinatorLayout) view, first, second, third, fourth, titleText, fifth, sixth, seventh, eighth, ninth, subtitleText, footer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed. id names that view's resource.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
