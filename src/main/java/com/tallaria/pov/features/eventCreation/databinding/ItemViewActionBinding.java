/*
 * Holds the three child views of R.layout.item_view_action under a LinearLayoutCompat root.
 * inflate builds the tree and hands it to bind, which finds actionEndIcon, actionStartIcon and
 * actionText in that order. bind either returns a holder with all three or throws naming the first
 * id it could not find.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

public final class ItemViewActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionEndIcon;

  @NonNull
  public final AppCompatImageView actionStartIcon;

  @NonNull
  public final MaterialTextView actionText;

  /**
   * Only reached from bind, so each field is set and non-null.
   */
  private ItemViewActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton actionEndIcon, @NonNull AppCompatImageView actionStartIcon,
      @NonNull MaterialTextView actionText) {
    this.rootView = rootView;
    this.actionEndIcon = actionEndIcon;
    this.actionStartIcon = actionStartIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params, yet still returns the
    // inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_view_action, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findChildViewById searches the root's descendants but not the root itself; a view of another
    // type under one of these ids fails the implicit generic cast with ClassCastException.
    missingId: {
      id = R.id.actionEndIcon;
      MaterialButton actionEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionEndIcon == null) {
        break missingId;
      }

      id = R.id.actionStartIcon;
      AppCompatImageView actionStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionStartIcon == null) {
        break missingId;
      }

      id = R.id.actionText;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new ItemViewActionBinding((LinearLayoutCompat) rootView, actionEndIcon,
          actionStartIcon, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
