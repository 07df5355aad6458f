/*
 * Binds the dialog_more_action layout, whose root is a LinearLayout, to four TextView fields. The
 * inflate overloads build the tree from R.layout.dialog_more_action and hand it to bind. bind
 * finds each TextView by ID and returns a binding only when all four exist. If one is absent, bind
 * throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;

public final class DialogMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFirstAction;

  @NonNull
  public final TextView tvSecondAction;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and lookup-free, so instances come only from bind after every child has been found.
   */
  private DialogMoreActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFirstAction,
      @NonNull TextView tvSecondAction, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFirstAction = tvFirstAction;
    this.tvSecondAction = tvSecondAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. Attaching is then a
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups stop at the first failure. For example, if tvSecondAction were missing,
   * tvSubtitle and tvTitle would never be searched.
   */
  @NonNull
  public static DialogMoreActionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvFirstAction;
      TextView tvFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAction == null) {
        break missingId;
      }

      id = R.id.tvSecondAction;
      TextView tvSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAction == null) {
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

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown here instead
      // of the missing-view error.
      return new DialogMoreActionBinding((LinearLayout) rootView, tvFirstAction, tvSecondAction,
          tvSubtitle, tvTitle);
    }
    // Maps the failed ID to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
