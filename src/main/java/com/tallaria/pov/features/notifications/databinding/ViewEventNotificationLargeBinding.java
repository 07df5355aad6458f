/*
 * Wraps an inflated large event-notification layout, a LinearLayout root with an image, a title
 * and a message, and exposes those views as final fields. Either inflate overload loads the layout
 * and hands the root to bind. bind looks up each child by id and calls the private constructor
 * only after all are found, so a returned binding never holds a null view.
 */
package com.tallaria.pov.features.notifications.databinding;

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

import com.tallaria.pov.features.notifications.R;

public final class ViewEventNotificationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationIMage;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final LinearLayout notificationTextContainer;

  @NonNull
  public final TextView notificationTitle;

  private ViewEventNotificationLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationIMage, @NonNull TextView notificationMessage,
      @NonNull LinearLayout notificationTextContainer, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationIMage = notificationIMage;
    this.notificationMessage = notificationMessage;
    this.notificationTextContainer = notificationTextContainer;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventNotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventNotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_notification_large, parent, false);
    // Attaching is done here rather than by the inflater, so the parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventNotificationLargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The id variable is set before each lookup, so after a break it still holds the id that
    // failed.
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

      // The container is not searched for: the root itself is cast and stored, so
      // notificationTextContainer and getRoot() return the same LinearLayout. A root of another
      // type throws ClassCastException here, before the title is checked.
      LinearLayout notificationTextContainer = (LinearLayout) rootView;

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new ViewEventNotificationLargeBinding((LinearLayout) rootView, notificationIMage,
          notificationMessage, notificationTextContainer, notificationTitle);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the first
    // missing id, e.g. the title when the image and message were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
