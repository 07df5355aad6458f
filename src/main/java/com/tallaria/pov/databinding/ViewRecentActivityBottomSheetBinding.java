/*
 * Wraps the view_recent_activity_bottom_sheet layout in typed fields. The layout's
 * LinearLayoutCompat root holds a progress bar, two text views, a close image, a ConstraintLayout
 * header and a RecyclerView. Both inflate overloads produce the root view and pass it to bind.
 * bind looks up all six children by id and constructs the binding only when each is found;
 * otherwise it throws, naming the first one missing. Callers reach the views through the public
 * final fields, which never change after construction.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class ViewRecentActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar contentLoader;

  @NonNull
  public final AppCompatTextView eventTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView participantsNumber;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked all six
   * views for null.
   */
  private ViewRecentActivityBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar contentLoader, @NonNull AppCompatTextView eventTitle,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layHeader,
      @NonNull RecyclerView list, @NonNull AppCompatTextView participantsNumber) {
    this.rootView = rootView;
    this.contentLoader = contentLoader;
    this.eventTitle = eventTitle;
    this.imgClose = imgClose;
    this.layHeader = layHeader;
    this.list = list;
    this.participantsNumber = participantsNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given to the inflater only so it can build fitting layout params; attaching is
    // done separately by addView. Passing true for attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_recent_activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentActivityBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentLoader;
      // Lookups run in a fixed order: contentLoader, eventTitle, img_close, lay_header, list,
      // participantsNumber. Each one overwrites id before the check, so a break leaves id on the
      // view that failed.
      ProgressBar contentLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      AppCompatTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_header;
      ConstraintLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.participantsNumber;
      AppCompatTextView participantsNumber = ViewBindings.findChildViewById(rootView, id);
      if (participantsNumber == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // LinearLayoutCompat throws ClassCastException here instead of the missing-view error.
      return new ViewRecentActivityBottomSheetBinding((LinearLayoutCompat) rootView, contentLoader,
          eventTitle, imgClose, layHeader, list, participantsNumber);
    }
    // If eventTitle and list are both absent, the loop stops at eventTitle, so only its name
    // reaches the message. A fixed layout can then still fail on list the next time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
