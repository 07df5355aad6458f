/*
 * Binds the participating item layout. inflate creates the view tree from
 * R.layout.item_participating, and bind looks up five child views by id and wraps them, with the
 * RelativeLayout root, in one holder with final fields. Callers read the public fields instead of
 * repeating findViewById. Any missing id makes bind throw, so a half-filled holder is never
 * returned.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaria.pov.features.eventCreation.R;

public final class ItemParticipatingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageDevelopingFilter;

  @NonNull
  public final ShapeableImageView imgParticipating;

  @NonNull
  public final TextView tvParticipatingSubtitle;

  @NonNull
  public final TextView tvParticipatingTitle;

  @NonNull
  public final View viewOnline;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemParticipatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageDevelopingFilter,
      @NonNull ShapeableImageView imgParticipating, @NonNull TextView tvParticipatingSubtitle,
      @NonNull TextView tvParticipatingTitle, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.imageDevelopingFilter = imageDevelopingFilter;
    this.imgParticipating = imgParticipating;
    this.tvParticipatingSubtitle = tvParticipatingSubtitle;
    this.tvParticipatingTitle = tvParticipatingTitle;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemParticipatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // the returned view stays the layout's own root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_participating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first missing view breaks out with id still holding
    // its id; for example, if imgParticipating is absent, the tvParticipatingSubtitle lookup never
    // runs.
    missingId: {
      id = R.id.imageDevelopingFilter;
      ShapeableImageView imageDevelopingFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageDevelopingFilter == null) {
        break missingId;
      }

      id = R.id.imgParticipating;
      ShapeableImageView imgParticipating = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipating == null) {
        break missingId;
      }

      id = R.id.tvParticipatingSubtitle;
      TextView tvParticipatingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvParticipatingTitle;
      TextView tvParticipatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatingTitle == null) {
        break missingId;
      }

      id = R.id.viewOnline;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemParticipatingBinding((RelativeLayout) rootView, imageDevelopingFilter,
          imgParticipating, tvParticipatingSubtitle, tvParticipatingTitle, viewOnline);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
