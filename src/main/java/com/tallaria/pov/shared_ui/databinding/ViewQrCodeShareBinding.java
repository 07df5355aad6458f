/*
 * Binds a LinearLayoutCompat screen that has thirteen required children: image views, relative
 * layouts and text views. inflate builds the layout, optionally attaches it to the parent, and
 * passes the root to bind. bind looks up every child by ID in a fixed order, from imgBack through
 * tvTitle. It builds the binding only if all of them exist; otherwise the first ID that fails is
 * turned into a resource name and thrown. Callers therefore get either a fully populated binding
 * or an exception, never a partial one.
 */
package com.tallaria.pov.shared_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.shared_ui.R;

public final class ViewQrCodeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgBackgroundFake;

  @NonNull
  public final AppCompatImageView imgQr;

  @NonNull
  public final AppCompatImageView imgQrFake;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgSwitchBackground;

  /**
   * The two relative layouts are containers. They are looked up by ID like the image and text
   * views.
   */
  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final RelativeLayout rlQrFake;

  @NonNull
  public final MaterialTextView tvFinish;

  /**
   * Despite its name prefix, this field's type is RelativeLayout, and the view declared with this
   * ID must be a RelativeLayout, not a text view.
   */
  @NonNull
  public final RelativeLayout tvPublish;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private ViewQrCodeShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgBack, @NonNull ShapeableImageView imgBackground,
      @NonNull ShapeableImageView imgBackgroundFake, @NonNull AppCompatImageView imgQr,
      @NonNull AppCompatImageView imgQrFake, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatImageView imgSwitchBackground, @NonNull RelativeLayout rlQr,
      @NonNull RelativeLayout rlQrFake, @NonNull MaterialTextView tvFinish,
      @NonNull RelativeLayout tvPublish, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle) {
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters while inflating; the root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_qr_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrCodeShareBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups share one exit. Any break leaves id on the ID that failed, so later IDs
    // are not checked and only the first gap is reported.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.imgQrFake;
      AppCompatImageView imgQrFake = ViewBindings.findChildViewById(rootView, id);
      if (imgQrFake == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSwitchBackground;
      AppCompatImageView imgSwitchBackground = ViewBindings.findChildViewById(rootView, id);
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
      MaterialTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout through the lookup's generic return type, so a view of
      // another class under this ID would throw ClassCastException here.
      id = R.id.tvPublish;
      RelativeLayout tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayoutCompat.
      return new ViewQrCodeShareBinding((LinearLayoutCompat) rootView, imgBack, imgBackground,
          imgBackgroundFake, imgQr, imgQrFake, imgShare, imgSwitchBackground, rlQr, rlQrFake,
          tvFinish, tvPublish, tvSubtitle, tvTitle);
    }
    // If every view except tvFinish is present, id still holds R.id.tvFinish here, and its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
