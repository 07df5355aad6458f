/*
 * Binds a linear-layout view that shows an image, a title and a message. inflate builds the
 * layout, optionally adds it to the parent, and passes the root to bind. bind requires the image,
 * message and title children by ID. It does not search for the text container; it stores the root
 * itself in that field. If a required child is missing, bind throws with the name of the first
 * missing ID, checked in the order image, message, title.
 */
package com.tallaria.pov.shared_ui.databinding;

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

import com.tallaria.pov.shared_ui.R;

public final class ViewEventNotificationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.notificationIMage; the field name keeps the same spelling as
   * the ID.
   */
  @NonNull
  public final ImageView notificationIMage;

  @NonNull
  public final TextView notificationMessage;

  /**
   * Set to the root view, so this field and getRoot refer to the same LinearLayout.
   */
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
    // The layout is inflated unattached, so the returned View is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_event_notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventNotificationLargeBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves the labelled block with id set to the lookup that failed, so only the
    // first missing view is reported.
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

      // No ID lookup takes place here, so id keeps the message's ID, which has already been found.
      // A missing container can never trigger the error below.
      LinearLayout textContainer = (LinearLayout) rootView;

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the root and once as the text container.
      return new ViewEventNotificationLargeBinding((LinearLayout) rootView, notificationIMage,
          notificationMessage, textContainer, notificationTitle);
    }
    // Reached only through a break; id names the first of image, message or title that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
