/*
 * Holds the views of one language row from R.layout.item_view_languages: a check box, an icon and
 * a label, plus the ConstraintLayout root. bind finds the three children by id and throws naming
 * the first missing one. The root itself is stored twice, as rootView and as languageRow, so both
 * refer to the same view.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

public final class ItemViewLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox languageCheckBox;

  @NonNull
  public final ShapeableImageView languageIcon;

  @NonNull
  public final MaterialTextView languageLabel;

  /**
   * Same object as the root returned by getRoot; bind does not look it up, it casts the root.
   */
  @NonNull
  public final ConstraintLayout languageRow;

  private ItemViewLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox languageCheckBox, @NonNull ShapeableImageView languageIcon,
      @NonNull MaterialTextView languageLabel, @NonNull ConstraintLayout languageRow) {
    this.rootView = rootView;
    this.languageCheckBox = languageCheckBox;
    this.languageIcon = languageIcon;
    this.languageLabel = languageLabel;
    this.languageRow = languageRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is this layout's root. If
    // attachToParent is true, parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check leaves id at the view just sought, so the message names it; views already
    // found are dropped.
    missingId: {
      id = R.id.languageCheckBox;
      MaterialCheckBox languageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckBox == null) {
        break missingId;
      }

      id = R.id.languageIcon;
      ShapeableImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.languageLabel;
      MaterialTextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      // The row is taken as the root itself rather than looked up, so it needs no null check; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout languageRow = (ConstraintLayout) rootView;

      return new ItemViewLanguagesBinding((ConstraintLayout) rootView, languageCheckBox,
          languageIcon, languageLabel, languageRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
