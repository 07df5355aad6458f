/*
 * Gives typed access to the views of the fragment_setting layout, whose top-level view is a
 * RelativeLayout. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves seventeen descendants by ID, one after another, and stops at the first one it cannot
 * find with a NullPointerException carrying that view's resource name. Only when every lookup
 * succeeds does it build an instance whose public final fields reference those views. getRoot then
 * returns the top-level view for the caller to place.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the incoming root to RelativeLayout, so
   * another root type ends in a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton editProfileButton;

  /**
   * This field and the eleven RelativeLayout fields after it are resolved by ID only. Nothing here
   * checks anything about them beyond being non-null and assignable to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout languageButton;

  @NonNull
  public final RelativeLayout retryUploads;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlInstagram;

  @NonNull
  public final RelativeLayout rlLogOut;

  @NonNull
  public final RelativeLayout rlMailSupport;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlTermOfService;

  @NonNull
  public final RelativeLayout rlTextSupport;

  @NonNull
  public final RelativeLayout rlTwitter;

  @NonNull
  public final RelativeLayout sharingBlocksButton;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final AppCompatImageView userAvatarImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userUsernameText;

  /**
   * Private, so every instance comes from bind with all seventeen views already found and
   * non-null.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton editProfileButton, @NonNull RelativeLayout languageButton,
      @NonNull RelativeLayout retryUploads, @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlInstagram,
      @NonNull RelativeLayout rlLogOut, @NonNull RelativeLayout rlMailSupport,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlTermOfService,
      @NonNull RelativeLayout rlTextSupport, @NonNull RelativeLayout rlTwitter,
      @NonNull RelativeLayout sharingBlocksButton, @NonNull TextView tvHeader,
      @NonNull AppCompatImageView userAvatarImage, @NonNull TextView userNameText,
      @NonNull TextView userUsernameText) {
    this.rootView = rootView;
    this.editProfileButton = editProfileButton;
    this.languageButton = languageButton;
    this.retryUploads = retryUploads;
    this.rlCleanCache = rlCleanCache;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlInstagram = rlInstagram;
    this.rlLogOut = rlLogOut;
    this.rlMailSupport = rlMailSupport;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTermOfService = rlTermOfService;
    this.rlTextSupport = rlTextSupport;
    this.rlTwitter = rlTwitter;
    this.sharingBlocksButton = sharingBlocksButton;
    this.tvHeader = tvHeader;
    this.userAvatarImage = userAvatarImage;
    this.userNameText = userNameText;
    this.userUsernameText = userUsernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters and the caller supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind searches the
    // right tree. Attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Precondition: a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is reassigned before each lookup, so on an early exit it
    // names exactly the view that failed.
    int id;
    missingId: {
      id = R.id.editProfileButton;
      // findChildViewById returns a generic type inferred from this declaration. If a view with
      // this ID exists but has another type, a ClassCastException is thrown here, not the
      // missing-view exception.
      AppCompatImageButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        // Leaves the labeled block at once, so later lookups are skipped and only this first
        // missing ID is reported.
        break missingId;
      }

      id = R.id.languageButton;
      RelativeLayout languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.retryUploads;
      RelativeLayout retryUploads = ViewBindings.findChildViewById(rootView, id);
      if (retryUploads == null) {
        break missingId;
      }

      id = R.id.rlCleanCache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rlDeleteAccount;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rlInstagram;
      RelativeLayout rlInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rlInstagram == null) {
        break missingId;
      }

      id = R.id.rlLogOut;
      RelativeLayout rlLogOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLogOut == null) {
        break missingId;
      }

      id = R.id.rlMailSupport;
      RelativeLayout rlMailSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlMailSupport == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlTermOfService;
      RelativeLayout rlTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (rlTermOfService == null) {
        break missingId;
      }

      id = R.id.rlTextSupport;
      RelativeLayout rlTextSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSupport == null) {
        break missingId;
      }

      id = R.id.rlTwitter;
      RelativeLayout rlTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlTwitter == null) {
        break missingId;
      }

      id = R.id.sharingBlocksButton;
      RelativeLayout sharingBlocksButton = ViewBindings.findChildViewById(rootView, id);
      if (sharingBlocksButton == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.userAvatarImage;
      AppCompatImageView userAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userUsernameText;
      TextView userUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (userUsernameText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast of the root is the last
      // step that can still fail.
      return new FragmentSettingBinding((RelativeLayout) rootView, editProfileButton, languageButton,
          retryUploads, rlCleanCache, rlDeleteAccount, rlInstagram, rlLogOut, rlMailSupport,
          rlPrivacyPolicy, rlTermOfService, rlTextSupport, rlTwitter, sharingBlocksButton, tvHeader,
          userAvatarImage, userNameText, userUsernameText);
    }
    // getResourceName yields the package:type/entry form of the ID. Concatenating it produces a
    // message such as the prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
