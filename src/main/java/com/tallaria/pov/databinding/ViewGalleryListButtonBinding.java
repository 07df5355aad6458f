/*
 * Binds the view_gallery_list_button layout: a ConstraintLayout root holding one MaterialButton,
 * which bind finds by id and exposes as loadButton. inflate builds the tree and hands it to bind,
 * which throws if the button is missing.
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

import com.google.android.material.button.MaterialButton;
import com.tallaria.pov.R;

public final class ViewGalleryListButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loadButton;

  private ViewGalleryListButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loadButton) {
    this.rootView = rootView;
    this.loadButton = loadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root for that parent.
    // The manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_gallery_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryListButtonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.loadButton;
      MaterialButton loadButton = ViewBindings.findChildViewById(rootView, id);
      if (loadButton == null) {
        break missingId;
      }

      // The cast comes after the button is found, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewGalleryListButtonBinding((ConstraintLayout) rootView, loadButton);
    }
    // With a single lookup, any failure here names loadButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
