/*
 * Binds the view_scheduled_event_login layout, holding typed references to seventeen descendant
 * views and the ConstraintLayout root. inflate builds the tree from the resource and passes it to
 * bind. bind resolves each view by id beneath the root, in the order the fields are declared, so a
 * binding exists only when all seventeen views are present. The fields never change after
 * construction, so the same view objects are returned for the life of the binding.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class ViewScheduledEventLoginBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot; all the public fields below are found inside this
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundLeft;

  @NonNull
  public final AppCompatImageView backgroundRight;

  @NonNull
  public final ProgressBar buttonLoader;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressBar contentLoader;

  @NonNull
  public final AppCompatImageView icGoogle;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout loginAuthContainer;

  @NonNull
  public final ShapeableImageView loginEventBackground;

  /**
   * A ConstraintLayout Group is a child view found by id like the others. Changing its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group loginEventContentGroup;

  @NonNull
  public final TextView loginEventTitle;

  @NonNull
  public final AppCompatImageButton loginHelpButton;

  @NonNull
  public final AppCompatTextView loginJoinLabel;

  @NonNull
  public final AppCompatImageView loginPOVIcon;

  @NonNull
  public final MaterialButton loginScanButton;

  @NonNull
  public final ConstraintLayout loginScanContainer;

  @NonNull
  public final MaterialTextView loginTermsText;

  /**
   * Only bind invokes this, after all seventeen lookups have returned views, so no argument is
   * null.
   */
  private ViewScheduledEventLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundLeft, @NonNull AppCompatImageView backgroundRight,
      @NonNull ProgressBar buttonLoader, @NonNull TextView buttonText,
      @NonNull ProgressBar contentLoader, @NonNull AppCompatImageView icGoogle,
      @NonNull AppCompatImageView ivBackground, @NonNull ConstraintLayout loginAuthContainer,
      @NonNull ShapeableImageView loginEventBackground, @NonNull Group loginEventContentGroup,
      @NonNull TextView loginEventTitle, @NonNull AppCompatImageButton loginHelpButton,
      @NonNull AppCompatTextView loginJoinLabel, @NonNull AppCompatImageView loginPOVIcon,
      @NonNull MaterialButton loginScanButton, @NonNull ConstraintLayout loginScanContainer,
      @NonNull MaterialTextView loginTermsText) {
    this.rootView = rootView;
    this.backgroundLeft = backgroundLeft;
    this.backgroundRight = backgroundRight;
    this.buttonLoader = buttonLoader;
    this.buttonText = buttonText;
    this.contentLoader = contentLoader;
    this.icGoogle = icGoogle;
    this.ivBackground = ivBackground;
    this.loginAuthContainer = loginAuthContainer;
    this.loginEventBackground = loginEventBackground;
    this.loginEventContentGroup = loginEventContentGroup;
    this.loginEventTitle = loginEventTitle;
    this.loginHelpButton = loginHelpButton;
    this.loginJoinLabel = loginJoinLabel;
    this.loginPOVIcon = loginPOVIcon;
    this.loginScanButton = loginScanButton;
    this.loginScanContainer = loginScanContainer;
    this.loginTermsText = loginTermsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, namely the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewScheduledEventLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form supplies no parent, so the root's layout_ attributes are not turned
    // into layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduledEventLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind must receive; with
    // true it would return the parent instead. A parent, when given, still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.view_scheduled_event_login, parent, false);
    if (attachToParent) {
      // Attaching happens here, only when requested, and requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduledEventLoginBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view in the error.
    int id;
    // Lookups stop at the first null. For example, if background_left and background_right exist
    // but buttonLoader does not, id ends as R.id.buttonLoader, and the remaining fourteen ids are
    // never checked.
    missingId: {
      id = R.id.background_left;
      AppCompatImageView backgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLeft == null) {
        break missingId;
      }

      id = R.id.background_right;
      AppCompatImageView backgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRight == null) {
        break missingId;
      }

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

      id = R.id.contentLoader;
      ProgressBar contentLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.ic_google;
      AppCompatImageView icGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icGoogle == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loginAuthContainer;
      ConstraintLayout loginAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthContainer == null) {
        break missingId;
      }

      id = R.id.loginEventBackground;
      ShapeableImageView loginEventBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginEventBackground == null) {
        break missingId;
      }

      id = R.id.loginEventContentGroup;
      Group loginEventContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginEventContentGroup == null) {
        break missingId;
      }

      id = R.id.loginEventTitle;
      TextView loginEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginEventTitle == null) {
        break missingId;
      }

      id = R.id.loginHelpButton;
      AppCompatImageButton loginHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpButton == null) {
        break missingId;
      }

      id = R.id.loginJoinLabel;
      AppCompatTextView loginJoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginJoinLabel == null) {
        break missingId;
      }

      id = R.id.loginPOVIcon;
      AppCompatImageView loginPOVIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPOVIcon == null) {
        break missingId;
      }

      id = R.id.loginScanButton;
      MaterialButton loginScanButton = ViewBindings.findChildViewById(rootView, id);
      if (loginScanButton == null) {
        break missingId;
      }

      id = R.id.loginScanContainer;
      ConstraintLayout loginScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginScanContainer == null) {
        break missingId;
      }

      id = R.id.loginTermsText;
      MaterialTextView loginTermsText = ViewBindings.findChildViewById(rootView, id);
      if (loginTermsText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other root type.
      return new ViewScheduledEventLoginBinding((ConstraintLayout) rootView, backgroundLeft,
          backgroundRight, buttonLoader, buttonText, contentLoader, icGoogle, ivBackground,
          loginAuthContainer, loginEventBackground, loginEventContentGroup, loginEventTitle,
          loginHelpButton, loginJoinLabel, loginPOVIcon, loginScanButton, loginScanContainer,
          loginTermsText);
    }
    // getResourceName turns the last assigned id, the one whose view was missing, into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so callers never
    // see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
