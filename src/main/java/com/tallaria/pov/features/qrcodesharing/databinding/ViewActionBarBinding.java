/*
 * Binds the action bar layout to its three child views barNavButton, barTipsButton and barTitle
 * under a ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.view_action_bar and pass it to bind. bind finds each child or throws a
 * NullPointerException naming the first absent ID, and wraps the root only when all three are
 * present.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.qrcodesharing.R;

public final class ViewActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton barNavButton;

  @NonNull
  public final AppCompatImageButton barTipsButton;

  @NonNull
  public final MaterialTextView barTitle;

  private ViewActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton barNavButton, @NonNull AppCompatImageButton barTipsButton,
      @NonNull MaterialTextView barTitle) {
    this.rootView = rootView;
    this.barNavButton = barNavButton;
    this.barTipsButton = barTipsButton;
    this.barTitle = barTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout params here; attaching happens separately,
    // so the caller's flag decides.
    View root = inflater.inflate(R.layout.view_action_bar, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block skips the return and falls through to the throw, with id holding
    // whichever lookup failed. For example, id is R.id.barTipsButton if barNavButton was found but
    // barTipsButton was not.
    missingId: {
      id = R.id.barNavButton;
      AppCompatImageButton barNavButton = ViewBindings.findChildViewById(rootView, id);
      if (barNavButton == null) {
        break missingId;
      }

      id = R.id.barTipsButton;
      AppCompatImageButton barTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (barTipsButton == null) {
        break missingId;
      }

      id = R.id.barTitle;
      MaterialTextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewActionBarBinding((ConstraintLayout) rootView, barNavButton, barTipsButton,
          barTitle);
    }
    // The numeric ID is resolved to its resource name so the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
