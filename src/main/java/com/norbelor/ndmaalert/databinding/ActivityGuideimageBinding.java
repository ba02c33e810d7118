/*
 * Wraps the activity_guideimage layout: a RelativeLayout root with an ImageView and an included
 * toolbar. inflate inflates the layout and passes the root to bind. bind finds guideimage, then
 * finds toolbartop and wraps it with ToolbarLayoutSimpleBinding.bind. The nested binding is kept
 * in place of the raw toolbar view, and a missing view ends bind with a NullPointerException
 * naming its ID.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityGuideimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideimage;

  /**
   * Nested binding for the included toolbar; its inner views are read through this object, not
   * through this class.
   */
  @NonNull
  public final ToolbarLayoutSimpleBinding toolbartop;

  private ActivityGuideimageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideimage,
      @NonNull ToolbarLayoutSimpleBinding toolbartop) {
    this.rootView = rootView;
    this.guideimage = guideimage;
    this.toolbartop = toolbartop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_guideimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideimageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideimage;
      ImageView guideimage = ViewBindings.findChildViewById(rootView, id);
      if (guideimage == null) {
        break missingId;
      }

      id = R.id.toolbartop;
      // Found as a plain View; only ToolbarLayoutSimpleBinding.bind looks at its children.
      View toolbartop = ViewBindings.findChildViewById(rootView, id);
      if (toolbartop == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists, so the nested bind is never given null here.
      ToolbarLayoutSimpleBinding binding_toolbartop = ToolbarLayoutSimpleBinding.bind(toolbartop);

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityGuideimageBinding((RelativeLayout) rootView, guideimage,
          binding_toolbartop);
    }
    // id holds guideimage or toolbartop, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
