/*
 * Wraps the alert-list card layout, giving typed access to its root card and six child views so
 * callers do not repeat view lookups. Callers either use one of the two inflate methods to build
 * the view tree from the layout, or use bind to wrap a tree that is already inflated; both inflate
 * paths end in bind. bind looks up every child, and it calls the private constructor only when all
 * six are found, so each public field of a returned object is non-null.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;

public final class ItemAlertListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipMore;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private ItemAlertListBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipMore,
      @NonNull ImageView imgCat, @NonNull ImageView imgRight, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.chipMore = chipMore;
    this.imgCat = imgCat;
    this.imgRight = imgRight;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  /**
   * Returns the same card passed to the constructor; this is the view callers place on screen.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static ItemAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attach is
    // always false here. The add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the block leaves the
    // first missing view's ID for the error below.
    missingId: {
      id = R.id.chip_more;
      Chip chipMore = ViewBindings.findChildViewById(rootView, id);
      if (chipMore == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a MaterialCardView.
      return new ItemAlertListBinding((MaterialCardView) rootView, chipMore, imgCat, imgRight,
          tvDate, tvDesc, tvHeading);
    }
    // Turns the numeric ID into its full resource name. For example, if chip_more is found but
    // img_cat is not, the name is "com.norbelor.ndmaalert:id/img_cat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
