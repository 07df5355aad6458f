/*
 * Wraps an inflated small event-notification layout whose root is a RelativeLayout, exposing its
 * image, title and message as final fields. The inflate overloads load the layout and pass its
 * root to bind. bind resolves the three children by id in a fixed order and builds the binding
 * only when all exist, so no field is ever null.
 */
package com.tallaria.pov.features.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.notifications.R;

public final class ViewEventNotificationSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationIMage;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private ViewEventNotificationSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationIMage, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationIMage = notificationIMage;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_notification_small, parent, false);
    // Attachment is manual because the inflater was told not to attach, so the parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventNotificationSmallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Checks run image, then message, then title, and id is assigned before each search. After a
    // break, id therefore holds the first missing view, and the later ones are never looked up.
    missingId: {
      id = R.id.notificationIMage;
      ImageView notificationIMage = ViewBindings.findChildViewById(rootView, id);
      if (notificationIMage == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here even when all three children were found.
      return new ViewEventNotificationSmallBinding((RelativeLayout) rootView, notificationIMage,
          notificationMessage, notificationTitle);
    }
    // The resource name in the message has the form "package:id/name", which identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
