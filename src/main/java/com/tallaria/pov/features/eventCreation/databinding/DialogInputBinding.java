/*
 * Binds the dialog_input layout, whose root is a DetectableKeyboardLinearLayout, exposing that
 * root, an EditText and a RelativeLayout. inflate builds the tree from R.layout.dialog_input and
 * passes it to bind. bind resolves the two child IDs and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;
import com.tallaria.pov.features.eventCreation.widget.DetectableKeyboardLinearLayout;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final DetectableKeyboardLinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  /**
   * Not a separate child: bind assigns the root view itself here, so rlContainer and the object
   * returned by getRoot are the same instance.
   */
  @NonNull
  public final DetectableKeyboardLinearLayout rlContainer;

  @NonNull
  public final RelativeLayout rlInput;

  private DialogInputBinding(@NonNull DetectableKeyboardLinearLayout rootView,
      @NonNull EditText edtInput, @NonNull DetectableKeyboardLinearLayout rlContainer,
      @NonNull RelativeLayout rlInput) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.rlContainer = rlContainer;
    this.rlInput = rlInput;
  }

  @Override
  @NonNull
  public DetectableKeyboardLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      // No ID lookup is done here, so this step never takes the missing-view path. The cast does
      // throw ClassCastException if the root is another type.
      DetectableKeyboardLinearLayout rlContainer = (DetectableKeyboardLinearLayout) rootView;

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      return new DialogInputBinding((DetectableKeyboardLinearLayout) rootView, edtInput, rlContainer,
          rlInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
