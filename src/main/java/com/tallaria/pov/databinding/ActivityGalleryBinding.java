/*
 * Binds the activity_gallery layout to typed fields. The inflate methods build the view tree, and
 * bind looks up ten required children in a fixed order, wraps the included toolbar in its own
 * binding, then creates an instance through the private constructor. Every field therefore refers
 * to a view that was present at bind time. The first child that cannot be found ends the process
 * with a NullPointerException carrying that child's resource name, and a root that is not a
 * ConstraintLayout fails at the final cast.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaria.pov.R;
import com.tallaria.pov.presentation.gallery.components.tabs.GalleryTabsLayout;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final AppCompatTextView instantAppMessage;

  @NonNull
  public final AppCompatTextView instantAppMessage2;

  @NonNull
  public final ConstraintLayout instantAppWarning;

  @NonNull
  public final AppCompatImageButton nextIcon;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final GalleryTabsLayout tabsNavigation;

  /**
   * Holds the binding built from the included toolbar view by ViewGalleryToolbarBinding.bind, not
   * the included view.
   */
  @NonNull
  public final ViewGalleryToolbarBinding toolbarInclude;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView appLogo, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView emptyListText, @NonNull AppCompatTextView instantAppMessage,
      @NonNull AppCompatTextView instantAppMessage2, @NonNull ConstraintLayout instantAppWarning,
      @NonNull AppCompatImageButton nextIcon, @NonNull RecyclerView rvPhoto,
      @NonNull GalleryTabsLayout tabsNavigation,
      @NonNull ViewGalleryToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyListText = emptyListText;
    this.instantAppMessage = instantAppMessage;
    this.instantAppMessage2 = instantAppMessage2;
    this.instantAppWarning = instantAppWarning;
    this.nextIcon = nextIcon;
    this.rvPhoto = rvPhoto;
    this.tabsNavigation = tabsNavigation;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets false for attachment. Adding the root to parent is done separately,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The lookups run in field order. The first one that returns null decides which ID the
      // exception reports, and later views are never searched.
      id = R.id.appLogo;
      ShapeableImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The resource here is named empty_list_text while the field is emptyListText, so a failure
      // message shows the resource form, not the field name. rvPhoto and rv_photo differ the same
      // way.
      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.instantAppMessage;
      AppCompatTextView instantAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantAppMessage == null) {
        break missingId;
      }

      id = R.id.instantAppMessage2;
      AppCompatTextView instantAppMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (instantAppMessage2 == null) {
        break missingId;
      }

      id = R.id.instantAppWarning;
      ConstraintLayout instantAppWarning = ViewBindings.findChildViewById(rootView, id);
      if (instantAppWarning == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      AppCompatImageButton nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tabsNavigation;
      GalleryTabsLayout tabsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tabsNavigation == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, and it is the last step before
      // the instance is created.
      ViewGalleryToolbarBinding binding_toolbarInclude = ViewGalleryToolbarBinding.bind(toolbarInclude);

      // Reached only when all ten lookups returned a view. The cast requires the root itself to be
      // a ConstraintLayout.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, appLogo, coordinatorLayout,
          emptyListText, instantAppMessage, instantAppMessage2, instantAppWarning, nextIcon,
          rvPhoto, tabsNavigation, binding_toolbarInclude);
    }
    // Reached only by a break. For example, a layout without rv_photo leaves id at R.id.rv_photo,
    // and the message ends with the name id/rv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
