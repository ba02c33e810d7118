/*
 * Binds the toolbar_layout_projection layout, giving typed access to an archive icon, the back
 * area, three toolbar icons, a language icon and the title. Both inflate overloads end in bind,
 * which checks each required child in turn and builds the instance only when all are present, so
 * no public field is ever null. The root RelativeLayout is also exposed as toolbarLayout. Any
 * missing id stops binding with a NullPointerException carrying that id's resource name.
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

public final class ToolbarLayoutProjectionBinding implements ViewBinding {
  /**
   * Same object as toolbarLayout; handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView archieve;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView language;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private ToolbarLayoutProjectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView archieve, @NonNull RelativeLayout back, @NonNull ImageView imgBack,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull ImageView language,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.archieve = archieve;
    this.back = back;
    this.imgBack = imgBack;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.language = language;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching, so bind sees the layout root.
    View root = inflater.inflate(R.layout.toolbar_layout_projection, parent, false);
    // parent has to be non-null on this branch since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutProjectionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order, archive first, and id is updated before each one so that after
    // a break it names the view that was absent.
    missingId: {
      id = R.id.archieve;
      ImageView archieve = ViewBindings.findChildViewById(rootView, id);
      if (archieve == null) {
        break missingId;
      }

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

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The toolbar is the root itself rather than a child, so it needs no null check.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded.
      return new ToolbarLayoutProjectionBinding((RelativeLayout) rootView, archieve, back, imgBack,
          imgLeft, imgRight, language, toolbarLayout, tvTitle);
    }
    // getResourceName yields a name like package:id/language, used to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
