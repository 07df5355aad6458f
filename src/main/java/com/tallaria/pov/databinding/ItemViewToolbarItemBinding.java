/*
 * Binds the item_view_toolbar_item layout and its single itemIcon button; the RelativeLayout root
 * doubles as the itemArea field. inflate builds the layout and passes the root to bind, which
 * casts the root and looks up the icon.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class ItemViewToolbarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final RelativeLayout itemArea;

  @NonNull
  public final AppCompatImageButton itemIcon;

  private ItemViewToolbarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemArea, @NonNull AppCompatImageButton itemIcon) {
    this.rootView = rootView;
    this.itemArea = itemArea;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so that bind gets the item root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_view_toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewToolbarItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up. A root of another type throws
      // ClassCastException here, before itemIcon is checked.
      RelativeLayout itemArea = (RelativeLayout) rootView;

      id = R.id.itemIcon;
      AppCompatImageButton itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      return new ItemViewToolbarItemBinding((RelativeLayout) rootView, itemArea, itemIcon);
    }
    // Reached only when itemIcon is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
