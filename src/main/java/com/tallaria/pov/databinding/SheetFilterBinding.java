/*
 * Holds the title, grabber and RecyclerView guest list of the sheet_filter layout in typed, final
 * fields. inflate builds the layout and gives its root to bind, which checks the three children in
 * order and throws, naming the first missing id.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView filterTitle;

  @NonNull
  public final View grabberView;

  /**
   * Typed as RecyclerView so callers can set its adapter and layout manager directly; bind only
   * finds it.
   */
  @NonNull
  public final RecyclerView guestsListView;

  private SheetFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView filterTitle, @NonNull View grabberView,
      @NonNull RecyclerView guestsListView) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.grabberView = grabberView;
    this.guestsListView = guestsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so bind wraps this root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFilterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    // The order is filterTitle, grabberView, guestsListView, so a layout missing only
    // guestsListView passes two checks before failing.
    missingId: {
      id = R.id.filterTitle;
      MaterialTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.grabberView;
      View grabberView = ViewBindings.findChildViewById(rootView, id);
      if (grabberView == null) {
        break missingId;
      }

      id = R.id.guestsListView;
      RecyclerView guestsListView = ViewBindings.findChildViewById(rootView, id);
      if (guestsListView == null) {
        break missingId;
      }

      // The root cast runs after all three children are found; any non-ConstraintLayout root
      // throws ClassCastException.
      return new SheetFilterBinding((ConstraintLayout) rootView, filterTitle, grabberView,
          guestsListView);
    }
    // getResourceName gives the readable name of the recorded id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
