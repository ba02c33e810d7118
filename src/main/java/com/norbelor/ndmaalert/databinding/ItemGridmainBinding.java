/*
 * Wraps the grid item layout, whose CardView root holds a LinearLayout, a text view and an image.
 * inflate builds the tree and calls bind. bind checks cardlayout, gridtext and image_drawer in
 * that order and throws naming the first one absent; otherwise it returns a binding with all three
 * set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ItemGridmainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child found under the cardlayout ID, separate from the root card.
   */
  @NonNull
  public final LinearLayout cardlayout;

  @NonNull
  public final TextView gridtext;

  @NonNull
  public final ImageView imageDrawer;

  private ItemGridmainBinding(@NonNull CardView rootView, @NonNull LinearLayout cardlayout,
      @NonNull TextView gridtext, @NonNull ImageView imageDrawer) {
    this.rootView = rootView;
    this.cardlayout = cardlayout;
    this.gridtext = gridtext;
    this.imageDrawer = imageDrawer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gridmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridmainBinding bind(@NonNull View rootView) {
    int id;
    // If cardlayout is present but gridtext is not, id holds R.id.gridtext when the block exits,
    // and the message names it.
    missingId: {
      id = R.id.cardlayout;
      LinearLayout cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.gridtext;
      TextView gridtext = ViewBindings.findChildViewById(rootView, id);
      if (gridtext == null) {
        break missingId;
      }

      id = R.id.image_drawer;
      ImageView imageDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView.
      return new ItemGridmainBinding((CardView) rootView, cardlayout, gridtext, imageDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.norbelor.ndmaalert:id/image_drawer", rather than the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
