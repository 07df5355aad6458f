/*
 * Binds the view_file_zoom layout: a ConstraintLayout root holding one TouchImageView, which bind
 * finds by id and exposes as photoImage. inflate builds the tree and defers to bind, which throws
 * if the image view is absent.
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

import com.ortiz.touchview.TouchImageView;
import com.tallaria.pov.R;

public final class ViewFileZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView photoImage;

  private ViewFileZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is always false. attachToParent true
    // therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_file_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFileZoomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.photoImage;
      TouchImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewFileZoomBinding((ConstraintLayout) rootView, photoImage);
    }
    // Only one id is ever looked up, so any failure here names photoImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
