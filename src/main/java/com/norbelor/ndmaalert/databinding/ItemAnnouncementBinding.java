/*
 * Wraps the announcement layout, exposing its ConstraintLayout root and its one image child,
 * img_source. Both inflate methods build the tree and pass it to bind. bind looks up the image and
 * throws if it is absent, so a returned object always holds a non-null imgSource.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSource;

  private ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSource) {
    this.rootView = rootView;
    this.imgSource = imgSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the view is added to parent only afterwards. That
    // add needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only path from this block to the throw is a missing
    // img_source.
    missingId: {
      id = R.id.img_source;
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, imgSource);
    }
    // The message carries the full name, for example "com.norbelor.ndmaalert:id/img_source", not
    // the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
