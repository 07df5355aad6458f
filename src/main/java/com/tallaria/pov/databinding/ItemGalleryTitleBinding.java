/*
 * Holds the four views of the item_gallery_title layout in typed, final fields so callers skip
 * repeated lookups. Both inflate overloads build the layout and hand its root to bind. bind can
 * also be called on a root that already exists. It finds each child and throws, naming the first
 * id it cannot find.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class ItemGalleryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fileHeaderText;

  @NonNull
  public final View headerDashedLine;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides the views it references
   * together, rather than a view of its own.
   */
  @NonNull
  public final Group headerExtraInfo;

  @NonNull
  public final MaterialTextView headerTitle;

  private ItemGalleryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fileHeaderText, @NonNull View headerDashedLine,
      @NonNull Group headerExtraInfo, @NonNull MaterialTextView headerTitle) {
    this.rootView = rootView;
    this.fileHeaderText = fileHeaderText;
    this.headerDashedLine = headerDashedLine;
    this.headerExtraInfo = headerExtraInfo;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. This way bind gets this
    // layout's root rather than the parent that an attaching inflate would return. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gallery_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryTitleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    // Lookups run in field order, so if headerDashedLine and headerTitle are both absent, the
    // error names headerDashedLine.
    missingId: {
      id = R.id.fileHeaderText;
      MaterialTextView fileHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (fileHeaderText == null) {
        break missingId;
      }

      id = R.id.headerDashedLine;
      View headerDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (headerDashedLine == null) {
        break missingId;
      }

      id = R.id.headerExtraInfo;
      Group headerExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerExtraInfo == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemGalleryTitleBinding((ConstraintLayout) rootView, fileHeaderText,
          headerDashedLine, headerExtraInfo, headerTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
