/*
 * Wraps a layout whose ConstraintLayout root holds a text view and an image. The root is exposed
 * twice, through getRoot and through the cardlayout field, so both refer to the same object.
 * inflate builds the tree and calls bind, which checks maintext and then topimage and throws
 * naming the first missing ID.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ItemMainlayoutoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; bind sets it from rootView instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout cardlayout;

  @NonNull
  public final TextView maintext;

  @NonNull
  public final ImageView topimage;

  private ItemMainlayoutoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardlayout, @NonNull TextView maintext,
      @NonNull ImageView topimage) {
    this.rootView = rootView;
    this.cardlayout = cardlayout;
    this.maintext = maintext;
    this.topimage = topimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainlayoutoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainlayoutoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation. The add to parent below runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mainlayoutone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainlayoutoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root directly with no null check, so it cannot reach the missing-ID path;
      // it throws ClassCastException if the root is not a ConstraintLayout. Every break below
      // follows an assignment to id, so id is set whenever the throw runs.
      ConstraintLayout cardlayout = (ConstraintLayout) rootView;

      id = R.id.maintext;
      TextView maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.topimage;
      ImageView topimage = ViewBindings.findChildViewById(rootView, id);
      if (topimage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardlayout.
      return new ItemMainlayoutoneBinding((ConstraintLayout) rootView, cardlayout, maintext,
          topimage);
    }
    // The full resource name, for example "com.norbelor.ndmaalert:id/topimage", identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
