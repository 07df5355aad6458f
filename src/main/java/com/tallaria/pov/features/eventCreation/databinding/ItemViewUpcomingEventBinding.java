/*
 * Binds one upcoming-event item from R.layout.item_view_upcoming_event under a ConstraintLayout
 * root. The fields are an end-date text, a thumbnail, a title, a check box named selectRadioButton
 * and a Guideline. inflate builds the tree and passes it to bind, which resolves the five ids in
 * order. bind builds the holder only if all five are found; otherwise it throws with the name of
 * the first missing id.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

public final class ItemViewUpcomingEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView eventEndDate;

  @NonNull
  public final ShapeableImageView eventThumbnail;

  @NonNull
  public final MaterialTextView eventTitle;

  /**
   * Typed MaterialCheckBox; the view under this id must be that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox selectRadioButton;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is still a required lookup, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline textGuideline;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ItemViewUpcomingEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView eventEndDate, @NonNull ShapeableImageView eventThumbnail,
      @NonNull MaterialTextView eventTitle, @NonNull MaterialCheckBox selectRadioButton,
      @NonNull Guideline textGuideline) {
    this.rootView = rootView;
    this.eventEndDate = eventEndDate;
    this.eventThumbnail = eventThumbnail;
    this.eventTitle = eventTitle;
    this.selectRadioButton = selectRadioButton;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUpcomingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root and not parent; parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.item_view_upcoming_event, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUpcomingEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks stop at the first null; with eventTitle missing, id is R.id.eventTitle and the
    // check box and guideline are never looked up.
    missingId: {
      id = R.id.eventEndDate;
      MaterialTextView eventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (eventEndDate == null) {
        break missingId;
      }

      id = R.id.eventThumbnail;
      ShapeableImageView eventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (eventThumbnail == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      MaterialTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.selectRadioButton;
      MaterialCheckBox selectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioButton == null) {
        break missingId;
      }

      id = R.id.textGuideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new ItemViewUpcomingEventBinding((ConstraintLayout) rootView, eventEndDate,
          eventThumbnail, eventTitle, selectRadioButton, textGuideline);
    }
    // Runs only after a break, when id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
