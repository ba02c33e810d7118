/*
 * Wraps the activity_contact layout, rooted in a ScrollView, in one object with typed fields.
 * Either inflate overload inflates the layout without attaching it, optionally adds it to the
 * parent, then calls bind. bind finds back, contactRecyclerView, img_back, mainbar and tv_temp by
 * ID in that order. It builds the binding only when all five exist, so every public field is
 * non-null.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout mainbar;

  @NonNull
  public final TextView tvTemp;

  private ActivityContactBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout back,
      @NonNull RecyclerView contactRecyclerView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout mainbar, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.back = back;
    this.contactRecyclerView = contactRecyclerView;
    this.imgBack = imgBack;
    this.mainbar = mainbar;
    this.tvTemp = tvTemp;
  }

  /**
   * Narrows the return type to ScrollView, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ScrollView itself; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // Assignment casts the found view to the declared type, so an ID that matches a view of
      // another class throws ClassCastException.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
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

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root cast needs the layout's
      // root to be a ScrollView.
      return new ActivityContactBinding((ScrollView) rootView, back, contactRecyclerView, imgBack,
          mainbar, tvTemp);
    }
    // Reports only the first view not found, as a name such as
    // "com.norbelor.ndmaalert:id/contactRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
