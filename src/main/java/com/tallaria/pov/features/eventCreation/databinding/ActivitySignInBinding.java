/*
 * Wraps the sign-in layout, whose root is a LinearLayout, and exposes seven of its descendant
 * views as final fields. Callers either use inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already have. bind looks up each view by id in field order. It
 * then either builds the holder or throws a NullPointerException naming the first id it could not
 * find. The fields are never reassigned, so a holder stays tied to the one view tree it was built
 * from.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;

/**
 * Holds only view references and no other state; its constructor is private, so bind is the only
 * way to get an instance.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar buttonLoader;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final AppCompatImageView icGoogle;

  @NonNull
  public final ConstraintLayout loginAuthContainer;

  @NonNull
  public final AppCompatImageView phonesLeftImage;

  @NonNull
  public final AppCompatImageView phonesRightImage;

  @NonNull
  public final LinearLayoutCompat rlOtherSignIn;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonLoader, @NonNull TextView buttonText,
      @NonNull AppCompatImageView icGoogle, @NonNull ConstraintLayout loginAuthContainer,
      @NonNull AppCompatImageView phonesLeftImage,
      @NonNull AppCompatImageView phonesRightImage,
      @NonNull LinearLayoutCompat rlOtherSignIn) {
    this.rootView = rootView;
    this.buttonLoader = buttonLoader;
    this.buttonText = buttonText;
    this.icGoogle = icGoogle;
    this.loginAuthContainer = loginAuthContainer;
    this.phonesLeftImage = phonesLeftImage;
    this.phonesRightImage = phonesRightImage;
    this.rlOtherSignIn = rlOtherSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root that bind must
    // search and cast, not the parent. Attaching happens separately below, which means
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.buttonLoader;
      ProgressBar buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.ic_google;
      AppCompatImageView icGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icGoogle == null) {
        break missingId;
      }

      id = R.id.loginAuthContainer;
      ConstraintLayout loginAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthContainer == null) {
        break missingId;
      }

      id = R.id.phonesLeftImage;
      AppCompatImageView phonesLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (phonesLeftImage == null) {
        break missingId;
      }

      id = R.id.phonesRightImage;
      AppCompatImageView phonesRightImage = ViewBindings.findChildViewById(rootView, id);
      if (phonesRightImage == null) {
        break missingId;
      }

      id = R.id.rlOtherSignIn;
      LinearLayoutCompat rlOtherSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherSignIn == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another class throws
      // ClassCastException here even when all seven children exist.
      return new ActivitySignInBinding((LinearLayout) rootView, buttonLoader, buttonText, icGoogle,
          loginAuthContainer, phonesLeftImage, phonesRightImage, rlOtherSignIn);
    }
    // Only the first missing view is reported. With buttonText and ic_google both absent, the
    // second check breaks while id holds R.id.buttonText, so the message names buttonText.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
