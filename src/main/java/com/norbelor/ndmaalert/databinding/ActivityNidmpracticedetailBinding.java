/*
 * Binds the activity_nidmpracticedetail layout: a NestedScrollView root with two ImageViews and
 * two TextViews. inflate creates the tree and bind resolves back, featureImageView, points and
 * title in that order. bind returns a holder only when all four exist, and otherwise throws a
 * NullPointerException naming the first id it did not find.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityNidmpracticedetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * back is an ImageView in this layout, whereas several sibling bindings declare back as a
   * RelativeLayout. The type declared here must match this layout's XML, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView featureImageView;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views that have already been null-checked.
   */
  private ActivityNidmpracticedetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView back, @NonNull ImageView featureImageView, @NonNull TextView points,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.featureImageView = featureImageView;
    this.points = points;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNidmpracticedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNidmpracticedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.activity_nidmpracticedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNidmpracticedetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.featureImageView;
      ImageView featureImageView = ViewBindings.findChildViewById(rootView, id);
      if (featureImageView == null) {
        break missingId;
      }

      // Reached only when back and featureImageView exist. If points is absent, the message names
      // points, and title is never checked.
      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type surfaces as a ClassCastException only
      // after all four children have resolved.
      return new ActivityNidmpracticedetailBinding((NestedScrollView) rootView, back,
          featureImageView, points, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
