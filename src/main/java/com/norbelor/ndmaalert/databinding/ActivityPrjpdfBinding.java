/*
 * Binds the activity_prjpdf layout: a RelativeLayout root with a Button, a RadioGroup, four
 * RadioButtons, a RelativeLayout, a RecyclerView and an included toolbar. Either inflate overload
 * leads to bind. bind resolves nine ids in a fixed order and wraps the toolbar in a
 * ToolbarLayoutProjectionBinding. If an id is absent, it throws a NullPointerException naming the
 * first such id. Fields never change after construction, and getRoot returns the root.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ActivityPrjpdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final RadioGroup groupradio;

  @NonNull
  public final RelativeLayout langugaelayout;

  /**
   * Each RadioButton is looked up from the root on its own, not through groupradio, so it is found
   * wherever it sits under the root.
   */
  @NonNull
  public final RadioButton radiaId1;

  @NonNull
  public final RadioButton radiaId2;

  @NonNull
  public final RadioButton radiaId3;

  @NonNull
  public final RadioButton radiaId4;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding, not a view; the toolbar's children are reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutProjectionBinding toolbartop;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityPrjpdfBinding(@NonNull RelativeLayout rootView, @NonNull Button clear,
      @NonNull RadioGroup groupradio, @NonNull RelativeLayout langugaelayout,
      @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3,
      @NonNull RadioButton radiaId4, @NonNull RecyclerView recycler,
      @NonNull ToolbarLayoutProjectionBinding toolbartop) {
    this.rootView = rootView;
    this.clear = clear;
    this.groupradio = groupradio;
    this.langugaelayout = langugaelayout;
    this.radiaId1 = radiaId1;
    this.radiaId2 = radiaId2;
    this.radiaId3 = radiaId3;
    this.radiaId4 = radiaId4;
    this.recycler = recycler;
    this.toolbartop = toolbartop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrjpdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrjpdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView below is reached only when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_prjpdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrjpdfBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order runs from clear to toolbartop. For example, if radia_id3 is absent, clear
      // through radia_id2 are found and the block is left with id set to R.id.radia_id3. recycler
      // and the toolbar are never looked up.
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      id = R.id.langugaelayout;
      RelativeLayout langugaelayout = ViewBindings.findChildViewById(rootView, id);
      if (langugaelayout == null) {
        break missingId;
      }

      id = R.id.radia_id1;
      RadioButton radiaId1 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId1 == null) {
        break missingId;
      }

      id = R.id.radia_id2;
      RadioButton radiaId2 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId2 == null) {
        break missingId;
      }

      id = R.id.radia_id3;
      RadioButton radiaId3 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId3 == null) {
        break missingId;
      }

      id = R.id.radia_id4;
      RadioButton radiaId4 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId4 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbartop;
      View toolbartop = ViewBindings.findChildViewById(rootView, id);
      if (toolbartop == null) {
        break missingId;
      }
      // Runs only after the eight plain lookups succeed. An exception from this nested bind
      // propagates directly instead of reaching the missing-view message below.
      ToolbarLayoutProjectionBinding binding_toolbartop = ToolbarLayoutProjectionBinding.bind(toolbartop);

      // The RelativeLayout cast comes last, so a root of another type fails with a
      // ClassCastException only after all children are resolved.
      return new ActivityPrjpdfBinding((RelativeLayout) rootView, clear, groupradio, langugaelayout,
          radiaId1, radiaId2, radiaId3, radiaId4, recycler, binding_toolbartop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
