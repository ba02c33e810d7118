/*
 * Wraps the earthquake card layout, exposing its MaterialCardView root and 25 child views: sixteen
 * text views, eight images and one LinearLayout. inflate builds the view tree from the layout and
 * hands it to bind. bind looks up every child by ID, in the same order as the fields, and stops at
 * the first one absent, throwing with that ID's name. The constructor is private and only bind
 * calls it, so each field of a returned object is non-null. Callers can set text and images on
 * these fields without null checks.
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

import com.google.android.material.card.MaterialCardView;
import com.norbelor.ndmaalert.R;

public final class ItemEarthquakeBinding implements ViewBinding {
  /**
   * The card that getRoot returns: the same object passed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView alerticon;

  @NonNull
  public final TextView alertlevel;

  @NonNull
  public final TextView alerttxt;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateicon1;

  @NonNull
  public final TextView datetxt;

  @NonNull
  public final TextView depth;

  @NonNull
  public final TextView desp;

  /**
   * The only container among the fields. The view under the details ID must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView locationicon1;

  @NonNull
  public final TextView locationtxt;

  @NonNull
  public final TextView mag;

  @NonNull
  public final ImageView magicon;

  @NonNull
  public final TextView magtxt;

  @NonNull
  public final TextView mmi;

  @NonNull
  public final ImageView mmiicon1;

  @NonNull
  public final TextView mmitext;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeicon;

  @NonNull
  public final TextView timetxt;

  /**
   * Bound to the ID tv_discription, and the field name follows that ID as spelled.
   */
  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMag;

  /**
   * Takes 26 views in field order. bind is its only caller, so if a view is added or removed, the
   * argument list in bind must change to match the parameters here.
   */
  private ItemEarthquakeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView alerticon,
      @NonNull TextView alertlevel, @NonNull TextView alerttxt, @NonNull TextView date,
      @NonNull ImageView dateicon1, @NonNull TextView datetxt, @NonNull TextView depth,
      @NonNull TextView desp, @NonNull LinearLayout details, @NonNull ImageView imgCat,
      @NonNull ImageView imgRight, @NonNull ImageView locationicon1,
      @NonNull TextView locationtxt, @NonNull TextView mag, @NonNull ImageView magicon,
      @NonNull TextView magtxt, @NonNull TextView mmi, @NonNull ImageView mmiicon1,
      @NonNull TextView mmitext, @NonNull TextView time, @NonNull ImageView timeicon,
      @NonNull TextView timetxt, @NonNull TextView tvDiscription, @NonNull TextView tvHeading,
      @NonNull TextView tvMag) {
    this.rootView = rootView;
    this.alerticon = alerticon;
    this.alertlevel = alertlevel;
    this.alerttxt = alerttxt;
    this.date = date;
    this.dateicon1 = dateicon1;
    this.datetxt = datetxt;
    this.depth = depth;
    this.desp = desp;
    this.details = details;
    this.imgCat = imgCat;
    this.imgRight = imgRight;
    this.locationicon1 = locationicon1;
    this.locationtxt = locationtxt;
    this.mag = mag;
    this.magicon = magicon;
    this.magtxt = magtxt;
    this.mmi = mmi;
    this.mmiicon1 = mmiicon1;
    this.mmitext = mmitext;
    this.time = time;
    this.timeicon = timeicon;
    this.timetxt = timetxt;
    this.tvDiscription = tvDiscription;
    this.tvHeading = tvHeading;
    this.tvMag = tvMag;
  }

  /**
   * Returns the card given at construction, the view that callers place in their layout.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater create layout params suited to parent
    // without adding the view. The add below happens only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_earthquake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarthquakeBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so at the throw id names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are missing only the first in that
      // order is reported. For example, if both alertlevel and mag are absent, the message names
      // alertlevel.
      id = R.id.alerticon;
      ImageView alerticon = ViewBindings.findChildViewById(rootView, id);
      if (alerticon == null) {
        break missingId;
      }

      id = R.id.alertlevel;
      TextView alertlevel = ViewBindings.findChildViewById(rootView, id);
      if (alertlevel == null) {
        break missingId;
      }

      id = R.id.alerttxt;
      TextView alerttxt = ViewBindings.findChildViewById(rootView, id);
      if (alerttxt == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateicon1;
      ImageView dateicon1 = ViewBindings.findChildViewById(rootView, id);
      if (dateicon1 == null) {
        break missingId;
      }

      id = R.id.datetxt;
      TextView datetxt = ViewBindings.findChildViewById(rootView, id);
      if (datetxt == null) {
        break missingId;
      }

      id = R.id.depth;
      TextView depth = ViewBindings.findChildViewById(rootView, id);
      if (depth == null) {
        break missingId;
      }

      id = R.id.desp;
      TextView desp = ViewBindings.findChildViewById(rootView, id);
      if (desp == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the variable. A view with this ID that is not
      // a LinearLayout therefore fails here with ClassCastException, not through the missing-ID
      // path.
      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.locationicon1;
      ImageView locationicon1 = ViewBindings.findChildViewById(rootView, id);
      if (locationicon1 == null) {
        break missingId;
      }

      id = R.id.locationtxt;
      TextView locationtxt = ViewBindings.findChildViewById(rootView, id);
      if (locationtxt == null) {
        break missingId;
      }

      id = R.id.mag;
      TextView mag = ViewBindings.findChildViewById(rootView, id);
      if (mag == null) {
        break missingId;
      }

      id = R.id.magicon;
      ImageView magicon = ViewBindings.findChildViewById(rootView, id);
      if (magicon == null) {
        break missingId;
      }

      id = R.id.magtxt;
      TextView magtxt = ViewBindings.findChildViewById(rootView, id);
      if (magtxt == null) {
        break missingId;
      }

      id = R.id.mmi;
      TextView mmi = ViewBindings.findChildViewById(rootView, id);
      if (mmi == null) {
        break missingId;
      }

      id = R.id.mmiicon1;
      ImageView mmiicon1 = ViewBindings.findChildViewById(rootView, id);
      if (mmiicon1 == null) {
        break missingId;
      }

      id = R.id.mmitext;
      TextView mmitext = ViewBindings.findChildViewById(rootView, id);
      if (mmitext == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeicon;
      ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      id = R.id.timetxt;
      TextView timetxt = ViewBindings.findChildViewById(rootView, id);
      if (timetxt == null) {
        break missingId;
      }

      // The ID is spelled tv_discription in the layout resources; renaming it there requires the
      // same change here.
      id = R.id.tv_discription;
      TextView tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_mag;
      TextView tvMag = ViewBindings.findChildViewById(rootView, id);
      if (tvMag == null) {
        break missingId;
      }

      // Builds the binding only after all 25 checks pass. The root cast throws ClassCastException
      // if the view is not a MaterialCardView.
      return new ItemEarthquakeBinding((MaterialCardView) rootView, alerticon, alertlevel, alerttxt,
          date, dateicon1, datetxt, depth, desp, details, imgCat, imgRight, locationicon1,
          locationtxt, mag, magicon, magtxt, mmi, mmiicon1, mmitext, time, timeicon, timetxt,
          tvDiscription, tvHeading, tvMag);
    }
    // Resolves the numeric ID to its full name for the message, for example
    // "com.norbelor.ndmaalert:id/tv_mag".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends in this exception, and the caller never gets a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
