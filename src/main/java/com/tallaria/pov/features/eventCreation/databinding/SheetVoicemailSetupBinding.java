/*
 * Wraps the voicemail-setup sheet layout, whose root is a ConstraintLayout, in an object whose
 * public final fields hold each required child view, so callers need no repeated lookups. Both
 * inflate overloads end in bind, and callers who already have the root view can call bind
 * directly. bind resolves every child by ID in a fixed order and builds the object only when all
 * of them are found. Otherwise it throws, naming the first absent ID.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null:
 * bind throws before reaching the constructor if any lookup returns null.
 */
public final class SheetVoicemailSetupBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as ViewBinding requires; it is the same view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialTextView doneLabel;

  @NonNull
  public final View grabberView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final MaterialButton openInboxButton;

  @NonNull
  public final FrameLayout openInboxButtonContainer;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ConstraintLayout previewContent;

  @NonNull
  public final MaterialTextView previewLabel;

  @NonNull
  public final MaterialTextView previewName;

  @NonNull
  public final ShapeableImageView previewThumbnail;

  @NonNull
  public final MaterialButton setupGreetingButton;

  @NonNull
  public final CircularProgressIndicator setupGreetingProgress;

  /**
   * Only stores references and does no lookup or validation, so it relies on bind having checked
   * every view first.
   */
  private SheetVoicemailSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonRow, @NonNull MaterialButton dismissButton,
      @NonNull MaterialTextView doneLabel, @NonNull View grabberView,
      @NonNull View headerDivider, @NonNull MaterialTextView headerTitle,
      @NonNull MaterialButton openInboxButton,
      @NonNull FrameLayout openInboxButtonContainer,
      @NonNull TextInputEditText phoneNumberInput,
      @NonNull FrameLayout previewContainer, @NonNull ConstraintLayout previewContent,
      @NonNull MaterialTextView previewLabel, @NonNull MaterialTextView previewName,
      @NonNull ShapeableImageView previewThumbnail,
      @NonNull MaterialButton setupGreetingButton,
      @NonNull CircularProgressIndicator setupGreetingProgress) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.dismissButton = dismissButton;
    this.doneLabel = doneLabel;
    this.grabberView = grabberView;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.openInboxButton = openInboxButton;
    this.openInboxButtonContainer = openInboxButtonContainer;
    this.phoneNumberInput = phoneNumberInput;
    this.previewContainer = previewContainer;
    this.previewContent = previewContent;
    this.previewLabel = previewLabel;
    this.previewName = previewName;
    this.previewThumbnail = previewThumbnail;
    this.setupGreetingButton = setupGreetingButton;
    this.setupGreetingProgress = setupGreetingProgress;
  }

  /**
   * The ConstraintLayout return type narrows the plain View declared by ViewBinding, so callers
   * get the root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container and stays unattached.
   */
  @NonNull
  public static SheetVoicemailSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVoicemailSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return the
    // parent instead of the layout's root, and bind needs the root. The parent is still passed so
    // the root's layout attributes produce matching layout params.
    View root = inflater.inflate(R.layout.sheet_voicemail_setup, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVoicemailSetupBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it holds exactly the ID of the first
    // view that was not found.
    int id;
    // Each successful lookup falls through to the next. The first null breaks out of this labeled
    // block straight to the exception below and skips the remaining lookups. The label and the
    // later local variable share the name missingId legally, because Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.doneLabel;
      MaterialTextView doneLabel = ViewBindings.findChildViewById(rootView, id);
      if (doneLabel == null) {
        break missingId;
      }

      id = R.id.grabberView;
      View grabberView = ViewBindings.findChildViewById(rootView, id);
      if (grabberView == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.openInboxButton;
      MaterialButton openInboxButton = ViewBindings.findChildViewById(rootView, id);
      if (openInboxButton == null) {
        break missingId;
      }

      id = R.id.openInboxButtonContainer;
      FrameLayout openInboxButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (openInboxButtonContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewContent;
      ConstraintLayout previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.previewLabel;
      MaterialTextView previewLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewLabel == null) {
        break missingId;
      }

      id = R.id.previewName;
      MaterialTextView previewName = ViewBindings.findChildViewById(rootView, id);
      if (previewName == null) {
        break missingId;
      }

      id = R.id.previewThumbnail;
      ShapeableImageView previewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (previewThumbnail == null) {
        break missingId;
      }

      id = R.id.setupGreetingButton;
      MaterialButton setupGreetingButton = ViewBindings.findChildViewById(rootView, id);
      if (setupGreetingButton == null) {
        break missingId;
      }

      id = R.id.setupGreetingProgress;
      CircularProgressIndicator setupGreetingProgress = ViewBindings.findChildViewById(rootView, id);
      if (setupGreetingProgress == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new SheetVoicemailSetupBinding((ConstraintLayout) rootView, buttonRow, dismissButton,
          doneLabel, grabberView, headerDivider, headerTitle, openInboxButton,
          openInboxButtonContainer, phoneNumberInput, previewContainer, previewContent,
          previewLabel, previewName, previewThumbnail, setupGreetingButton,
          setupGreetingProgress);
    }
    // Example: if dismissButton is absent, id still equals R.id.dismissButton, so the message ends
    // with its full resource name in package:id/dismissButton form. getResourceName itself throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully bound object or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
