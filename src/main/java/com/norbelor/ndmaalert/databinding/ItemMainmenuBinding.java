/*
 * Wraps the main menu item layout: a CardView root holding a logo image and two text views.
 * inflate turns the layout into views and passes the root to bind, which finds the three children
 * in order and throws naming the first one absent. Only bind calls the private constructor, so a
 * returned binding always has all three fields set.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.ndmaalert.R;

public final class ItemMainmenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView myDocsTextView;

  @NonNull
  public final TextView myDocumentsTextView;

  /**
   * Private, and reached only from bind after all lookups succeed.
   */
  private ItemMainmenuBinding(@NonNull CardView rootView, @NonNull ImageView logoImageView,
      @NonNull TextView myDocsTextView, @NonNull TextView myDocumentsTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.myDocsTextView = myDocsTextView;
    this.myDocumentsTextView = myDocumentsTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params; callers add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. The view is added to parent afterwards only on request, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.item_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainmenuBinding bind(@NonNull View rootView) {
    int id;
    // If logoImageView and myDocsTextView are found but myDocumentsTextView is not, id still holds
    // R.id.myDocumentsTextView, and the message names it.
    missingId: {
      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.myDocsTextView;
      TextView myDocsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDocsTextView == null) {
        break missingId;
      }

      id = R.id.myDocumentsTextView;
      TextView myDocumentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDocumentsTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView.
      return new ItemMainmenuBinding((CardView) rootView, logoImageView, myDocsTextView,
          myDocumentsTextView);
    }
    // getResourceName gives the ID in "package:type/entry" form, for example
    // "com.norbelor.ndmaalert:id/logoImageView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
