/*
 * Binds the five child views of the activity_nearbysheltersmap layout, and its ConstraintLayout
 * root, to final fields. inflate inflates the layout and passes the root to bind. bind looks up
 * back, img_back, mainbar, map and tv_temp in that order, throws naming the first one not found,
 * and otherwise builds the binding.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityNearbysheltersmapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout back;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout mainbar;

    /**
     * Held only as its FragmentContainerView; any fragment placed in the container is not
     * referenced by this binding.
     */
    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final TextView tvTemp;

    private ActivityNearbysheltersmapBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout back, @NonNull ImageView imgBack, @NonNull RelativeLayout mainbar,
            @NonNull FragmentContainerView map, @NonNull TextView tvTemp) {
        this.rootView = rootView;
        this.back = back;
        this.imgBack = imgBack;
        this.mainbar = mainbar;
        this.map = map;
        this.tvTemp = tvTemp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNearbysheltersmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNearbysheltersmapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater returns the layout root while a
        // non-null parent still supplies LayoutParams; attaching is done by addView.
        View root = inflater.inflate(R.layout.activity_nearbysheltersmap, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNearbysheltersmapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break it names the first view that could
        // not be found.
        missingId: {
            id = R.id.back;
            RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.mainbar;
            RelativeLayout mainbar = ViewBindings.findChildViewById(rootView, id);
            if (mainbar == null) {
                break missingId;
            }

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast requires rootView to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityNearbysheltersmapBinding((ConstraintLayout) rootView, back, imgBack, mainbar,
                    map, tvTemp);
        }
        // For example, if map is absent, id still holds R.id.map and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
