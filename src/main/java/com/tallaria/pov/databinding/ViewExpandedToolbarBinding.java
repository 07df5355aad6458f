/*
 * Binds the view_expanded_toolbar layout, a ConstraintLayout root with four AppCompatTextView
 * children found by id. inflate creates the tree and passes it to bind. ViewGalleryToolbarBinding
 * also calls bind directly, on the view it finds under its expandedSection id. The root is exposed
 * twice, through getRoot and through the public container field.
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

public final class ViewExpandedToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView eventTitleText;

  @NonNull
  public final AppCompatTextView participantsCountText;

  @NonNull
  public final AppCompatTextView shotsCountText;

  private ViewExpandedToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView endDateText,
      @NonNull AppCompatTextView eventTitleText, @NonNull AppCompatTextView participantsCountText,
      @NonNull AppCompatTextView shotsCountText) {
    this.rootView = rootView;
    this.container = container;
    this.endDateText = endDateText;
    this.eventTitleText = eventTitleText;
    this.participantsCountText = participantsCountText;
    this.shotsCountText = shotsCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is always false; the manual
    // addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expanded_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandedToolbarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is searched. It also makes container the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Children are checked in field order. If both endDateText and shotsCountText are absent,
      // only endDateText is reported, because the first break ends the block.
      id = R.id.endDateText;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.eventTitleText;
      AppCompatTextView eventTitleText = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleText == null) {
        break missingId;
      }

      id = R.id.participantsCountText;
      AppCompatTextView participantsCountText = ViewBindings.findChildViewById(rootView, id);
      if (participantsCountText == null) {
        break missingId;
      }

      id = R.id.shotsCountText;
      AppCompatTextView shotsCountText = ViewBindings.findChildViewById(rootView, id);
      if (shotsCountText == null) {
        break missingId;
      }

      // Both the root argument and container are the same view, cast again here.
      return new ViewExpandedToolbarBinding((ConstraintLayout) rootView, container, endDateText,
          eventTitleText, participantsCountText, shotsCountText);
    }
    // getResourceName turns the last assigned id into its resource name for the message. When this
    // binding is built from ViewGalleryToolbarBinding, that inner id is what the caller sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
