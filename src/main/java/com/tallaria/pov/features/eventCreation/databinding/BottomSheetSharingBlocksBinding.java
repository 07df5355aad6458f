/*
 * Binds the sharing-blocks bottom sheet, whose root is a LinearLayoutCompat, exposing two
 * RecyclerViews and four header views. inflate builds the tree and passes it to bind. bind finds
 * the six views by id in field order and returns a holder over them, or throws a
 * NullPointerException naming the first id that is missing. Both the root cast and the
 * headerContent lookup depend on the layout using LinearLayoutCompat for those views.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

/**
 * A view binding class for the layout file {@code bottom_sheet_sharing_blocks.xml}
 */
public final class BottomSheetSharingBlocksBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, so getRoot returns that class; the cast in bind enforces it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind checks actionsList before faqList, which decides which one is reported when both are
   * absent.
   */
  @NonNull
  public final RecyclerView actionsList;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final MaterialButton headerBackButton;

  @NonNull
  public final LinearLayoutCompat headerContent;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final MaterialTextView headerTitle;

  /**
   * Reached only from bind once all six views were found, so no field is null.
   */
  private BottomSheetSharingBlocksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView actionsList, @NonNull RecyclerView faqList,
      @NonNull MaterialButton headerBackButton, @NonNull LinearLayoutCompat headerContent,
      @NonNull AppCompatImageView headerImage, @NonNull MaterialTextView headerTitle) {
    this.rootView = rootView;
    this.actionsList = actionsList;
    this.faqList = faqList;
    this.headerBackButton = headerBackButton;
    this.headerContent = headerContent;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSharingBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSharingBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the view handed to bind is the layout root; the flag below then
    // attaches it, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.bottom_sheet_sharing_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSharingBlocksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing view breaks out of this labeled block, carrying its id to the throw below in place
    // of the constructor.
    missingId: {
      id = R.id.actionsList;
      RecyclerView actionsList = ViewBindings.findChildViewById(rootView, id);
      if (actionsList == null) {
        break missingId;
      }

      id = R.id.faqList;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.headerBackButton;
      MaterialButton headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.headerContent;
      LinearLayoutCompat headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root class throws
      // ClassCastException here.
      return new BottomSheetSharingBlocksBinding((LinearLayoutCompat) rootView, actionsList, faqList,
          headerBackButton, headerContent, headerImage, headerTitle);
    }
    // Example: with headerImage and headerTitle both missing, the fifth lookup breaks first, so
    // the message names headerImage alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
