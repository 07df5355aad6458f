/*
 * Holds the twelve views of the sheet_birthday layout in typed, final fields: confirm, dismiss and
 * legal terms buttons, day, month and year inputs, two TextInputLayouts, a date input container, a
 * header, a divider and a grabber. Both inflate overloads build the layout and pass its root to
 * bind, which can also be used on an existing root. bind looks the children up one by one in field
 * order and throws, naming the first id it cannot find. So a binding is made only when every child
 * exists.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * A LinearLayoutCompat found by id, so it is a different view from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayoutCompat dateInputsContainer;

  /**
   * The day, month and year inputs are MaterialAutoCompleteTextView fields, so callers get the
   * auto-complete API without casting.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dayInput;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View grabberView;

  @NonNull
  public final MaterialTextView headerTitle;

  /**
   * A TextInputLayout bound under the id inputtestlayout; yearInputLayout is the other
   * TextInputLayout held here.
   */
  @NonNull
  public final TextInputLayout inputtestlayout;

  @NonNull
  public final MaterialButton legalTermsButton;

  @NonNull
  public final MaterialAutoCompleteTextView monthInput;

  @NonNull
  public final MaterialAutoCompleteTextView yearInput;

  @NonNull
  public final TextInputLayout yearInputLayout;

  private SheetBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayoutCompat dateInputsContainer,
      @NonNull MaterialAutoCompleteTextView dayInput, @NonNull MaterialButton dismissButton,
      @NonNull View dividerView, @NonNull View grabberView, @NonNull MaterialTextView headerTitle,
      @NonNull TextInputLayout inputtestlayout, @NonNull MaterialButton legalTermsButton,
      @NonNull MaterialAutoCompleteTextView monthInput,
      @NonNull MaterialAutoCompleteTextView yearInput, @NonNull TextInputLayout yearInputLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateInputsContainer = dateInputsContainer;
    this.dayInput = dayInput;
    this.dismissButton = dismissButton;
    this.dividerView = dividerView;
    this.grabberView = grabberView;
    this.headerTitle = headerTitle;
    this.inputtestlayout = inputtestlayout;
    this.legalTermsButton = legalTermsButton;
    this.monthInput = monthInput;
    this.yearInput = yearInput;
    this.yearInputLayout = yearInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. That way bind gets this layout's root
    // rather than the parent that an attaching inflate would return. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBirthdayBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    // Twelve lookups run in field order. For example, if dayInput and yearInput are both absent,
    // dayInput is reported, because it is checked third and yearInput eleventh.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dateInputsContainer;
      LinearLayoutCompat dateInputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateInputsContainer == null) {
        break missingId;
      }

      id = R.id.dayInput;
      MaterialAutoCompleteTextView dayInput = ViewBindings.findChildViewById(rootView, id);
      if (dayInput == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // grabberView and headerTitle share id names with other layouts here. R.id values are shared
      // by name across layouts, but this search covers only the views under this root.
      id = R.id.grabberView;
      View grabberView = ViewBindings.findChildViewById(rootView, id);
      if (grabberView == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inputtestlayout;
      TextInputLayout inputtestlayout = ViewBindings.findChildViewById(rootView, id);
      if (inputtestlayout == null) {
        break missingId;
      }

      id = R.id.legalTermsButton;
      MaterialButton legalTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsButton == null) {
        break missingId;
      }

      id = R.id.monthInput;
      MaterialAutoCompleteTextView monthInput = ViewBindings.findChildViewById(rootView, id);
      if (monthInput == null) {
        break missingId;
      }

      id = R.id.yearInput;
      MaterialAutoCompleteTextView yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // yearInputLayout is the last child checked; reaching the next statement means all twelve
      // lookups succeeded.
      id = R.id.yearInputLayout;
      TextInputLayout yearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearInputLayout == null) {
        break missingId;
      }

      // The root cast runs only now, so a non-ConstraintLayout root surfaces as ClassCastException
      // only when every child is present.
      return new SheetBirthdayBinding((ConstraintLayout) rootView, confirmButton,
          dateInputsContainer, dayInput, dismissButton, dividerView, grabberView, headerTitle,
          inputtestlayout, legalTermsButton, monthInput, yearInput, yearInputLayout);
    }
    // getResourceName resolves the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
