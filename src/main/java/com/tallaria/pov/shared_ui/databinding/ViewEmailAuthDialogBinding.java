/*
 * Binds a constraint-layout dialog view that has one required child, an email text input field.
 * inflate creates the layout and may attach it to the parent, then hands the root to bind. bind
 * finds the input by ID under the root and returns a binding that holds both views. If the input
 * is absent, it throws with the resource name of that ID.
 */
package com.tallaria.pov.shared_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tallaria.pov.shared_ui.R;

public final class ViewEmailAuthDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  private ViewEmailAuthDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailEditText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from the parent; attaching is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_email_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or falls through with id set to
    // the email field's ID.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ViewEmailAuthDialogBinding((ConstraintLayout) rootView, emailEditText);
    }
    // Converts the numeric ID into a readable resource name so the exception names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
