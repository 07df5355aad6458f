/*
 * Binds the pair-event bottom sheet: a ConstraintLayout root holding three texts, a divider, an
 * events RecyclerView, an instructions container, a circular progress indicator and two buttons.
 * inflate creates the tree from the layout resource and passes it to bind. bind resolves the nine
 * descendants by id in a fixed order. It either returns a holder whose fields all point into that
 * tree or throws a NullPointerException naming the first id it failed to find. The holder stores
 * references only and changes nothing on the views.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

/**
 * A view binding class for the layout file {@code bottom_sheet_pair_event.xml}
 */
public final class BottomSheetPairEventBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout, so callers need no cast to reach
   * constraint-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView descriptionText2;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final LinearLayoutCompat instructionsToast;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton navBackButton;

  @NonNull
  public final MaterialButton pairButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Receives only non-null views from bind; the parameters follow the same order as the lookups.
   */
  private BottomSheetPairEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView descriptionText2,
      @NonNull View dividerView, @NonNull RecyclerView eventsList,
      @NonNull LinearLayoutCompat instructionsToast,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialButton navBackButton,
      @NonNull MaterialButton pairButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.descriptionText2 = descriptionText2;
    this.dividerView = dividerView;
    this.eventsList = eventsList;
    this.instructionsToast = instructionsToast;
    this.loadingIndicator = loadingIndicator;
    this.navBackButton = navBackButton;
    this.pairButton = pairButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPairEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPairEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs
    // both to search from and to cast; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_pair_event, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPairEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this labeled block is the only path to the throw; passing every check
    // instead reaches the return at its end.
    missingId: {
      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionText2;
      MaterialTextView descriptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText2 == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // The typed lookups cast the found view to their declared class, so a view of another class
      // with the same id throws ClassCastException there; this one accepts any View.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.instructionsToast;
      LinearLayoutCompat instructionsToast = ViewBindings.findChildViewById(rootView, id);
      if (instructionsToast == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.navBackButton;
      MaterialButton navBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.pairButton;
      MaterialButton pairButton = ViewBindings.findChildViewById(rootView, id);
      if (pairButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast is the last check that can fail once all nine lookups have passed.
      return new BottomSheetPairEventBinding((ConstraintLayout) rootView, descriptionText,
          descriptionText2, dividerView, eventsList, instructionsToast, loadingIndicator,
          navBackButton, pairButton, titleText);
    }
    // Example: if eventsList and pairButton are both absent, the fourth check breaks first, so the
    // message names eventsList and pairButton goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
