/*
 * Binds the activity_pdf layout: a RelativeLayout root with a RecyclerView and an included
 * toolbar. bind looks up recycler, then looks up the include's view and wraps it in its own
 * ToolbarLayoutCenterBinding. It returns the holder only when both ids resolve, and otherwise
 * throws a NullPointerException naming the first id it did not find.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding rather than a view; the toolbar's children are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutCenterBinding toolbartop;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler,
      @NonNull ToolbarLayoutCenterBinding toolbartop) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbartop = toolbartop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbartop;
      View toolbartop = ViewBindings.findChildViewById(rootView, id);
      if (toolbartop == null) {
        break missingId;
      }
      // Runs only after both lookups succeed. Any exception from this nested bind propagates
      // directly, without passing through the missingId label.
      ToolbarLayoutCenterBinding binding_toolbartop = ToolbarLayoutCenterBinding.bind(toolbartop);

      // Casts the root only after the toolbar binding is built, so a root of the wrong type fails
      // last, with a ClassCastException.
      return new ActivityPdfBinding((RelativeLayout) rootView, recycler, binding_toolbartop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
