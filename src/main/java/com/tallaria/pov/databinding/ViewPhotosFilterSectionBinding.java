/*
 * Binds the photo filter section layout: a ConstraintLayout root holding three FilterButton
 * children and a text label. Both inflate overloads build the view tree and hand it to bind, which
 * looks up each child by id in a fixed order. If any lookup fails, bind throws an exception naming
 * that child's resource. The resulting object only holds references to these views and keeps no
 * other state.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;
import com.tallaria.pov.presentation.gallery.components.filterButton.FilterButton;

public final class ViewPhotosFilterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterButton buttonFilterAll;

  @NonNull
  public final FilterButton buttonFilterSelect;

  @NonNull
  public final FilterButton buttonFilterYour;

  @NonNull
  public final AppCompatTextView photosSectionLabel;

  private ViewPhotosFilterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterButton buttonFilterAll, @NonNull FilterButton buttonFilterSelect,
      @NonNull FilterButton buttonFilterYour, @NonNull AppCompatTextView photosSectionLabel) {
    this.rootView = rootView;
    this.buttonFilterAll = buttonFilterAll;
    this.buttonFilterSelect = buttonFilterSelect;
    this.buttonFilterYour = buttonFilterYour;
    this.photosSectionLabel = photosSectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotosFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotosFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with attachToParent, the view is inflated unattached and then added by hand, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_photos_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotosFilterSectionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of that view when leaving the block.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below. The
    // checks run in field order, so only the first absent child is reported. For example, if
    // buttonFilterSelect and photosSectionLabel are both absent, the break happens while id is
    // still R.id.buttonFilterSelect.
    missingId: {
      id = R.id.buttonFilterAll;
      FilterButton buttonFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterAll == null) {
        break missingId;
      }

      id = R.id.buttonFilterSelect;
      FilterButton buttonFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterSelect == null) {
        break missingId;
      }

      id = R.id.buttonFilterYour;
      FilterButton buttonFilterYour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterYour == null) {
        break missingId;
      }

      id = R.id.photosSectionLabel;
      AppCompatTextView photosSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (photosSectionLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewPhotosFilterSectionBinding((ConstraintLayout) rootView, buttonFilterAll,
          buttonFilterSelect, buttonFilterYour, photosSectionLabel);
    }
    // Runs only after a break. It turns the numeric id into its resource name so the exception
    // message names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
