/*
 * Binds the activity_alertimage layout, rooted in a RelativeLayout, to a PhotoView field
 * alertimage and a nested ToolbarLayoutSimpleBinding for the view with id toolbartop. inflate
 * creates the views and calls bind, which finds both children in order or throws a
 * NullPointerException naming the first missing id.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.norbelor.ndmaalert.R;

public final class ActivityAlertimageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A PhotoView from the chrisbanes photoview library; the binding only stores it and sets no
     * image or zoom state.
     */
    @NonNull
    public final PhotoView alertimage;

    @NonNull
    public final ToolbarLayoutSimpleBinding toolbartop;

    private ActivityAlertimageBinding(@NonNull RelativeLayout rootView,
        @NonNull PhotoView alertimage, @NonNull ToolbarLayoutSimpleBinding toolbartop) {
        this.rootView = rootView;
        this.alertimage = alertimage;
        this.toolbartop = toolbartop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertimageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is attached nowhere and takes no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertimageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is this layout's own root, as
        // bind expects.
        View root = inflater.inflate(R.layout.activity_alertimage, parent, false);
        // When attachToParent is true, the view is added manually, and a null parent would throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertimageBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, and id still holds the id of the view that
        // was not found.
        missingId:
        {
            id = R.id.alertimage;
            PhotoView alertimage = ViewBindings.findChildViewById(rootView, id);
            if (alertimage == null) {
                break missingId;
            }

            id = R.id.toolbartop;
            // Fetched as a plain View because it only serves as the root handed to
            // ToolbarLayoutSimpleBinding.bind.
            View toolbartop = ViewBindings.findChildViewById(rootView, id);
            if (toolbartop == null) {
                break missingId;
            }
            ToolbarLayoutSimpleBinding binding_toolbartop = ToolbarLayoutSimpleBinding.bind(toolbartop);

            // The cast assumes the layout root is a RelativeLayout; a different root type throws
            // ClassCastException.
            return new ActivityAlertimageBinding((RelativeLayout) rootView, alertimage,
                binding_toolbartop);
        }
        // The numeric id is converted to its resource name, so the message ends in id/alertimage
        // or id/toolbartop instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
