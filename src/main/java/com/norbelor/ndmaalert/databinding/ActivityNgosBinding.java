/*
 * Binds the activity_ngos layout, whose ConstraintLayout root holds two RelativeLayouts, an
 * ImageView, three TextViews, two LinearLayouts and a FragmentContainerView. inflate builds the
 * view tree and hands it to bind. bind resolves the nine ids in a fixed order and returns a holder
 * only when all of them are present; otherwise it throws for the first one absent. Callers use the
 * public final fields for the children and getRoot for the root. No state changes after
 * construction.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityNgosBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout
   * because bind casts the layout root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView contactpdma;

  @NonNull
  public final TextView contactpdma1;

  @NonNull
  public final LinearLayout hubs;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout mainbar;

  /**
   * Holds the container view itself, not any fragment hosted inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout ngos;

  @NonNull
  public final TextView tvTemp;

  /**
   * Only bind calls this, with views it has already null-checked, so every field is non-null.
   */
  private ActivityNgosBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout back,
      @NonNull TextView contactpdma, @NonNull TextView contactpdma1, @NonNull LinearLayout hubs,
      @NonNull ImageView imgBack, @NonNull RelativeLayout mainbar,
      @NonNull FragmentContainerView map, @NonNull LinearLayout ngos, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.back = back;
    this.contactpdma = contactpdma;
    this.contactpdma1 = contactpdma1;
    this.hubs = hubs;
    this.imgBack = imgBack;
    this.mainbar = mainbar;
    this.map = map;
    this.ngos = ngos;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNgosBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is attached to nothing; the caller has to place it in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNgosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. If attachToParent is
    // true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ngos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNgosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run from back through tv_temp in this order. If both hubs and map are absent, id
      // still holds R.id.hubs when the block is left, so only hubs appears in the message.
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contactpdma;
      TextView contactpdma = ViewBindings.findChildViewById(rootView, id);
      if (contactpdma == null) {
        break missingId;
      }

      id = R.id.contactpdma1;
      TextView contactpdma1 = ViewBindings.findChildViewById(rootView, id);
      if (contactpdma1 == null) {
        break missingId;
      }

      id = R.id.hubs;
      LinearLayout hubs = ViewBindings.findChildViewById(rootView, id);
      if (hubs == null) {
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

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.ngos;
      LinearLayout ngos = ViewBindings.findChildViewById(rootView, id);
      if (ngos == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // This cast is reached only after all nine lookups succeed. A root of another type would
      // raise a ClassCastException here instead of the missing-view error.
      return new ActivityNgosBinding((ConstraintLayout) rootView, back, contactpdma, contactpdma1,
          hubs, imgBack, mainbar, map, ngos, tvTemp);
    }
    // getResourceName returns the full form, e.g. com.norbelor.ndmaalert:id/tv_temp, so the
    // message names both package and id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
