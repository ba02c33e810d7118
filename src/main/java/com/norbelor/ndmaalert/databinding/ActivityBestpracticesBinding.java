/*
 * Wraps the activity_bestpractices layout, whose root is a ConstraintLayout, in one object with
 * typed fields. inflate turns the layout into views and calls bind. bind looks up five views by ID
 * in a fixed order: back, img_back, mainbar, recyclerView and tv_temp. Only after all five are
 * found does it call the private constructor, so a finished binding never holds a null field. The
 * first missing view ends the lookups with a NullPointerException that names its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityBestpracticesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout mainbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTemp;

  /**
   * Only bind calls this, after every lookup has succeeded; the fields are final, so they keep
   * these views for the binding's lifetime.
   */
  private ActivityBestpracticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView imgBack, @NonNull RelativeLayout mainbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.back = back;
    this.imgBack = imgBack;
    this.mainbar = mainbar;
    this.recyclerView = recyclerView;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestpracticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestpracticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching, so bind
    // works on the inflated root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bestpractices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestpracticesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // A view found under this ID but of the wrong class fails the implicit cast with
      // ClassCastException, not with the missing-view message.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBestpracticesBinding((ConstraintLayout) rootView, back, imgBack, mainbar,
          recyclerView, tvTemp);
    }
    // Lookups stop at the first gap, so only that view is named, e.g.
    // "com.norbelor.ndmaalert:id/mainbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
