/*
 * Binds the view_instant_event_login layout: a ConstraintLayout root with two AppCompatImageViews,
 * four AppCompatTextViews, a ProgressBar and two MaterialButtons. inflate builds the tree and
 * calls bind, and callers that already hold an inflated root can call bind themselves. bind
 * resolves all nine children by id in a fixed order and only then builds the binding. A caller
 * therefore gets either every field non-null or an exception.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tallaria.pov.R;

public final class ViewInstantEventLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loginBackground;

  @NonNull
  public final AppCompatTextView loginEventTitle;

  @NonNull
  public final AppCompatTextView loginJoinLabel;

  @NonNull
  public final AppCompatTextView loginJoinedUsersText;

  @NonNull
  public final ProgressBar loginLoader;

  @NonNull
  public final AppCompatImageView loginPOVIcon;

  @NonNull
  public final MaterialButton loginScanButton;

  @NonNull
  public final MaterialButton loginSignInButton;

  @NonNull
  public final AppCompatTextView loginTermsText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ViewInstantEventLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loginBackground, @NonNull AppCompatTextView loginEventTitle,
      @NonNull AppCompatTextView loginJoinLabel, @NonNull AppCompatTextView loginJoinedUsersText,
      @NonNull ProgressBar loginLoader, @NonNull AppCompatImageView loginPOVIcon,
      @NonNull MaterialButton loginScanButton, @NonNull MaterialButton loginSignInButton,
      @NonNull AppCompatTextView loginTermsText) {
    this.rootView = rootView;
    this.loginBackground = loginBackground;
    this.loginEventTitle = loginEventTitle;
    this.loginJoinLabel = loginJoinLabel;
    this.loginJoinedUsersText = loginJoinedUsersText;
    this.loginLoader = loginLoader;
    this.loginPOVIcon = loginPOVIcon;
    this.loginScanButton = loginScanButton;
    this.loginSignInButton = loginSignInButton;
    this.loginTermsText = loginTermsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantEventLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantEventLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attach is always false. The addView below
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_instant_event_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantEventLoginBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Lookups run in field order. If both loginBackground and loginTermsText are absent, only
      // loginBackground's id is reported, because the first break ends the block.
      id = R.id.loginBackground;
      AppCompatImageView loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.loginEventTitle;
      AppCompatTextView loginEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginEventTitle == null) {
        break missingId;
      }

      id = R.id.loginJoinLabel;
      AppCompatTextView loginJoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginJoinLabel == null) {
        break missingId;
      }

      id = R.id.loginJoinedUsersText;
      AppCompatTextView loginJoinedUsersText = ViewBindings.findChildViewById(rootView, id);
      if (loginJoinedUsersText == null) {
        break missingId;
      }

      id = R.id.loginLoader;
      // This is a plain platform ProgressBar. The generic lookup casts to the declared type, so a
      // view with this id of another class would fail with ClassCastException at this assignment.
      ProgressBar loginLoader = ViewBindings.findChildViewById(rootView, id);
      if (loginLoader == null) {
        break missingId;
      }

      id = R.id.loginPOVIcon;
      // Each failed lookup leaves id set to the value just assigned, which is how the error below
      // knows which view is absent.
      AppCompatImageView loginPOVIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPOVIcon == null) {
        break missingId;
      }

      id = R.id.loginScanButton;
      MaterialButton loginScanButton = ViewBindings.findChildViewById(rootView, id);
      if (loginScanButton == null) {
        break missingId;
      }

      id = R.id.loginSignInButton;
      MaterialButton loginSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignInButton == null) {
        break missingId;
      }

      id = R.id.loginTermsText;
      AppCompatTextView loginTermsText = ViewBindings.findChildViewById(rootView, id);
      if (loginTermsText == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found. A root that is not a
      // ConstraintLayout therefore fails here rather than with the missing-view message.
      return new ViewInstantEventLoginBinding((ConstraintLayout) rootView, loginBackground,
          loginEventTitle, loginJoinLabel, loginJoinedUsersText, loginLoader, loginPOVIcon,
          loginScanButton, loginSignInButton, loginTermsText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
