/*
 * Wraps the toolbar_layout_earthquake layout so callers get typed references to its back area,
 * three icons, the map-layer icon and the title instead of looking each up by id. Both inflate
 * overloads end in bind, which resolves every child once and passes them to the private
 * constructor, so each instance holds all its views non-null. The root view doubles as
 * toolbarLayout, so getRoot and toolbarLayout return the same RelativeLayout. A layout lacking any
 * listed id fails in bind with a NullPointerException naming that id, not later at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ToolbarLayoutEarthquakeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same RelativeLayout here and in toolbarLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView maplayer;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private ToolbarLayoutEarthquakeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView imgBack, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView maplayer,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imgBack = imgBack;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.maplayer = maplayer;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches in a separate step, so bind always receives the layout's own
    // root rather than the parent that inflate with true would return.
    View root = inflater.inflate(R.layout.toolbar_layout_earthquake, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutEarthquakeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each found view falls through to the next lookup; a break leaves the block with id still
    // holding the id that failed, e.g. a missing map-layer view leaves id as R.id.maplayer for the
    // message below.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.maplayer;
      ImageView maplayer = ViewBindings.findChildViewById(rootView, id);
      if (maplayer == null) {
        break missingId;
      }

      // No lookup here: the root itself is the toolbar, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarLayoutEarthquakeBinding((RelativeLayout) rootView, back, imgBack, imgLeft,
          imgRight, maplayer, toolbarLayout, tvTitle);
    }
    // Turns the numeric id into a name of the form package:id/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
