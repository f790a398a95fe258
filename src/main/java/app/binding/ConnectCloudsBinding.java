/*
 * Inflates or binds a scrolling layout whose root is a NestedScrollView containing nine
 * ConnectCloudView children, and keeps a reference to each one. inflate loads
 * MenuIds.connectClouds, attaches the result by hand if asked, and passes it to bind. bind looks
 * up every child by its StringIds value and fails as soon as one is absent. The binding holds only
 * these final references, so an instance stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.custom.ConnectCloudView;
import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#connectClouds} layout.
 */
public final class ConnectCloudsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * All nine cloud fields are non-null after construction, because bind builds a binding only
     * when all nine lookups succeed.
     */
    @NonNull
    public final ConnectCloudView cloud1;

    @NonNull
    public final ConnectCloudView cloud2;

    @NonNull
    public final ConnectCloudView cloud3;

    @NonNull
    public final ConnectCloudView cloud4;

    @NonNull
    public final ConnectCloudView cloud5;

    @NonNull
    public final ConnectCloudView cloud6;

    @NonNull
    public final ConnectCloudView cloud7;

    @NonNull
    public final ConnectCloudView cloud8;

    @NonNull
    public final ConnectCloudView cloud9;

    private ConnectCloudsBinding(@NonNull NestedScrollView rootView,
            @NonNull ConnectCloudView cloud1, @NonNull ConnectCloudView cloud2,
            @NonNull ConnectCloudView cloud3, @NonNull ConnectCloudView cloud4,
            @NonNull ConnectCloudView cloud5, @NonNull ConnectCloudView cloud6,
            @NonNull ConnectCloudView cloud7, @NonNull ConnectCloudView cloud8,
            @NonNull ConnectCloudView cloud9) {
        this.rootView = rootView;
        this.cloud1 = cloud1;
        this.cloud2 = cloud2;
        this.cloud3 = cloud3;
        this.cloud4 = cloud4;
        this.cloud5 = cloud5;
        this.cloud6 = cloud6;
        this.cloud7 = cloud7;
        this.cloud8 = cloud8;
        this.cloud9 = cloud9;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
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
    public static ConnectCloudsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent without attaching it; attachment happens separately below.
        View view = inflater.inflate(MenuIds.connectClouds, parent, false);
        // If attachToParent is true and parent is null, the addView call throws
        // NullPointerException, so callers must supply a parent whenever they ask to attach.
        if (attachToParent) {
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
    public static ConnectCloudsBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is assigned before each lookup so that, on
        // failure, it names the missing view.
        int id;
        missingId: {
            // Lookups run in order from cloud1 to cloud9 and stop at the first absent one; if
            // cloud3 and cloud7 are both missing, only cloud3's ID is reported.
            id = StringIds.connectCloud1;
            ConnectCloudView cloud1 = ViewBindings.findChildViewById(rootView, id);
            if (cloud1 == null) {
                break missingId;
            }

            id = StringIds.connectCloud2;
            ConnectCloudView cloud2 = ViewBindings.findChildViewById(rootView, id);
            if (cloud2 == null) {
                break missingId;
            }

            id = StringIds.connectCloud3;
            ConnectCloudView cloud3 = ViewBindings.findChildViewById(rootView, id);
            if (cloud3 == null) {
                break missingId;
            }

            id = StringIds.connectCloud4;
            ConnectCloudView cloud4 = ViewBindings.findChildViewById(rootView, id);
            if (cloud4 == null) {
                break missingId;
            }

            id = StringIds.connectCloud5;
            ConnectCloudView cloud5 = ViewBindings.findChildViewById(rootView, id);
            if (cloud5 == null) {
                break missingId;
            }

            id = StringIds.connectCloud6;
            ConnectCloudView cloud6 = ViewBindings.findChildViewById(rootView, id);
            if (cloud6 == null) {
                break missingId;
            }

            id = StringIds.connectCloud7;
            ConnectCloudView cloud7 = ViewBindings.findChildViewById(rootView, id);
            if (cloud7 == null) {
                break missingId;
            }

            id = StringIds.connectCloud8;
            ConnectCloudView cloud8 = ViewBindings.findChildViewById(rootView, id);
            if (cloud8 == null) {
                break missingId;
            }

            id = StringIds.connectCloud9;
            ConnectCloudView cloud9 = ViewBindings.findChildViewById(rootView, id);
            if (cloud9 == null) {
                break missingId;
            }

            // The root cast happens only after all nine children are found, so a root that is not
            // a NestedScrollView surfaces here as ClassCastException.
            return new ConnectCloudsBinding((NestedScrollView) rootView, cloud1, cloud2, cloud3, cloud4,
                    cloud5, cloud6, cloud7, cloud8, cloud9);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the exception
        // text says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
