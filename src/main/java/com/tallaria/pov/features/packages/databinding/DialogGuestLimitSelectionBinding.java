/*
 * Binds the guest-limit selection dialog layout: a LinearLayout root with a back icon, guest and
 * price text, finish and publish labels, a footer, an inner container and seven plain views.
 * inflate loads the layout and passes its root to bind. bind looks up all sixteen children by id
 * and calls the private constructor only if every one was found, so each public field is non-null
 * once a binding exists. Callers read and change the views through these fields, and getRoot
 * returns the inflated root.
 */
package com.tallaria.pov.features.packages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.packages.R;

/**
 * Holds references only: it neither listens to nor updates the views, so all dialog behaviour
 * lives in the code that reads these fields.
 */
public final class DialogGuestLimitSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final TextView guestsSubTextMessage;

  @NonNull
  public final TextView guestsTextMessage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGuestNumber;

  @NonNull
  public final TextView tvPriceNumber;

  @NonNull
  public final TextView tvPublish;

  /**
   * view1 through view7 are typed only as View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private DialogGuestLimitSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView footerText, @NonNull TextView guestsSubTextMessage,
      @NonNull TextView guestsTextMessage, @NonNull ImageView imgBack,
      @NonNull LinearLayout llContainer, @NonNull TextView tvFinish, @NonNull TextView tvGuestNumber,
      @NonNull TextView tvPriceNumber, @NonNull TextView tvPublish, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.guestsSubTextMessage = guestsSubTextMessage;
    this.guestsTextMessage = guestsTextMessage;
    this.imgBack = imgBack;
    this.llContainer = llContainer;
    this.tvFinish = tvFinish;
    this.tvGuestNumber = tvGuestNumber;
    this.tvPriceNumber = tvPriceNumber;
    this.tvPublish = tvPublish;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestLimitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestLimitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, so passing true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_guest_limit_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestLimitSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order, footerText first and view7 last, and each assigns id before
    // searching. If only tvPublish is absent, the error names tvPublish, and view1 to view7 are
    // never checked.
    missingId: {
      id = R.id.footerText;
      // findChildViewById is generic, so the MaterialTextView type is enforced by a cast at this
      // assignment. A plain TextView under this id throws ClassCastException rather than taking
      // the missing-view path.
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.guestsSubTextMessage;
      TextView guestsSubTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (guestsSubTextMessage == null) {
        break missingId;
      }

      id = R.id.guestsTextMessage;
      TextView guestsTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (guestsTextMessage == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llContainer;
      // Unlike in the large notification binding, this container is found among the root's
      // children, so it is a separate LinearLayout from the one getRoot returns.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvGuestNumber;
      TextView tvGuestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestNumber == null) {
        break missingId;
      }

      id = R.id.tvPriceNumber;
      TextView tvPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new DialogGuestLimitSelectionBinding((LinearLayout) rootView, footerText,
          guestsSubTextMessage, guestsTextMessage, imgBack, llContainer, tvFinish, tvGuestNumber,
          tvPriceNumber, tvPublish, view1, view2, view3, view4, view5, view6, view7);
    }
    // The thrown NullPointerException carries the full resource name of the missing id, e.g. a
    // message ending in id/imgBack when the back icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
