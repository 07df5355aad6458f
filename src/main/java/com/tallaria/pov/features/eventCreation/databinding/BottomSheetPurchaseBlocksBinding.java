/*
 * Binds the purchase-blocks bottom sheet, whose ConstraintLayout root holds two buttons, an image
 * ViewPager2 with its TabLayout, three labels, a divider and a NumberButton. Callers use inflate
 * to create and bind in one step, or call bind on a tree already inflated from this layout. bind
 * resolves the nine views by id in field order and either builds the holder or throws a
 * NullPointerException naming the first missing id. The pager and the tab layout are only held
 * side by side here; nothing in this class connects them.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;
import com.tallaria.pov.shared_ui.components.button.NumberButton;

/**
 * A view binding class for the layout file {@code bottom_sheet_purchase_blocks.xml}
 */
public final class BottomSheetPurchaseBlocksBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ViewPager2 blocksImagePager;

  @NonNull
  public final TabLayout blocksImageTabs;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final MaterialTextView descriptionLabel;

  @NonNull
  public final View dividerView;

  /**
   * The lookup in bind casts to NumberButton, so the layout must declare that class for this id or
   * bind throws ClassCastException.
   */
  @NonNull
  public final NumberButton numberButton;

  @NonNull
  public final MaterialTextView quantityLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Called only from bind, after all nine lookups succeed, so every field holds a live view.
   */
  private BottomSheetPurchaseBlocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ViewPager2 blocksImagePager,
      @NonNull TabLayout blocksImageTabs, @NonNull MaterialButton checkoutButton,
      @NonNull MaterialTextView descriptionLabel, @NonNull View dividerView,
      @NonNull NumberButton numberButton, @NonNull MaterialTextView quantityLabel,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blocksImagePager = blocksImagePager;
    this.blocksImageTabs = blocksImageTabs;
    this.checkoutButton = checkoutButton;
    this.descriptionLabel = descriptionLabel;
    this.dividerView = dividerView;
    this.numberButton = numberButton;
    this.quantityLabel = quantityLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPurchaseBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and the caller adds getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPurchaseBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so that the returned view is always the layout
    // root that bind searches and casts; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_purchase_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPurchaseBlocksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each null lookup breaks out of this labeled block with id left on the view that was not
    // found, skipping the constructor.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blocksImagePager;
      ViewPager2 blocksImagePager = ViewBindings.findChildViewById(rootView, id);
      if (blocksImagePager == null) {
        break missingId;
      }

      id = R.id.blocksImageTabs;
      TabLayout blocksImageTabs = ViewBindings.findChildViewById(rootView, id);
      if (blocksImageTabs == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      MaterialTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Untyped lookup: any View carrying this id satisfies it.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.numberButton;
      NumberButton numberButton = ViewBindings.findChildViewById(rootView, id);
      if (numberButton == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      MaterialTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast fails with ClassCastException otherwise,
      // even after all lookups pass.
      return new BottomSheetPurchaseBlocksBinding((ConstraintLayout) rootView, backButton,
          blocksImagePager, blocksImageTabs, checkoutButton, descriptionLabel, dividerView,
          numberButton, quantityLabel, titleLabel);
    }
    // Example: if only checkoutButton is absent, the first three lookups succeed and the fourth
    // breaks with id equal to R.id.checkoutButton. The message then carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
