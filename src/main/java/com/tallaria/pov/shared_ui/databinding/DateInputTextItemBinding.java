/*
 * Wraps a layout whose root is a single Material text view, so callers reach it through typed
 * fields instead of ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. Because the layout has no children to search, bind only casts the root and stores it
 * twice, so text1 and getRoot return the same object.
 */
package com.tallaria.pov.shared_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.shared_ui.R;

public final class DateInputTextItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text1;

  private DateInputTextItemBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateInputTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateInputTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_input_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateInputTextItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails fast with the parameter
    // name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's top element is a MaterialTextView; any other root type throws
    // ClassCastException here.
    MaterialTextView text1 = (MaterialTextView) rootView;

    return new DateInputTextItemBinding((MaterialTextView) rootView, text1);
  }
}
