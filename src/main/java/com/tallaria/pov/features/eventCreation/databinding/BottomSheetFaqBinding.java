/*
 * Binds the FAQ bottom-sheet layout, which has a ConstraintLayout root, holding its back button,
 * question list and title text as final fields. inflate builds the view tree and hands it to bind.
 * bind looks up the three views by id under that root and either constructs the holder or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

/**
 * A view binding class for the layout file {@code bottom_sheet_faq.xml}
 */
public final class BottomSheetFaqBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton navBackButton;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final MaterialTextView titleText;

  private BottomSheetFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton navBackButton, @NonNull RecyclerView questionsList,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.navBackButton = navBackButton;
    this.questionsList = questionsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than forwarded, so the inflater returns the
    // layout root itself, which bind expects. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup leaves this labeled block with id set to that view's id, so control reaches
    // the throw instead of the constructor.
    missingId: {
      id = R.id.navBackButton;
      MaterialButton navBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.questionsList;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetFaqBinding((ConstraintLayout) rootView, navBackButton, questionsList,
          titleText);
    }
    // Checks run navBackButton, questionsList, then titleText. If questionsList and titleText are
    // both absent, the loop breaks at questionsList and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
