/*
 * Binds the fragment_create layout, whose top-level view is a ScrollView, to typed fields. The
 * inflate overloads build the tree and hand its root to bind. bind looks up twelve descendants by
 * ID in a fixed order and throws a NullPointerException naming the first one absent. The
 * thirteenth field, rlContainer, is the root itself and is not looked up. A successful bind yields
 * an instance whose public final fields all point into the same tree that getRoot returns.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object stored in rlContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout camerasThumbContent;

  @NonNull
  public final MaterialButton cancelCreateButton;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final AppCompatImageButton faqButton;

  @NonNull
  public final AppCompatImageView imgContinue;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Same object as rootView, because bind assigns the root here. Changes made through rlContainer
   * or through getRoot() therefore act on one view.
   */
  @NonNull
  public final ScrollView rlContainer;

  @NonNull
  public final LinearLayoutCompat rlContinue;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlPov;

  @NonNull
  public final AppCompatImageView thumbPhonesLeft;

  @NonNull
  public final AppCompatImageView thumbPhonesRight;

  @NonNull
  public final MaterialTextView tvContinue;

  /**
   * Private, so only bind creates instances, after all twelve lookups have succeeded.
   */
  private FragmentCreateBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout camerasThumbContent, @NonNull MaterialButton cancelCreateButton,
      @NonNull EditText edtInput, @NonNull AppCompatImageButton faqButton,
      @NonNull AppCompatImageView imgContinue, @NonNull AppCompatImageView logoImage,
      @NonNull ScrollView rlContainer, @NonNull LinearLayoutCompat rlContinue,
      @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlPov,
      @NonNull AppCompatImageView thumbPhonesLeft, @NonNull AppCompatImageView thumbPhonesRight,
      @NonNull MaterialTextView tvContinue) {
    this.rootView = rootView;
    this.camerasThumbContent = camerasThumbContent;
    this.cancelCreateButton = cancelCreateButton;
    this.edtInput = edtInput;
    this.faqButton = faqButton;
    this.imgContinue = imgContinue;
    this.logoImage = logoImage;
    this.rlContainer = rlContainer;
    this.rlContinue = rlContinue;
    this.rlInput = rlInput;
    this.rlPov = rlPov;
    this.thumbPhonesLeft = thumbPhonesLeft;
    this.thumbPhonesRight = thumbPhonesRight;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout parameters until the
    // caller adds the root to a container with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is this layout's root, which is what bind
    // expects. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    // Precondition: with attachToParent true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on an early exit it names the view that was missing and not
    // one found earlier.
    int id;
    missingId: {
      id = R.id.camerasThumbContent;
      ConstraintLayout camerasThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (camerasThumbContent == null) {
        // Breaking out skips every later lookup. For example, if both edtInput and tvContinue are
        // absent, only edtInput is reported.
        break missingId;
      }

      id = R.id.cancelCreateButton;
      MaterialButton cancelCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCreateButton == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.faqButton;
      AppCompatImageButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.imgContinue;
      AppCompatImageView imgContinue = ViewBindings.findChildViewById(rootView, id);
      if (imgContinue == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root carries this ID itself, and findChildViewById searches only the root's
      // descendants, so the root is cast instead of looked up. This cast runs before the last six
      // lookups. A root that is not a ScrollView therefore raises a ClassCastException here, even
      // when a later view is also missing.
      ScrollView rlContainer = (ScrollView) rootView;

      id = R.id.rlContinue;
      LinearLayoutCompat rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlPov;
      RelativeLayout rlPov = ViewBindings.findChildViewById(rootView, id);
      if (rlPov == null) {
        break missingId;
      }

      id = R.id.thumbPhonesLeft;
      AppCompatImageView thumbPhonesLeft = ViewBindings.findChildViewById(rootView, id);
      if (thumbPhonesLeft == null) {
        break missingId;
      }

      id = R.id.thumbPhonesRight;
      AppCompatImageView thumbPhonesRight = ViewBindings.findChildViewById(rootView, id);
      if (thumbPhonesRight == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      MaterialTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once control reaches
      // here.
      return new FragmentCreateBinding((ScrollView) rootView, camerasThumbContent, cancelCreateButton,
          edtInput, faqButton, imgContinue, logoImage, rlContainer, rlContinue, rlInput, rlPov,
          thumbPhonesLeft, thumbPhonesRight, tvContinue);
    }
    // Converts the numeric ID into its full resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
