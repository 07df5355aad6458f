/*
 * Binds the bottom_sheet_export_files layout to typed fields. inflate creates the view tree, and
 * bind looks up five required children by resource ID in a fixed order, then builds an instance
 * through the private constructor. The first missing child ends bind with a NullPointerException
 * carrying its resource name.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tallaria.pov.R;

public final class BottomSheetExportFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exportCancelButton;

  @NonNull
  public final AppCompatTextView exportCount;

  /**
   * Typed as CircularProgressIndicator, so the view found under this ID must be of that class. A
   * different class surfaces as a ClassCastException where the lookup result is assigned.
   */
  @NonNull
  public final CircularProgressIndicator exportLoader;

  @NonNull
  public final AppCompatTextView exportSubtitle;

  @NonNull
  public final AppCompatTextView exportTitle;

  private BottomSheetExportFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exportCancelButton, @NonNull AppCompatTextView exportCount,
      @NonNull CircularProgressIndicator exportLoader,
      @NonNull AppCompatTextView exportSubtitle, @NonNull AppCompatTextView exportTitle) {
    this.rootView = rootView;
    this.exportCancelButton = exportCancelButton;
    this.exportCount = exportCount;
    this.exportLoader = exportLoader;
    this.exportSubtitle = exportSubtitle;
    this.exportTitle = exportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExportFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExportFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_export_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExportFilesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Lookups stop at the first null result, so later views are never searched once one is
      // missing.
      id = R.id.exportCancelButton;
      MaterialButton exportCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (exportCancelButton == null) {
        break missingId;
      }

      id = R.id.exportCount;
      AppCompatTextView exportCount = ViewBindings.findChildViewById(rootView, id);
      if (exportCount == null) {
        break missingId;
      }

      id = R.id.exportLoader;
      CircularProgressIndicator exportLoader = ViewBindings.findChildViewById(rootView, id);
      if (exportLoader == null) {
        break missingId;
      }

      id = R.id.exportSubtitle;
      AppCompatTextView exportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exportSubtitle == null) {
        break missingId;
      }

      id = R.id.exportTitle;
      AppCompatTextView exportTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the cast fails otherwise, even when all five
      // children exist.
      return new BottomSheetExportFilesBinding((ConstraintLayout) rootView, exportCancelButton,
          exportCount, exportLoader, exportSubtitle, exportTitle);
    }
    // For example, a layout lacking exportSubtitle passes the first three lookups, leaves id at
    // R.id.exportSubtitle, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
