/*
 * Holds typed references to the views of the activity_ngonew layout: a ConstraintLayout root, a
 * FrameLayout, a TabLayout and two TabItems. Both inflate overloads end in bind. bind looks up
 * each required id under the root and then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The fields are fixed at
 * construction, and the root is reached only through getRoot.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.norbelor.ndmaalert.R;

public final class ActivityNgonewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final TabItem tab1;

  @NonNull
  public final TabItem tab2;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found to be non-null.
   */
  private ActivityNgonewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull TabItem tab1, @NonNull TabItem tab2,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNgonewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNgonewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // parent, and leaves the actual add to the step below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ngonew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNgonewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // If framelayout is present but tab1 is absent, id still holds R.id.tab1 when the block is
      // left, so the message names tab1, and tab2 and tablayout are never looked up.
      id = R.id.tab1;
      TabItem tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TabItem tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ActivityNgonewBinding((ConstraintLayout) rootView, framelayout, tab1, tab2,
          tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
