/*
 * Binds the activity_landing layout to typed fields. The inflate methods create the view tree and
 * pass its root to bind, which finds nine required children by resource ID in a fixed order and
 * builds an instance through the private constructor. No included layouts are involved, so every
 * field is a plain view reference. A missing child stops bind with a NullPointerException naming
 * the first such ID, and the root must be a ConstraintLayout for the final cast to succeed.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class ActivityLandingBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot. It is the same object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button is searched for in the whole tree under the root, so whether it sits inside this
   * container does not affect its lookup.
   */
  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final MaterialButton createEventButton;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final MaterialTextView landingMessageText;

  @NonNull
  public final AppCompatImageView povLogoImage;

  @NonNull
  public final MaterialButton scanCodeButton;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final MaterialButton termsAndConditionsButton;

  @NonNull
  public final ConstraintLayout thumbnailContent;

  private ActivityLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsContainer, @NonNull MaterialButton createEventButton,
      @NonNull AppCompatImageView helpButton, @NonNull MaterialTextView landingMessageText,
      @NonNull AppCompatImageView povLogoImage, @NonNull MaterialButton scanCodeButton,
      @NonNull MaterialButton signInButton, @NonNull MaterialButton termsAndConditionsButton,
      @NonNull ConstraintLayout thumbnailContent) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.createEventButton = createEventButton;
    this.helpButton = helpButton;
    this.landingMessageText = landingMessageText;
    this.povLogoImage = povLogoImage;
    this.scanCodeButton = scanCodeButton;
    this.signInButton = signInButton;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.thumbnailContent = thumbnailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to inflate. The parent only supplies layout parameters, and
    // the manual addView below requires it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched for, which the
      // code after the block uses to name a missing view.
      id = R.id.buttonsContainer;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.createEventButton;
      MaterialButton createEventButton = ViewBindings.findChildViewById(rootView, id);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      AppCompatImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.landingMessageText;
      MaterialTextView landingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (landingMessageText == null) {
        break missingId;
      }

      id = R.id.povLogoImage;
      AppCompatImageView povLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (povLogoImage == null) {
        break missingId;
      }

      id = R.id.scanCodeButton;
      MaterialButton scanCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsButton;
      MaterialButton termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.thumbnailContent;
      ConstraintLayout thumbnailContent = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so the new instance never has a null
      // field.
      return new ActivityLandingBinding((ConstraintLayout) rootView, buttonsContainer,
          createEventButton, helpButton, landingMessageText, povLogoImage, scanCodeButton,
          signInButton, termsAndConditionsButton, thumbnailContent);
    }
    // For example, if signInButton is missing, the six earlier lookups succeed, id is
    // R.id.signInButton, and the message is the fixed prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
