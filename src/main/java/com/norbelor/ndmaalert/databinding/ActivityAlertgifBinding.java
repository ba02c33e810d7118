/*
 * Binds the activity_alertgif layout, rooted in a RelativeLayout, to a WebView field alertgif and
 * a nested ToolbarLayoutSimpleBinding for the view with id toolbartop. inflate builds the views
 * and passes them to bind, which either finds both children or throws a NullPointerException
 * naming the missing id.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityAlertgifBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView alertgif;

    @NonNull
    public final ToolbarLayoutSimpleBinding toolbartop;

    private ActivityAlertgifBinding(@NonNull RelativeLayout rootView,
        @NonNull WebView alertgif, @NonNull ToolbarLayoutSimpleBinding toolbartop) {
        this.rootView = rootView;
        this.alertgif = alertgif;
        this.toolbartop = toolbartop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertgifBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertgifBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the root itself comes back; attaching happens
        // below only when asked for.
        View root = inflater.inflate(R.layout.activity_alertgif, parent, false);
        // With attachToParent true, the view is added by hand, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertgifBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view not found.
        // alertgif is checked before toolbartop.
        missingId:
        {
            id = R.id.alertgif;
            WebView alertgif = ViewBindings.findChildViewById(rootView, id);
            if (alertgif == null) {
                break missingId;
            }

            id = R.id.toolbartop;
            // Fetched as a plain View and then used as the root of the nested toolbar binding.
            View toolbartop = ViewBindings.findChildViewById(rootView, id);
            if (toolbartop == null) {
                break missingId;
            }
            ToolbarLayoutSimpleBinding binding_toolbartop = ToolbarLayoutSimpleBinding.bind(toolbartop);

            // The cast requires the layout root to be a RelativeLayout, or it throws
            // ClassCastException.
            return new ActivityAlertgifBinding((RelativeLayout) rootView, alertgif,
                binding_toolbartop);
        }
        // The id is turned into its resource name, so the message ends in id/alertgif or
        // id/toolbartop rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
