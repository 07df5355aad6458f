/*
 * Binds a horizontal stepper-like view in a LinearLayoutCompat, holding a minus button, a plus
 * button and a value text. inflate builds the layout, attaches it only when asked, and passes the
 * root to bind. bind looks up the minus button, then the plus button, then the value text. It
 * returns the binding only when all three are present; otherwise it throws naming the first
 * missing ID.
 */
package com.tallaria.pov.shared_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.shared_ui.R;

public final class ViewNumberButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final MaterialTextView valueText;

  private ViewNumberButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton minusButton, @NonNull MaterialButton plusButton,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; whether the root is attached
    // is decided just below.
    View root = inflater.inflate(R.layout.view_number_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on its own ID, so the error after the block names
    // exactly one view.
    missingId: {
      id = R.id.minusButton;
      MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      // Looked up only after the minus button was found, so with both buttons missing the error
      // reports the minus button.
      id = R.id.plusButton;
      MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat.
      return new ViewNumberButtonBinding((LinearLayoutCompat) rootView, minusButton, plusButton,
          valueText);
    }
    // Turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
