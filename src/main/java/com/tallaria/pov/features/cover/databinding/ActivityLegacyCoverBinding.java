/*
 * Binds the activity_legacy_cover layout, exposing the CoverCanvasView, the next button, the
 * background image view, the views container and the root itself as fields. inflate creates the
 * views and passes the root to bind. bind checks four children in turn and stops at the first
 * absent one, throwing an exception that names its id. The private constructor is reached only
 * after all four lookups succeed, so each field is non-null from construction on.
 */
package com.tallaria.pov.features.cover.databinding;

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
import com.tallaria.pov.features.cover.R;
import com.tallaria.pov.features.cover.screen.legacy.view.CoverCanvasView;

public final class ActivityLegacyCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverCanvasView canvasDrawer;

  /**
   * This is always the same object as rootView, since bind assigns the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatImageView viewBackground;

  @NonNull
  public final ConstraintLayout viewsContainer;

  private ActivityLegacyCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverCanvasView canvasDrawer, @NonNull ConstraintLayout mainContainer,
      @NonNull MaterialButton nextButton, @NonNull AppCompatImageView viewBackground,
      @NonNull ConstraintLayout viewsContainer) {
    this.rootView = rootView;
    this.canvasDrawer = canvasDrawer;
    this.mainContainer = mainContainer;
    this.nextButton = nextButton;
    this.viewBackground = viewBackground;
    this.viewsContainer = viewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegacyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegacyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. Attaching is done by
    // the explicit addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_legacy_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegacyCoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.canvasDrawer;
      CoverCanvasView canvasDrawer = ViewBindings.findChildViewById(rootView, id);
      if (canvasDrawer == null) {
        break missingId;
      }

      // The container is the root, not a descendant, so it is taken by casting rather than with
      // findChildViewById, which looks among the root's children. No missing-id check applies to
      // it.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      AppCompatImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewsContainer;
      ConstraintLayout viewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewsContainer == null) {
        break missingId;
      }

      return new ActivityLegacyCoverBinding((ConstraintLayout) rootView, canvasDrawer, mainContainer,
          nextButton, viewBackground, viewsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
