/*
 * Holds the name text, photo-count text and radio button of the item_view_guest_filter layout in
 * typed, final fields. inflate builds the layout and passes its root to bind. bind can also be
 * called on a root that is already inflated, and it checks that each child exists before the
 * binding is made.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class ItemViewGuestFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView guestNameText;

  @NonNull
  public final MaterialTextView guestPhotoCountText;

  @NonNull
  public final MaterialRadioButton guestSelectionButton;

  private ItemViewGuestFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView guestNameText, @NonNull MaterialTextView guestPhotoCountText,
      @NonNull MaterialRadioButton guestSelectionButton) {
    this.rootView = rootView;
    this.guestNameText = guestNameText;
    this.guestPhotoCountText = guestPhotoCountText;
    this.guestSelectionButton = guestSelectionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGuestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGuestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_guest_filter, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the inflated root
    // itself and not the parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGuestFilterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    // Children are checked in the order name, photo count, selection button, and the first absent
    // one is the id reported.
    missingId: {
      id = R.id.guestNameText;
      MaterialTextView guestNameText = ViewBindings.findChildViewById(rootView, id);
      if (guestNameText == null) {
        break missingId;
      }

      id = R.id.guestPhotoCountText;
      MaterialTextView guestPhotoCountText = ViewBindings.findChildViewById(rootView, id);
      if (guestPhotoCountText == null) {
        break missingId;
      }

      id = R.id.guestSelectionButton;
      MaterialRadioButton guestSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (guestSelectionButton == null) {
        break missingId;
      }

      return new ItemViewGuestFilterBinding((ConstraintLayout) rootView, guestNameText,
          guestPhotoCountText, guestSelectionButton);
    }
    // The numeric id becomes its package:type/entry resource name so the message is readable. This
    // lookup can itself throw Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
