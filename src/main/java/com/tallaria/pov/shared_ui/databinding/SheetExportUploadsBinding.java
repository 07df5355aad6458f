/*
 * Gives typed access to a constraint-layout sheet holding a cancel button, a count text, a
 * circular progress indicator, a subtitle and a title. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and always passes the root to bind. bind looks up each
 * child by ID in a fixed order. It builds the binding only when all five are found; otherwise it
 * throws for the first ID that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.shared_ui.R;

public final class SheetExportUploadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exportSheetCancelButton;

  @NonNull
  public final MaterialTextView exportSheetCount;

  @NonNull
  public final CircularProgressIndicator exportSheetLoader;

  @NonNull
  public final MaterialTextView exportSheetSubtitle;

  @NonNull
  public final MaterialTextView exportSheetTitle;

  private SheetExportUploadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exportSheetCancelButton,
      @NonNull MaterialTextView exportSheetCount,
      @NonNull CircularProgressIndicator exportSheetLoader,
      @NonNull MaterialTextView exportSheetSubtitle,
      @NonNull MaterialTextView exportSheetTitle) {
    this.rootView = rootView;
    this.exportSheetCancelButton = exportSheetCancelButton;
    this.exportSheetCount = exportSheetCount;
    this.exportSheetLoader = exportSheetLoader;
    this.exportSheetSubtitle = exportSheetSubtitle;
    this.exportSheetTitle = exportSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetExportUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExportUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately still lets the parent supply layout
    // parameters for the root, while the caller's flag decides whether the root is actually
    // attached.
    View root = inflater.inflate(R.layout.sheet_export_uploads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExportUploadsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup. Each break leaves id holding
    // the ID that was not found, and the code after the block turns that ID into an error.
    missingId: {
      id = R.id.exportSheetCancelButton;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches, which is the signal each break tests.
      MaterialButton exportSheetCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (exportSheetCancelButton == null) {
        break missingId;
      }

      id = R.id.exportSheetCount;
      MaterialTextView exportSheetCount = ViewBindings.findChildViewById(rootView, id);
      if (exportSheetCount == null) {
        break missingId;
      }

      id = R.id.exportSheetLoader;
      CircularProgressIndicator exportSheetLoader = ViewBindings.findChildViewById(rootView, id);
      if (exportSheetLoader == null) {
        break missingId;
      }

      id = R.id.exportSheetSubtitle;
      MaterialTextView exportSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exportSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.exportSheetTitle;
      MaterialTextView exportSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportSheetTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new SheetExportUploadsBinding((ConstraintLayout) rootView, exportSheetCancelButton,
          exportSheetCount, exportSheetLoader, exportSheetSubtitle, exportSheetTitle);
    }
    // If every view but the title is present, id still holds R.id.exportSheetTitle at this point,
    // and getResourceName turns it into the full resource name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
