/*
 * Binds a relative-layout view with an image, a title and a message. inflate creates the layout,
 * attaches it only on request, and passes the root to bind. bind looks up the three children in
 * the order image, message, title. It returns a binding only if all of them exist, and otherwise
 * throws naming the first ID it could not find. Fields are final and set once in the private
 * constructor, so the view references never change after binding.
 */
package com.tallaria.pov.shared_ui.databinding;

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

import com.tallaria.pov.shared_ui.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent decides separately below
    // whether the root is added.
    View root = inflater.inflate(R.layout.view_event_notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventNotificationSmallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects all failed lookups at one exit. When the loop breaks, id holds
    // the ID that was not found.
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

      // The root is cast to RelativeLayout, so the layout's top element must be a RelativeLayout
      // or this cast throws.
      return new ViewEventNotificationSmallBinding((RelativeLayout) rootView, notificationIMage,
          notificationMessage, notificationTitle);
    }
    // If the image and message are found but the title is not, id is R.id.notificationTitle here,
    // and that ID's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
