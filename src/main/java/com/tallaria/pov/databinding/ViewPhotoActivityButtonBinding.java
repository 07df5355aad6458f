/*
 * Binds the view_photo_activity_button layout: inflate turns the resource into a view tree, and
 * bind looks up its three image views by id, failing on the first one that is absent. The root is
 * stored twice, as the private rootView returned by getRoot and as the public viewContainer field,
 * so both name the same ConstraintLayout object.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaria.pov.R;

public final class ViewPhotoActivityButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backImage;

  @NonNull
  public final ShapeableImageView frontImage;

  @NonNull
  public final ShapeableImageView middleImage;

  @NonNull
  public final ConstraintLayout viewContainer;

  private ViewPhotoActivityButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backImage, @NonNull ShapeableImageView frontImage,
      @NonNull ShapeableImageView middleImage, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.middleImage = middleImage;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoActivityButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoActivityButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. The parent, if any, only shapes
    // its layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.view_photo_activity_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoActivityButtonBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view in the error.
    int id;
    // Checked in the order backImage, frontImage, middleImage; the first one missing ends the
    // search and is the only id reported.
    missingId: {
      id = R.id.backImage;
      ShapeableImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ShapeableImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.middleImage;
      ShapeableImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      // Not looked up by id, because the container is the root view itself. This cast, like the
      // one below, throws ClassCastException unless the layout root is a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ViewPhotoActivityButtonBinding((ConstraintLayout) rootView, backImage, frontImage,
          middleImage, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
