/*
 * Binds the activity_projection layout: a NestedScrollView root with two LinearLayouts, an
 * ImageView, two TextViews, a ZoomableRelativeLayout from the app's model package and an included
 * toolbar. bind resolves seven ids in order and wraps the toolbar in a ToolbarLayoutSimpleBinding
 * partway through. It returns a holder only when all ids resolve, and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.ZoomableRelativeLayout;

public final class ActivityProjectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout chiplayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView prjimage;

  /**
   * Held as a nested binding; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarLayoutSimpleBinding toolbar;

  @NonNull
  public final TextView tvProjDetails;

  @NonNull
  public final TextView tvProjTitle;

  /**
   * The lookup only needs the id to resolve. A view with this id that is not a
   * ZoomableRelativeLayout throws a ClassCastException at the assignment in bind, not the
   * missing-view error.
   */
  @NonNull
  public final ZoomableRelativeLayout zoomLayout;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private ActivityProjectionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout chiplayout, @NonNull LinearLayout mainLayout,
      @NonNull ImageView prjimage, @NonNull ToolbarLayoutSimpleBinding toolbar,
      @NonNull TextView tvProjDetails, @NonNull TextView tvProjTitle,
      @NonNull ZoomableRelativeLayout zoomLayout) {
    this.rootView = rootView;
    this.chiplayout = chiplayout;
    this.mainLayout = mainLayout;
    this.prjimage = prjimage;
    this.toolbar = toolbar;
    this.tvProjDetails = tvProjDetails;
    this.tvProjTitle = tvProjTitle;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_projection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chiplayout;
      LinearLayout chiplayout = ViewBindings.findChildViewById(rootView, id);
      if (chiplayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.prjimage;
      ImageView prjimage = ViewBindings.findChildViewById(rootView, id);
      if (prjimage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound here, before tv_proj_details, tv_proj_title and zoomLayout are
      // checked. So this nested bind runs even when one of those is later found absent, and any
      // exception it throws comes out before they are looked at.
      ToolbarLayoutSimpleBinding binding_toolbar = ToolbarLayoutSimpleBinding.bind(toolbar);

      id = R.id.tv_proj_details;
      TextView tvProjDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDetails == null) {
        break missingId;
      }

      id = R.id.tv_proj_title;
      TextView tvProjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjTitle == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomableRelativeLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Cast to NestedScrollView only after every lookup and the toolbar bind have succeeded.
      return new ActivityProjectionBinding((NestedScrollView) rootView, chiplayout, mainLayout,
          prjimage, binding_toolbar, tvProjDetails, tvProjTitle, zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
