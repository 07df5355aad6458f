/*
 * Binds the item_gallery layout to typed fields. inflate creates the view tree, and bind finds
 * three required children by resource ID in order and builds the instance through the private
 * constructor. A missing child stops bind with a NullPointerException naming the first absent ID.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fileItemCreatorName;

  @NonNull
  public final ShapeableImageView fileItemImage;

  @NonNull
  public final AppCompatImageButton fileItemOptionsButton;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fileItemCreatorName, @NonNull ShapeableImageView fileItemImage,
      @NonNull AppCompatImageButton fileItemOptionsButton) {
    this.rootView = rootView;
    this.fileItemCreatorName = fileItemCreatorName;
    this.fileItemImage = fileItemImage;
    this.fileItemOptionsButton = fileItemOptionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it identifies the missing view.
      id = R.id.fileItemCreatorName;
      MaterialTextView fileItemCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (fileItemCreatorName == null) {
        break missingId;
      }

      id = R.id.fileItemImage;
      ShapeableImageView fileItemImage = ViewBindings.findChildViewById(rootView, id);
      if (fileItemImage == null) {
        break missingId;
      }

      id = R.id.fileItemOptionsButton;
      AppCompatImageButton fileItemOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (fileItemOptionsButton == null) {
        break missingId;
      }

      // All three views have been found by this point, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemGalleryBinding((ConstraintLayout) rootView, fileItemCreatorName, fileItemImage,
          fileItemOptionsButton);
    }
    // For example, without fileItemOptionsButton the first two lookups succeed, and the message
    // ends with the resource name for R.id.fileItemOptionsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
