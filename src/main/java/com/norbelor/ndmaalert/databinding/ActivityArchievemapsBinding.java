/*
 * Wraps the activity_archievemaps layout in one object with typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds the back container, the data_list
 * RecyclerView, the img_back image and the tv_temp text by ID, then hands them and the root to the
 * private constructor. No binding exists until every lookup succeeds, so each public field is
 * non-null for the object's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityArchievemapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTemp;

  private ActivityArchievemapsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull RecyclerView dataList, @NonNull ImageView imgBack,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.back = back;
    this.dataList = dataList;
    this.imgBack = imgBack;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchievemapsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, so the caller must place it in a window
    // or view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchievemapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's own root and not the parent;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_archievemaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchievemapsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // The generic result is cast to the variable's type, so a view with this ID but of another
      // class throws ClassCastException.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityArchievemapsBinding((RelativeLayout) rootView, back, dataList, imgBack,
          tvTemp);
    }
    // Only the first missing view is named, e.g. "com.norbelor.ndmaalert:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
