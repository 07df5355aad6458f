/*
 * Gives typed access to the name and photosNumber text views of the view_user_list_item layout,
 * which is rooted in a ConstraintLayout. inflate turns the layout into views and passes the root
 * to bind. bind locates each child and calls the private constructor only when both exist, so the
 * public fields are never null.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class ViewUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView photosNumber;

  private ViewUserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView photosNumber) {
    this.rootView = rootView;
    this.name = name;
    this.photosNumber = photosNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually afterwards keeps the layout params computed
    // from parent, while attachToParent decides attachment separately. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photosNumber;
      AppCompatTextView photosNumber = ViewBindings.findChildViewById(rootView, id);
      if (photosNumber == null) {
        break missingId;
      }

      return new ViewUserListItemBinding((ConstraintLayout) rootView, name, photosNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies which child view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
