/*
 * Wraps the contact card layout: a CardView root with two images and three text views. The inflate
 * methods create the tree and pass it to bind, which looks up the children in a fixed order and
 * throws on the first one missing. The root serves twice, as the value of getRoot and as the
 * cardView field. The two therefore refer to the same object, and changes made through either
 * affect the same card.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView call;

  /**
   * Holds the root card itself, not a child; see bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberTextView;

  private ItemContactBinding(@NonNull CardView rootView, @NonNull ImageView call,
      @NonNull CardView cardView, @NonNull ImageView icon, @NonNull TextView locationTextView,
      @NonNull TextView nameTextView, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.call = call;
    this.cardView = cardView;
    this.icon = icon;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent's layout params apply without adding the
    // view yet. The view is added to parent afterwards only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first. For example, if call and icon are found but locationTextView is
    // not, the message names locationTextView's ID.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for among the children, so cardView
      // needs no missing-ID check. The cast throws ClassCastException if the root is not a
      // CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and cardView.
      return new ItemContactBinding((CardView) rootView, call, cardView, icon, locationTextView,
          nameTextView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name, for example "com.norbelor.ndmaalert:id/numberTextView", tells which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
