/*
 * Binds the view_shots_counter layout: inflate creates the view tree from the resource, and bind
 * looks up five descendant views by id, throwing at the first one that is absent. The resulting
 * binding holds the ConstraintLayout root, returned by getRoot. It also holds final references to
 * a RecyclerView, two text views, their LinearLayoutCompat container and a plain View, all fixed
 * at construction.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class ViewShotsCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like any other view here; this class sets no adapter or items on the list.
   */
  @NonNull
  public final RecyclerView counterList;

  @NonNull
  public final View fadingEffectView;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final LinearLayoutCompat textsContainer;

  private ViewShotsCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView counterList, @NonNull View fadingEffectView,
      @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView secondaryLabel,
      @NonNull LinearLayoutCompat textsContainer) {
    this.rootView = rootView;
    this.counterList = counterList;
    this.fadingEffectView = fadingEffectView;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.textsContainer = textsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShotsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShotsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects. The parent, if
    // given, only supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.view_shots_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShotsCounterBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view in the error.
    int id;
    // The search runs counterList, fadingEffectView, primaryLabel, secondaryLabel, textsContainer.
    // If only primaryLabel is absent, the first two are found and id ends as R.id.primaryLabel.
    missingId: {
      id = R.id.counterList;
      RecyclerView counterList = ViewBindings.findChildViewById(rootView, id);
      if (counterList == null) {
        break missingId;
      }

      id = R.id.fadingEffectView;
      View fadingEffectView = ViewBindings.findChildViewById(rootView, id);
      if (fadingEffectView == null) {
        break missingId;
      }

      id = R.id.primaryLabel;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.textsContainer;
      LinearLayoutCompat textsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textsContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ViewShotsCounterBinding((ConstraintLayout) rootView, counterList,
          fadingEffectView, primaryLabel, secondaryLabel, textsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from the line above lets the message identify the view by its
    // package:type/entry name instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
