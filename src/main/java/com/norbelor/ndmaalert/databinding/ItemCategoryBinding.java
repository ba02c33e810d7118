/*
 * Wraps the category item layout, whose RelativeLayout root holds a single Chip with the ID
 * tv_title. The inflate methods build the tree and hand it to bind. bind fails fast if the chip is
 * missing, so tvTitle is never null on a returned object.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found under tv_title must be a Chip or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Chip tvTitle;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull Chip tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent afterwards only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      Chip tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCategoryBinding((RelativeLayout) rootView, tvTitle);
    }
    // getResourceName yields the full name, such as "com.norbelor.ndmaalert:id/tv_title", so the
    // message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
