/*
 * Binds the view_lens_selector layout: a ConstraintLayout root with a Guideline, two
 * MaterialButtons and a plain View held as selectionIndicator. bind resolves these four children
 * by id, in that order, before casting the root and building the binding. inflate supplies a fresh
 * tree to bind. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tallaria.pov.R;

public final class ViewLensSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final MaterialButton lensFirstButton;

  @NonNull
  public final MaterialButton lensSecondButton;

  @NonNull
  public final View selectionIndicator;

  private ViewLensSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline dividerGuideline, @NonNull MaterialButton lensFirstButton,
      @NonNull MaterialButton lensSecondButton, @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.dividerGuideline = dividerGuideline;
    this.lensFirstButton = lensFirstButton;
    this.lensSecondButton = lensSecondButton;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLensSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLensSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params. When attachToParent is
    // true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lens_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLensSelectorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.dividerGuideline;
      // A Guideline is itself a child view of the ConstraintLayout. It is found by id like the
      // buttons and must exist in the layout, or bind throws.
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.lensFirstButton;
      MaterialButton lensFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (lensFirstButton == null) {
        break missingId;
      }

      id = R.id.lensSecondButton;
      MaterialButton lensSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (lensSecondButton == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      // The field is typed as plain View, so any view class with this id passes the lookup without
      // a cast failure.
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      // The cast comes after all children are found, so a root of another type throws
      // ClassCastException only at this point.
      return new ViewLensSelectorBinding((ConstraintLayout) rootView, dividerGuideline,
          lensFirstButton, lensSecondButton, selectionIndicator);
    }
    // The search stops at the first gap. A layout missing both buttons reports lensFirstButton's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
