/*
 * Wraps the view_filter_pills layout, whose root is a LinearLayoutCompat holding four
 * MaterialButtons, in typed fields. Both inflate overloads produce the root view and pass it to
 * bind. bind looks up each button by id and builds an instance only when all four are found, so
 * every public field of a returned binding is non-null.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tallaria.pov.R;

/**
 * Layout with 4 filter buttons: All, Camera Roll, MyPOV, Select
 */
public final class ViewFilterPillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton allButton;

  @NonNull
  public final MaterialButton cameraRollButton;

  @NonNull
  public final MaterialButton myPOVButton;

  @NonNull
  public final MaterialButton selectButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewFilterPillsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton allButton, @NonNull MaterialButton cameraRollButton,
      @NonNull MaterialButton myPOVButton, @NonNull MaterialButton selectButton) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.cameraRollButton = cameraRollButton;
    this.myPOVButton = myPOVButton;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; addView then attaches it. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_filter_pills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterPillsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.allButton;
      // findChildViewById searches the views below rootView, not rootView itself.
      MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.cameraRollButton;
      MaterialButton cameraRollButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollButton == null) {
        break missingId;
      }

      id = R.id.myPOVButton;
      MaterialButton myPOVButton = ViewBindings.findChildViewById(rootView, id);
      if (myPOVButton == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ViewFilterPillsBinding((LinearLayoutCompat) rootView, allButton, cameraRollButton,
          myPOVButton, selectButton);
    }
    // Reached only through a break, so id is the first absent button in lookup order. If both
    // allButton and selectButton are absent, only allButton is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "com.tallaria.pov:id/cameraRollButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
