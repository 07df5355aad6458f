/*
 * Binds the activity_minimal_cover layout: a background image, a close button, a continue button,
 * title and subtitle text views, and a views container under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the six children in a fixed order. bind builds the
 * instance through the private constructor only when all six are found. If one is absent, bind
 * throws at once with that child's resource name, so no partly filled binding can exist.
 */
package com.tallaria.pov.features.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.cover.R;

public final class ActivityMinimalCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final ConstraintLayout viewsContainer;

  private ActivityMinimalCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageButton closeButton,
      @NonNull MaterialButton continueButton, @NonNull MaterialTextView textSubtitle,
      @NonNull MaterialTextView textTitle, @NonNull ConstraintLayout viewsContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewsContainer = viewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinimalCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container. The
    // returned views stay detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_minimal_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimalCoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is overwritten before every lookup, so on a break it holds the child that failed. For
    // instance, if backgroundImage and closeButton are found but continueButton is not, the
    // message names continueButton and the last three lookups never run.
    missingId: {
      id = R.id.backgroundImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      MaterialTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewsContainer;
      ConstraintLayout viewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewsContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A view of another type passed directly to bind
      // gets through all the child checks and then fails on this cast.
      return new ActivityMinimalCoverBinding((ConstraintLayout) rootView, backgroundImage,
          closeButton, continueButton, textSubtitle, textTitle, viewsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
