/*
 * Binds R.layout.view_tip_item, giving direct access to tipImage, tipNumber and tipText under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which checks the three children
 * in that order. bind throws a NullPointerException naming the first absent ID, so only a complete
 * set of children yields an instance.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.qrcodesharing.R;

public final class ViewTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tipImage;

  @NonNull
  public final MaterialTextView tipNumber;

  @NonNull
  public final MaterialTextView tipText;

  private ViewTipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tipImage, @NonNull MaterialTextView tipNumber,
      @NonNull MaterialTextView tipText) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.tipNumber = tipNumber;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tip_item, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Every break targets this label; for example, with tipImage present but tipNumber absent, id
    // is R.id.tipNumber when control reaches the throw.
    missingId: {
      id = R.id.tipImage;
      AppCompatImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tipNumber;
      MaterialTextView tipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipNumber == null) {
        break missingId;
      }

      id = R.id.tipText;
      MaterialTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ViewTipItemBinding((ConstraintLayout) rootView, tipImage, tipNumber, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
