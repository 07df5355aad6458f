/*
 * Wraps the dialog_generate_qr layout, whose root is a LinearLayout, and keeps typed references to
 * thirteen of its child views. Two of them are ShapeableImageView and one, tvPublish, is a
 * RelativeLayout. Each inflate overload builds the tree from R.layout.dialog_generate_qr and
 * delegates to bind. bind looks up each child by ID in declaration order and constructs the
 * binding only if none is missing. Otherwise it throws a NullPointerException naming the first
 * absent ID, so a mismatch between this class and the layout shows up as soon as the dialog is
 * bound.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaria.pov.features.eventCreation.R;

/**
 * The constructor is private, so bind is the single path that creates instances, and each field is
 * assigned once.
 */
public final class DialogGenerateQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as the Material ShapeableImageView, so the view at this ID must be that class or a
   * subclass. A plain ImageView there would make the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgBackgroundFake;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgQrFake;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSwitchBackground;

  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final RelativeLayout rlQrFake;

  @NonNull
  public final TextView tvFinish;

  /**
   * Held as a RelativeLayout, not a TextView, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout tvPublish;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields. bind has already done every null check, so the arguments arrive non-null
   * and in the declared order.
   */
  private DialogGenerateQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ShapeableImageView imgBackground,
      @NonNull ShapeableImageView imgBackgroundFake, @NonNull ImageView imgQr,
      @NonNull ImageView imgQrFake, @NonNull ImageView imgShare,
      @NonNull ImageView imgSwitchBackground, @NonNull RelativeLayout rlQr,
      @NonNull RelativeLayout rlQrFake, @NonNull TextView tvFinish,
      @NonNull RelativeLayout tvPublish, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.imgBackgroundFake = imgBackgroundFake;
    this.imgQr = imgQr;
    this.imgQrFake = imgQrFake;
    this.imgShare = imgShare;
    this.imgSwitchBackground = imgSwitchBackground;
    this.rlQr = rlQr;
    this.rlQrFake = rlQrFake;
    this.tvFinish = tvFinish;
    this.tvPublish = tvPublish;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * are not resolved against a container.
   */
  @NonNull
  public static DialogGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_generate_qr, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure. For example, if imgQr were missing,
   * the six later IDs would never be searched and only imgQr would be reported.
   */
  @NonNull
  public static DialogGenerateQrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path,
    // with id left at the failing lookup.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBackgroundFake;
      ShapeableImageView imgBackgroundFake = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundFake == null) {
        break missingId;
      }

      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.imgQrFake;
      ImageView imgQrFake = ViewBindings.findChildViewById(rootView, id);
      if (imgQrFake == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSwitchBackground;
      ImageView imgSwitchBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchBackground == null) {
        break missingId;
      }

      id = R.id.rlQr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.rlQrFake;
      RelativeLayout rlQrFake = ViewBindings.findChildViewById(rootView, id);
      if (rlQrFake == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The generic lookup is assigned to a RelativeLayout here, so the layout must declare this
      // ID on a RelativeLayout-compatible view.
      id = R.id.tvPublish;
      RelativeLayout tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. The cast demands a LinearLayout
      // root, otherwise a ClassCastException is thrown rather than the missing-view error.
      return new DialogGenerateQrBinding((LinearLayout) rootView, imgBack, imgBackground,
          imgBackgroundFake, imgQr, imgQrFake, imgShare, imgSwitchBackground, rlQr, rlQrFake,
          tvFinish, tvPublish, tvSubtitle, tvTitle);
    }
    // Converts the failed numeric ID to its full resource name, so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
