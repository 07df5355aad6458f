/*
 * Binds the view_recent_user_activity_list_item layout, giving typed access to eleven descendant
 * views and the ConstraintLayout root. inflate builds the tree from the resource and passes it to
 * bind. bind looks up each view by id under the root and either returns a fully populated binding
 * or throws an error naming the first absent id. Because bind also accepts an existing tree, a
 * caller can bind a view once and keep the binding to reach the same children without searching
 * again.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaria.pov.R;

public final class ViewRecentUserActivityListItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Every public field below is a descendant of this root, found
   * by id in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraMaxDone;

  @NonNull
  public final AppCompatTextView guestActivityTime;

  @NonNull
  public final ShapeableImageView guestAvatar;

  @NonNull
  public final AppCompatTextView guestName;

  @NonNull
  public final AppCompatTextView guestUsername;

  @NonNull
  public final LinearLayoutCompat leftLay;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView remainingLabel;

  @NonNull
  public final LinearLayoutCompat shotsCountContainer;

  @NonNull
  public final AppCompatTextView shotsLabel;

  @NonNull
  public final AppCompatTextView textValue;

  private ViewRecentUserActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraMaxDone, @NonNull AppCompatTextView guestActivityTime,
      @NonNull ShapeableImageView guestAvatar, @NonNull AppCompatTextView guestName,
      @NonNull AppCompatTextView guestUsername, @NonNull LinearLayoutCompat leftLay,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView remainingLabel,
      @NonNull LinearLayoutCompat shotsCountContainer, @NonNull AppCompatTextView shotsLabel,
      @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.cameraMaxDone = cameraMaxDone;
    this.guestActivityTime = guestActivityTime;
    this.guestAvatar = guestAvatar;
    this.guestName = guestName;
    this.guestUsername = guestUsername;
    this.leftLay = leftLay;
    this.linearLayoutCompat = linearLayoutCompat;
    this.remainingLabel = remainingLabel;
    this.shotsCountContainer = shotsCountContainer;
    this.shotsLabel = shotsLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentUserActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root element's layout_ attributes yield no layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentUserActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs. When
    // attachToParent is true, the root is added to the parent afterwards, and the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.view_recent_user_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentUserActivityListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view in the error.
    int id;
    // The ids are checked in field order, starting with camera_max_done. If, say, guestAvatar and
    // shotsLabel were both absent, the search stops at guestAvatar, and only that id reaches the
    // message.
    missingId: {
      id = R.id.camera_max_done;
      AppCompatImageView cameraMaxDone = ViewBindings.findChildViewById(rootView, id);
      if (cameraMaxDone == null) {
        break missingId;
      }

      id = R.id.guestActivityTime;
      AppCompatTextView guestActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (guestActivityTime == null) {
        break missingId;
      }

      id = R.id.guestAvatar;
      ShapeableImageView guestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (guestAvatar == null) {
        break missingId;
      }

      id = R.id.guestName;
      AppCompatTextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.guestUsername;
      AppCompatTextView guestUsername = ViewBindings.findChildViewById(rootView, id);
      if (guestUsername == null) {
        break missingId;
      }

      id = R.id.leftLay;
      LinearLayoutCompat leftLay = ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.remainingLabel;
      AppCompatTextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.shotsCountContainer;
      LinearLayoutCompat shotsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (shotsCountContainer == null) {
        break missingId;
      }

      id = R.id.shotsLabel;
      AppCompatTextView shotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (shotsLabel == null) {
        break missingId;
      }

      id = R.id.textValue;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ViewRecentUserActivityListItemBinding((ConstraintLayout) rootView, cameraMaxDone,
          guestActivityTime, guestAvatar, guestName, guestUsername, leftLay, linearLayoutCompat,
          remainingLabel, shotsCountContainer, shotsLabel, textValue);
    }
    // id still holds the value assigned just before the lookup that failed, and getResourceName
    // turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
