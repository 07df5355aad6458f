/*
 * Holds typed references to the ten descendant views of the view_new_camera_content layout and to
 * its ConstraintLayout root, so callers reach them through fields instead of searching the tree
 * again. Either inflate overload builds the tree from the layout resource and hands it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It resolves every required child
 * by id and creates the instance through the private constructor. The fields are final and set
 * once, so a binding always refers to the views found when it was built.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;
import com.tallaria.pov.presentation.camera.components.lensselector.LensSelector;
import com.tallaria.pov.presentation.camera.components.toolbar.VerticalToolbar;

public final class ViewNewCameraContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton cameraBackButton;

  @NonNull
  public final AppCompatImageButton cameraFlipButton;

  @NonNull
  public final MaterialTextView eventThumbText;

  @NonNull
  public final AppCompatImageButton flashLightButton;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final LinearLayoutCompat layEvent;

  @NonNull
  public final ConstraintLayout layHeader;

  @NonNull
  public final LensSelector lensSelector;

  @NonNull
  public final VerticalToolbar verticalToolbar;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument reaching here is
   * null.
   */
  private ViewNewCameraContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton cameraBackButton, @NonNull AppCompatImageButton cameraFlipButton,
      @NonNull MaterialTextView eventThumbText, @NonNull AppCompatImageButton flashLightButton,
      @NonNull View gradientView, @NonNull AppCompatTextView headerSubtitle,
      @NonNull LinearLayoutCompat layEvent, @NonNull ConstraintLayout layHeader,
      @NonNull LensSelector lensSelector, @NonNull VerticalToolbar verticalToolbar) {
    this.rootView = rootView;
    this.cameraBackButton = cameraBackButton;
    this.cameraFlipButton = cameraFlipButton;
    this.eventThumbText = eventThumbText;
    this.flashLightButton = flashLightButton;
    this.gradientView = gradientView;
    this.headerSubtitle = headerSubtitle;
    this.layEvent = layEvent;
    this.layHeader = layHeader;
    this.lensSelector = lensSelector;
    this.verticalToolbar = verticalToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCameraContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes produce no layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCameraContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind needs; with
    // true it would return the parent instead. A parent, when given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.view_new_camera_content, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCameraContentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view in the error.
    int id;
    // Lookups run in the order below and stop at the first view that is absent, so only one id is
    // reported even if several are missing. For example, with cameraBackButton found and
    // cameraFlipButton absent, id holds R.id.cameraFlipButton when the block is left.
    missingId: {
      id = R.id.cameraBackButton;
      AppCompatImageButton cameraBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraBackButton == null) {
        break missingId;
      }

      id = R.id.cameraFlipButton;
      AppCompatImageButton cameraFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlipButton == null) {
        break missingId;
      }

      id = R.id.eventThumbText;
      MaterialTextView eventThumbText = ViewBindings.findChildViewById(rootView, id);
      if (eventThumbText == null) {
        break missingId;
      }

      id = R.id.flashLightButton;
      AppCompatImageButton flashLightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashLightButton == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      AppCompatTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.lay_event;
      LinearLayoutCompat layEvent = ViewBindings.findChildViewById(rootView, id);
      if (layEvent == null) {
        break missingId;
      }

      id = R.id.lay_header;
      ConstraintLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lensSelector;
      LensSelector lensSelector = ViewBindings.findChildViewById(rootView, id);
      if (lensSelector == null) {
        break missingId;
      }

      id = R.id.verticalToolbar;
      VerticalToolbar verticalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verticalToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewNewCameraContentBinding((ConstraintLayout) rootView, cameraBackButton,
          cameraFlipButton, eventThumbText, flashLightButton, gradientView, headerSubtitle,
          layEvent, layHeader, lensSelector, verticalToolbar);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
