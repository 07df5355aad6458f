/*
 * Wraps R.layout.item_view_blocks_image, whose ConstraintLayout root holds one required image,
 * blocksImage. inflate inflates the layout and calls bind, which returns the holder or throws if
 * the image is absent.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;

public final class ItemViewBlocksImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, and never null once a binding exists.
   */
  @NonNull
  public final AppCompatImageView blocksImage;

  private ItemViewBlocksImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blocksImage) {
    this.rootView = rootView;
    this.blocksImage = blocksImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBlocksImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBlocksImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attachment, if requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_blocks_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBlocksImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blocksImage;
      // With a single lookup, the failure path can only report blocksImage.
      AppCompatImageView blocksImage = ViewBindings.findChildViewById(rootView, id);
      if (blocksImage == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new ItemViewBlocksImageBinding((ConstraintLayout) rootView, blocksImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
