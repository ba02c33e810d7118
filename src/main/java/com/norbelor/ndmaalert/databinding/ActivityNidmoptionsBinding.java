/*
 * Binds the activity_nidmoptions layout, whose root is a ScrollView, exposing two RelativeLayouts,
 * two LinearLayouts, an ImageView and a TextView. Either inflate overload creates the tree and
 * passes it to bind. bind checks six ids in a fixed order and builds the holder only if every one
 * resolves. The first absent id ends the lookups and is reported in a NullPointerException.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityNidmoptionsBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView. The cast in bind makes that type a
   * requirement on the layout root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final LinearLayout bestpractice;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout joinnow;

  @NonNull
  public final RelativeLayout mainbar;

  @NonNull
  public final TextView tvTemp;

  /**
   * Reachable only from bind, which supplies views that have all passed their null checks.
   */
  private ActivityNidmoptionsBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout back,
      @NonNull LinearLayout bestpractice, @NonNull ImageView imgBack,
      @NonNull LinearLayout joinnow, @NonNull RelativeLayout mainbar, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.back = back;
    this.bestpractice = bestpractice;
    this.imgBack = imgBack;
    this.joinnow = joinnow;
    this.mainbar = mainbar;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNidmoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result stands alone and
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNidmoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. Attaching is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nidmoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNidmoptionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // For example, if img_back is absent, back and bestpractice are found first. The block is
      // then left with id set to R.id.img_back, and joinnow, mainbar and tv_temp are never looked
      // up.
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bestpractice;
      LinearLayout bestpractice = ViewBindings.findChildViewById(rootView, id);
      if (bestpractice == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.joinnow;
      LinearLayout joinnow = ViewBindings.findChildViewById(rootView, id);
      if (joinnow == null) {
        break missingId;
      }

      id = R.id.mainbar;
      RelativeLayout mainbar = ViewBindings.findChildViewById(rootView, id);
      if (mainbar == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The cast to ScrollView happens only once all six views are found. A root of another type
      // throws a ClassCastException here.
      return new ActivityNidmoptionsBinding((ScrollView) rootView, back, bestpractice, imgBack,
          joinnow, mainbar, tvTemp);
    }
    // For a missing joinnow, the message would end with com.norbelor.ndmaalert:id/joinnow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
