/*
 * Gives typed access to the views of the activity_camera_new layout. The inflate methods build the
 * view tree and hand its root to bind, which finds each required child by resource ID, wraps the
 * included camera content in its own binding, and stores everything in final fields. The
 * constructor is private, so bind is the only way to get an instance, and every field is set once
 * one exists.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tallaria.pov.R;
import com.tallaria.pov.presentation.camera.components.capturescounter.ShotsCounter;
import com.tallaria.pov.presentation.camera.components.photobutton.PhotoActivityButton;

public final class ActivityCameraNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cameraContainer;

  /**
   * Holds a binding built from the included content view by ViewNewCameraContentBinding.bind, not
   * the view itself.
   */
  @NonNull
  public final ViewNewCameraContentBinding cameraContent;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final AppCompatImageButton captureButton;

  @NonNull
  public final PhotoActivityButton photoActivityButton;

  @NonNull
  public final ShotsCounter shotsCounter;

  @NonNull
  public final View shutterEffect;

  private ActivityCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cameraContainer, @NonNull ViewNewCameraContentBinding cameraContent,
      @NonNull FrameLayout cameraFrame, @NonNull PreviewView cameraPreview,
      @NonNull AppCompatImageButton captureButton, @NonNull PhotoActivityButton photoActivityButton,
      @NonNull ShotsCounter shotsCounter, @NonNull View shutterEffect) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraContent = cameraContent;
    this.cameraFrame = cameraFrame;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.photoActivityButton = photoActivityButton;
    this.shotsCounter = shotsCounter;
    this.shutterEffect = shutterEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so no parent is available to build layout parameters for
    // the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be created from it. Attachment
    // is always false here and done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_camera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so after a break id still names the view that
      // was not found.
      id = R.id.cameraContainer;
      MaterialCardView cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraContent;
      View cameraContent = ViewBindings.findChildViewById(rootView, id);
      if (cameraContent == null) {
        break missingId;
      }
      // The included view becomes its own binding right after it is found, and the later lookups
      // run only once this call returns.
      ViewNewCameraContentBinding binding_cameraContent = ViewNewCameraContentBinding.bind(cameraContent);

      id = R.id.cameraFrame;
      FrameLayout cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.captureButton;
      AppCompatImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.photoActivityButton;
      PhotoActivityButton photoActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (photoActivityButton == null) {
        break missingId;
      }

      id = R.id.shotsCounter;
      ShotsCounter shotsCounter = ViewBindings.findChildViewById(rootView, id);
      if (shotsCounter == null) {
        break missingId;
      }

      id = R.id.shutterEffect;
      View shutterEffect = ViewBindings.findChildViewById(rootView, id);
      if (shutterEffect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type ends in a ClassCastException
      // even when every child is present.
      return new ActivityCameraNewBinding((ConstraintLayout) rootView, cameraContainer,
          binding_cameraContent, cameraFrame, cameraPreview, captureButton, photoActivityButton,
          shotsCounter, shutterEffect);
    }
    // Reached only through a break. For example, if shotsCounter is absent, id holds
    // R.id.shotsCounter and the message ends with its resource name, ending in id/shotsCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
