/*
 * Wraps the activity_gif layout: a RelativeLayout root holding a WebView and an included toolbar.
 * inflate inflates the layout and calls bind, which finds guidegif and then the toolbartop view.
 * bind passes the toolbar view to ToolbarLayoutSimpleBinding.bind and stores the nested binding in
 * place of the raw view. A missing guidegif or toolbartop stops bind with a NullPointerException
 * naming that ID.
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

public final class ActivityGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView guidegif;

  /**
   * Nested binding for the included toolbar, not a plain view, so callers reach the toolbar's own
   * views through it.
   */
  @NonNull
  public final ToolbarLayoutSimpleBinding toolbartop;

  private ActivityGifBinding(@NonNull RelativeLayout rootView, @NonNull WebView guidegif,
      @NonNull ToolbarLayoutSimpleBinding toolbartop) {
    this.rootView = rootView;
    this.guidegif = guidegif;
    this.toolbartop = toolbartop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives this layout's root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guidegif;
      WebView guidegif = ViewBindings.findChildViewById(rootView, id);
      if (guidegif == null) {
        break missingId;
      }

      id = R.id.toolbartop;
      // Typed as plain View because only its presence is checked here;
      // ToolbarLayoutSimpleBinding.bind reads the views inside it.
      View toolbartop = ViewBindings.findChildViewById(rootView, id);
      if (toolbartop == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so it never receives null from this method.
      ToolbarLayoutSimpleBinding binding_toolbartop = ToolbarLayoutSimpleBinding.bind(toolbartop);

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityGifBinding((RelativeLayout) rootView, guidegif, binding_toolbartop);
    }
    // At this point id is guidegif or toolbartop, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
