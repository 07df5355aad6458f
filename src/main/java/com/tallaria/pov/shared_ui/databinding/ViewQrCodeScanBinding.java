/*
 * Binds a constraint-layout screen that holds a confirm button, a text label and a CodeScannerView
 * from the code-scanner library. inflate creates the layout, attaches it on request, and passes
 * the root to bind. bind finds the button, then the label, then the scanner view by ID. It builds
 * the binding only if all three are present, and otherwise throws with the name of the first ID it
 * could not find.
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

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.shared_ui.R;

public final class ViewQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton scanConfirmButton;

  @NonNull
  public final MaterialTextView scanTextLabel;

  /**
   * Typed as the scanner library's view, so the layout must declare that class for the lookup's
   * generic cast to succeed.
   */
  @NonNull
  public final CodeScannerView scannerView;

  private ViewQrCodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton scanConfirmButton, @NonNull MaterialTextView scanTextLabel,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.scanConfirmButton = scanConfirmButton;
    this.scanTextLabel = scanTextLabel;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; addView below performs the actual
    // attachment.
    View root = inflater.inflate(R.layout.view_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrCodeScanBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup the same exit, with id holding the ID that was
    // not found.
    missingId: {
      id = R.id.scanConfirmButton;
      MaterialButton scanConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (scanConfirmButton == null) {
        break missingId;
      }

      id = R.id.scanTextLabel;
      MaterialTextView scanTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanTextLabel == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // The result is assigned to CodeScannerView through the lookup's generic return type, so a
      // view with this ID of another class would throw ClassCastException here.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ViewQrCodeScanBinding((ConstraintLayout) rootView, scanConfirmButton,
          scanTextLabel, scannerView);
    }
    // Names the missing view by its resource name, for example the scanner view's ID when only
    // that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
