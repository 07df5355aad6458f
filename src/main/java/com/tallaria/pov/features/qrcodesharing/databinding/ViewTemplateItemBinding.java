/*
 * Gives typed access to templateName and templatePreviewImage inside R.layout.view_template_item.
 * It has the same fields as ViewPackageTemplateItemBinding but is bound to a different layout.
 * Both inflate overloads delegate to bind, which confirms each child exists beneath the
 * ConstraintLayout root or throws a NullPointerException naming the first missing ID.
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

public final class ViewTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView templateName;

  @NonNull
  public final ShapeableImageView templatePreviewImage;

  private ViewTemplateItemBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ViewTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater returns the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and the first null one breaks out with id naming it, for example
    // R.id.templatePreviewImage when only the image is absent.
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

      return new ViewTemplateItemBinding((ConstraintLayout) rootView, templateName,
          templatePreviewImage);
    }
    // From here on the method always throws; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
