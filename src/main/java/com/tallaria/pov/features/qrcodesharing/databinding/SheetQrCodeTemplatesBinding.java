/*
 * Wraps one inflated sheet layout and keeps direct references to its twelve named child views, so
 * callers need no repeated lookups. Both inflate overloads build the view tree from
 * R.layout.sheet_qr_code_templates and pass it to bind. bind resolves every child by ID and throws
 * a NullPointerException naming the first one it cannot find. Only when all twelve are found does
 * it create the binding. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.qrcodesharing.R;

public final class SheetQrCodeTemplatesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView baseTemplatesList;

  @NonNull
  public final AppCompatImageView baseTemplatesLockIcon;

  @NonNull
  public final MaterialTextView baseTemplatesTitleText;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView footerAvailableText;

  @NonNull
  public final RecyclerView goldTemplatesList;

  @NonNull
  public final AppCompatImageView goldTemplatesLockIcon;

  @NonNull
  public final MaterialTextView goldTemplatesTitleText;

  @NonNull
  public final View grabberView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that no child view
   * argument is null.
   */
  private SheetQrCodeTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView baseTemplatesList, @NonNull AppCompatImageView baseTemplatesLockIcon,
      @NonNull MaterialTextView baseTemplatesTitleText, @NonNull MaterialButton dismissButton,
      @NonNull View dividerView, @NonNull MaterialTextView footerAvailableText,
      @NonNull RecyclerView goldTemplatesList, @NonNull AppCompatImageView goldTemplatesLockIcon,
      @NonNull MaterialTextView goldTemplatesTitleText, @NonNull View grabberView,
      @NonNull MaterialTextView headerText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.baseTemplatesList = baseTemplatesList;
    this.baseTemplatesLockIcon = baseTemplatesLockIcon;
    this.baseTemplatesTitleText = baseTemplatesTitleText;
    this.dismissButton = dismissButton;
    this.dividerView = dividerView;
    this.footerAvailableText = footerAvailableText;
    this.goldTemplatesList = goldTemplatesList;
    this.goldTemplatesLockIcon = goldTemplatesLockIcon;
    this.goldTemplatesTitleText = goldTemplatesTitleText;
    this.grabberView = grabberView;
    this.headerText = headerText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the returned root is left
   * detached for the caller to add.
   */
  @NonNull
  public static SheetQrCodeTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetQrCodeTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.sheet_qr_code_templates, parent, false);
    // When attachToParent is true, parent has to be non-null despite its annotation, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree inflated elsewhere; each child is searched for beneath
   * rootView, not on rootView itself.
   */
  @NonNull
  public static SheetQrCodeTemplatesBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block. Control skips the constructor call and
    // reaches the throw with id still set to the ID just tried.
    missingId: {
      id = R.id.baseTemplatesList;
      RecyclerView baseTemplatesList = ViewBindings.findChildViewById(rootView, id);
      if (baseTemplatesList == null) {
        break missingId;
      }

      // Example: if baseTemplatesList is found but this lookup returns null, id is
      // R.id.baseTemplatesLockIcon at the break, so that name appears in the message.
      id = R.id.baseTemplatesLockIcon;
      AppCompatImageView baseTemplatesLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseTemplatesLockIcon == null) {
        break missingId;
      }

      id = R.id.baseTemplatesTitleText;
      MaterialTextView baseTemplatesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (baseTemplatesTitleText == null) {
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

      id = R.id.footerAvailableText;
      MaterialTextView footerAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (footerAvailableText == null) {
        break missingId;
      }

      id = R.id.goldTemplatesList;
      RecyclerView goldTemplatesList = ViewBindings.findChildViewById(rootView, id);
      if (goldTemplatesList == null) {
        break missingId;
      }

      id = R.id.goldTemplatesLockIcon;
      AppCompatImageView goldTemplatesLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldTemplatesLockIcon == null) {
        break missingId;
      }

      id = R.id.goldTemplatesTitleText;
      MaterialTextView goldTemplatesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goldTemplatesTitleText == null) {
        break missingId;
      }

      id = R.id.grabberView;
      View grabberView = ViewBindings.findChildViewById(rootView, id);
      if (grabberView == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Checked last; reordering these steps changes which ID is reported when more than one view
      // is absent.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new SheetQrCodeTemplatesBinding((ConstraintLayout) rootView, baseTemplatesList,
          baseTemplatesLockIcon, baseTemplatesTitleText, dismissButton, dividerView,
          footerAvailableText, goldTemplatesList, goldTemplatesLockIcon, goldTemplatesTitleText,
          grabberView, headerText, scrollView);
    }
    // getResourceName turns the int ID into its package:id/name form, for example ending in
    // id/scrollView, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
