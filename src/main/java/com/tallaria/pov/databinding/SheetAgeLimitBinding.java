/*
 * Holds the button, grabber, illustration image and message text of the sheet_age_limit layout in
 * typed, final fields, with the ConstraintLayout root returned by getRoot. inflate builds the
 * layout and gives its root to bind. bind can also be called on an existing root; it verifies the
 * four children and throws, naming the first missing id.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetAgeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createEventButton;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View grabberView;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final MaterialTextView messageText;

  private SheetAgeLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createEventButton, @NonNull View grabberView,
      @NonNull AppCompatImageView illustrationImage, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.createEventButton = createEventButton;
    this.grabberView = grabberView;
    this.illustrationImage = illustrationImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens below so the returned binding wraps
    // this root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_age_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAgeLimitBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    // Checks run in the order createEventButton, grabberView, illustrationImage, messageText. For
    // example, if only grabberView and messageText are absent, grabberView is reported.
    missingId: {
      id = R.id.createEventButton;
      MaterialButton createEventButton = ViewBindings.findChildViewById(rootView, id);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.grabberView;
      View grabberView = ViewBindings.findChildViewById(rootView, id);
      if (grabberView == null) {
        break missingId;
      }

      id = R.id.illustrationImage;
      AppCompatImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SheetAgeLimitBinding((ConstraintLayout) rootView, createEventButton, grabberView,
          illustrationImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
