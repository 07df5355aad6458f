/*
 * Binds the view_gallery_toolbar layout: an AppBarLayout root holding a CollapsingToolbarLayout, a
 * background image, five MaterialButtons and two included sections. bind checks the children in a
 * fixed order. For each of the two sections it finds the section's root view by id and hands it to
 * that section's own binding class, so callers reach the inner views through collapsedSection and
 * expandedSection. The root is exposed both through getRoot and as appBar. The first missing child
 * aborts the whole bind.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.tallaria.pov.R;

public final class ViewGalleryToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ViewCollapsedToolbarBinding collapsedSection;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewExpandedToolbarBinding expandedSection;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final MaterialButton linkOutButton;

  @NonNull
  public final MaterialButton photoBookButton;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final MaterialButton voicemailButton;

  private ViewGalleryToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView background, @NonNull ViewCollapsedToolbarBinding collapsedSection,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewExpandedToolbarBinding expandedSection, @NonNull MaterialButton exportButton,
      @NonNull MaterialButton linkOutButton, @NonNull MaterialButton photoBookButton,
      @NonNull MaterialButton uploadButton, @NonNull MaterialButton voicemailButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.collapsedSection = collapsedSection;
    this.collapsingToolbar = collapsingToolbar;
    this.expandedSection = expandedSection;
    this.exportButton = exportButton;
    this.linkOutButton = linkOutButton;
    this.photoBookButton = photoBookButton;
    this.uploadButton = uploadButton;
    this.voicemailButton = voicemailButton;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attach is always false. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gallery_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryToolbarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails at once. The same
      // object is later passed as both rootView and appBar.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.collapsedSection;
      // The section is found as a plain View, because only its presence is checked here. Its typed
      // children are resolved by the nested bind call.
      View collapsedSection = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSection == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here. Such a failure leaves this method
      // directly rather than through the missingId label.
      ViewCollapsedToolbarBinding binding_collapsedSection = ViewCollapsedToolbarBinding.bind(collapsedSection);

      // Lookups stop at the first gap. If collapsingToolbar and exportButton are both missing,
      // only collapsingToolbar is reported.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expandedSection;
      View expandedSection = ViewBindings.findChildViewById(rootView, id);
      if (expandedSection == null) {
        break missingId;
      }
      // ViewExpandedToolbarBinding.bind first casts this view to ConstraintLayout, then requires
      // its four text views. If one of them is missing, the message names that inner id, not
      // expandedSection.
      ViewExpandedToolbarBinding binding_expandedSection = ViewExpandedToolbarBinding.bind(expandedSection);

      id = R.id.exportButton;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.linkOutButton;
      MaterialButton linkOutButton = ViewBindings.findChildViewById(rootView, id);
      if (linkOutButton == null) {
        break missingId;
      }

      id = R.id.photoBookButton;
      MaterialButton photoBookButton = ViewBindings.findChildViewById(rootView, id);
      if (photoBookButton == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.voicemailButton;
      MaterialButton voicemailButton = ViewBindings.findChildViewById(rootView, id);
      if (voicemailButton == null) {
        break missingId;
      }

      // The constructor receives the two nested binding objects, not the raw section views found
      // above.
      return new ViewGalleryToolbarBinding(appBar, appBar, background, binding_collapsedSection,
          collapsingToolbar, binding_expandedSection, exportButton, linkOutButton, photoBookButton,
          uploadButton, voicemailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
