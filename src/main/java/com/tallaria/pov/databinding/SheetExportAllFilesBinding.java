/*
 * Holds the cancel button, count, loader, subtitle and title of the sheet_export_all_files layout
 * in typed, final fields. inflate builds the layout and passes its root to bind. bind checks each
 * child in field order and throws, naming the first missing id; on success the binding keeps the
 * root for getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetExportAllFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exportSheetCancelButton;

  @NonNull
  public final MaterialTextView exportSheetCount;

  /**
   * Typed as CircularProgressIndicator, so callers can set progress or visibility on it without a
   * cast.
   */
  @NonNull
  public final CircularProgressIndicator exportSheetLoader;

  @NonNull
  public final MaterialTextView exportSheetSubtitle;

  @NonNull
  public final MaterialTextView exportSheetTitle;

  private SheetExportAllFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exportSheetCancelButton, @NonNull MaterialTextView exportSheetCount,
      @NonNull CircularProgressIndicator exportSheetLoader,
      @NonNull MaterialTextView exportSheetSubtitle, @NonNull MaterialTextView exportSheetTitle) {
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
  public static SheetExportAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExportAllFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so bind receives this root and not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_export_all_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExportAllFilesBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    // Checks run cancel button, count, loader, subtitle, title. For example, a layout lacking both
    // exportSheetLoader and exportSheetTitle reports exportSheetLoader.
    missingId: {
      id = R.id.exportSheetCancelButton;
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

      // Built only after all five lookups return non-null; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new SheetExportAllFilesBinding((ConstraintLayout) rootView, exportSheetCancelButton,
          exportSheetCount, exportSheetLoader, exportSheetSubtitle, exportSheetTitle);
    }
    // The message uses the full resource name of the recorded id. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved, and that replaces this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
