/*
 * Holds typed references to the views of the fragment_camera layout, so callers need no repeated
 * ID lookups. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up nine descendant views by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. If all are found, it returns an
 * instance whose public final fields point into that tree, with getRoot giving the top-level
 * LinearLayout.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the passed root to LinearLayout, so a
   * root of any other type fails with a ClassCastException once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar eventsListsLoading;

  @NonNull
  public final LinearLayout llCreateCamera;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llNoCamera;

  @NonNull
  public final RecyclerView rvHosting;

  @NonNull
  public final RecyclerView rvParticipating;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView tvHostingTitle;

  @NonNull
  public final TextView tvParticipatingTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar eventsListsLoading, @NonNull LinearLayout llCreateCamera,
      @NonNull LinearLayout llJoin, @NonNull LinearLayout llNoCamera,
      @NonNull RecyclerView rvHosting, @NonNull RecyclerView rvParticipating,
      @NonNull NestedScrollView svContainer, @NonNull TextView tvHostingTitle,
      @NonNull TextView tvParticipatingTitle) {
    this.rootView = rootView;
    this.eventsListsLoading = eventsListsLoading;
    this.llCreateCamera = llCreateCamera;
    this.llJoin = llJoin;
    this.llNoCamera = llNoCamera;
    this.rvHosting = rvHosting;
    this.rvParticipating = rvParticipating;
    this.svContainer = svContainer;
    this.tvHostingTitle = tvHostingTitle;
    this.tvParticipatingTitle = tvParticipatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout attributes into layout
    // parameters, so the caller must supply them when it adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root. With true it would
    // return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the labeled block is left early it still holds the ID
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.eventsListsLoading;
      ProgressBar eventsListsLoading = ViewBindings.findChildViewById(rootView, id);
      if (eventsListsLoading == null) {
        // Leaving the block skips all remaining lookups, so only the first missing view in this
        // order is reported.
        break missingId;
      }

      id = R.id.llCreateCamera;
      LinearLayout llCreateCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCreateCamera == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.llNoCamera;
      LinearLayout llNoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llNoCamera == null) {
        break missingId;
      }

      id = R.id.rvHosting;
      RecyclerView rvHosting = ViewBindings.findChildViewById(rootView, id);
      if (rvHosting == null) {
        break missingId;
      }

      id = R.id.rvParticipating;
      RecyclerView rvParticipating = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipating == null) {
        break missingId;
      }

      id = R.id.svContainer;
      NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvHostingTitle;
      TextView tvHostingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingTitle == null) {
        break missingId;
      }

      id = R.id.tvParticipatingTitle;
      TextView tvParticipatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatingTitle == null) {
        break missingId;
      }

      return new FragmentCameraBinding((LinearLayout) rootView, eventsListsLoading, llCreateCamera,
          llJoin, llNoCamera, rvHosting, rvParticipating, svContainer, tvHostingTitle,
          tvParticipatingTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // local variable may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
