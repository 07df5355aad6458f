/*
 * Binds a relative-layout view containing one circular progress indicator. inflate builds the
 * layout, optionally adds it to the given parent, and then calls bind. bind requires the indicator
 * to be present among the root's descendants and returns a binding holding the root and the
 * indicator. If the indicator is not found, bind throws with the resource name of its ID.
 */
package com.tallaria.pov.shared_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tallaria.pov.shared_ui.R;

public final class ViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularLoader;

  private ViewLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator circularLoader) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the layout by itself; addView below is the only place where the
    // root joins the parent.
    View root = inflater.inflate(R.layout.view_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is the only required child, so this is the only lookup that can cause the
      // error below.
      id = R.id.circularLoader;
      CircularProgressIndicator circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ViewLoadingDialogBinding((RelativeLayout) rootView, circularLoader);
    }
    // The ID is converted to its resource name so the message shows which view is missing instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
