/*
 * Holds the views of popup_window_layout: close and options buttons, a user name text, a
 * ViewPager2 for files, and containerPopup, which is the root itself. inflate builds the layout
 * and hands its root to bind. bind checks each child in turn and throws, naming the first missing
 * id.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaria.pov.R;

public final class PopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Same object as rootView; bind fills both from the root cast.
   */
  @NonNull
  public final ConstraintLayout containerPopup;

  @NonNull
  public final ViewPager2 fileViewPager;

  @NonNull
  public final AppCompatImageButton optionsButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private PopupWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull ConstraintLayout containerPopup,
      @NonNull ViewPager2 fileViewPager, @NonNull AppCompatImageButton optionsButton,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerPopup = containerPopup;
    this.fileViewPager = fileViewPager;
    this.optionsButton = optionsButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind sees the popup root. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // closeButton is checked first, so a missing close button is reported even if the root has
      // the wrong type.
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This cast runs after the closeButton lookup. A non-ConstraintLayout root throws
      // ClassCastException here and never reaches the remaining lookups.
      ConstraintLayout containerPopup = (ConstraintLayout) rootView;

      id = R.id.fileViewPager;
      ViewPager2 fileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fileViewPager == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      AppCompatImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // userNameTextView is the last child checked, and the binding is built only once it is
      // found.
      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new PopupWindowLayoutBinding((ConstraintLayout) rootView, closeButton, containerPopup,
          fileViewPager, optionsButton, userNameTextView);
    }
    // getResourceName gives the full resource name of the recorded id; an id the resources cannot
    // resolve makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
