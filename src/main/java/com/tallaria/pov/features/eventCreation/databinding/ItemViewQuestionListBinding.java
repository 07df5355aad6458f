/*
 * Binds the question-and-answer item from R.layout.item_view_question_list to five typed fields
 * under a ConstraintLayout root: answerText, questionText, a divider, expandedContainer and a
 * toggle button. inflate creates the tree and defers to bind. bind looks up all five by id in a
 * fixed order and returns a holder only when every one is present; otherwise it throws naming the
 * first missing id.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.eventCreation.R;

public final class ItemViewQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView answerText;

  @NonNull
  public final View dividerView;

  /**
   * Typed as LinearLayoutCompat, so a view of another class under this id fails the cast inside
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat expandedContainer;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final MaterialButton toggleAnswerButton;

  /**
   * Private; bind is the only caller, passing views it has already checked for null.
   */
  private ItemViewQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView answerText, @NonNull View dividerView,
      @NonNull LinearLayoutCompat expandedContainer, @NonNull MaterialTextView questionText,
      @NonNull MaterialButton toggleAnswerButton) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.dividerView = dividerView;
    this.expandedContainer = expandedContainer;
    this.questionText = questionText;
    this.toggleAnswerButton = toggleAnswerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the view, so root is the
    // inflated layout's own root view.
    View root = inflater.inflate(R.layout.item_view_question_list, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewQuestionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if answerText and dividerView are found but expandedContainer is not, id holds
    // R.id.expandedContainer at the break and the last two lookups are skipped.
    missingId: {
      id = R.id.answerText;
      MaterialTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expandedContainer;
      LinearLayoutCompat expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.questionText;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.toggleAnswerButton;
      MaterialButton toggleAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnswerButton == null) {
        break missingId;
      }

      return new ItemViewQuestionListBinding((ConstraintLayout) rootView, answerText, dividerView,
          expandedContainer, questionText, toggleAnswerButton);
    }
    // Resolves the id to its package:type/entry name, so the exception names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
