/*
 * Holds the two child views templateName and templatePreviewImage of
 * R.layout.view_package_template_item under its ConstraintLayout root. Inflation goes through
 * bind, which requires both children. If either is missing, bind throws a NullPointerException
 * naming the first missing ID before any instance exists.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.qrcodesharing.R;

public final class ViewPackageTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView templateName;

  @NonNull
  public final ShapeableImageView templatePreviewImage;

  private ViewPackageTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView templateName, @NonNull ShapeableImageView templatePreviewImage) {
    this.rootView = rootView;
    this.templateName = templateName;
    this.templatePreviewImage = templatePreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the root itself, and no container's layout
   * params are applied.
   */
  @NonNull
  public static ViewPackageTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout params that match it, while false leaves
    // attachment to the check below.
    View root = inflater.inflate(R.layout.view_package_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageTemplateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // If templateName is missing, the break leaves id at R.id.templateName and
    // templatePreviewImage is never looked up.
    missingId: {
      id = R.id.templateName;
      MaterialTextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.templatePreviewImage;
      ShapeableImageView templatePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (templatePreviewImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails on
      // this cast.
      return new ViewPackageTemplateItemBinding((ConstraintLayout) rootView, templateName,
          templatePreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
