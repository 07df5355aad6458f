/*
 * Binds the languages-selection sheet from R.layout.sheet_languages_selection under a
 * LinearLayoutCompat root. The fields are a back button, a title, a confirm button, a row named
 * languageHeaderRow and a RecyclerView named languagesList. inflate creates the tree and calls
 * bind, which finds the five children by id in order and returns a holder only when all are
 * present. The first missing id is named in the thrown exception. The fields are final, so a
 * holder keeps pointing at the same views for its whole life.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

public final class SheetLanguagesSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton headerBackButton;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final MaterialButton languageConfirmButton;

  @NonNull
  public final LinearLayoutCompat languageHeaderRow;

  /**
   * This class finds the RecyclerView but does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView languagesList;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private SheetLanguagesSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton headerBackButton, @NonNull MaterialTextView headerTitle,
      @NonNull MaterialButton languageConfirmButton, @NonNull LinearLayoutCompat languageHeaderRow,
      @NonNull RecyclerView languagesList) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerTitle = headerTitle;
    this.languageConfirmButton = languageConfirmButton;
    this.languageHeaderRow = languageHeaderRow;
    this.languagesList = languagesList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLanguagesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLanguagesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the sheet's own root while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.sheet_languages_selection, parent, false);
    // Only reached with attachToParent true, when parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLanguagesSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go in field order; for example, if languageConfirmButton is missing, id is left at
    // R.id.languageConfirmButton and the row and list are not searched.
    missingId: {
      id = R.id.headerBackButton;
      MaterialButton headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.languageConfirmButton;
      MaterialButton languageConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (languageConfirmButton == null) {
        break missingId;
      }

      id = R.id.languageHeaderRow;
      LinearLayoutCompat languageHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (languageHeaderRow == null) {
        break missingId;
      }

      id = R.id.languagesList;
      RecyclerView languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new SheetLanguagesSelectionBinding((LinearLayoutCompat) rootView, headerBackButton,
          headerTitle, languageConfirmButton, languageHeaderRow, languagesList);
    }
    // Turns the integer id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
