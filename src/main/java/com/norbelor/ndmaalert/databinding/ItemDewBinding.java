/*
 * View binding for one document row. inflate delegates to bind, which looks up the image and title
 * by id in the inflated tree and wraps them with the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

/**
 * Binding for R.layout.item_dew: one early-warning document row, its thumbnail and title.
 */
public final class ItemDewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDew;

  @NonNull
  public final TextView tvTitle;

  private ItemDewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDew,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDew = imgDew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the row itself, and attaching is then
    // done by hand when asked.
    View root = inflater.inflate(R.layout.item_dew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id, so
    // the message names that view.
    missingId: {
      id = R.id.img_dew;
      ImageView imgDew = ViewBindings.findChildViewById(rootView, id);
      if (imgDew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemDewBinding((LinearLayout) rootView, imgDew, tvTitle);
    }
    // Example: a layout without tv_title throws with the full resource name of tv_title in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
