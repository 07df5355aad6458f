/*
 * Binds the activity_main layout, whose two required children are included layouts. bind finds
 * each by resource ID and wraps it in its own binding class, and the inflate methods reach bind
 * after creating the view tree. A missing include ends with a NullPointerException naming its
 * resource.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included view, not the view; the scheduled field works the
   * same way.
   */
  @NonNull
  public final ViewInstantEventLoginBinding instantLayout;

  @NonNull
  public final ViewScheduledEventLoginBinding scheduledLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewInstantEventLoginBinding instantLayout,
      @NonNull ViewScheduledEventLoginBinding scheduledLayout) {
    this.rootView = rootView;
    this.instantLayout = instantLayout;
    this.scheduledLayout = scheduledLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.instantLayout;
      View instantLayout = ViewBindings.findChildViewById(rootView, id);
      if (instantLayout == null) {
        break missingId;
      }
      // The instant binding is built before scheduledLayout is looked up, so the second lookup
      // runs only after this call returns.
      ViewInstantEventLoginBinding binding_instantLayout = ViewInstantEventLoginBinding.bind(instantLayout);

      id = R.id.scheduledLayout;
      View scheduledLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledLayout == null) {
        break missingId;
      }
      ViewScheduledEventLoginBinding binding_scheduledLayout = ViewScheduledEventLoginBinding.bind(scheduledLayout);

      // The cast needs the root itself to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_instantLayout,
          binding_scheduledLayout);
    }
    // For example, if only scheduledLayout is absent, id was reassigned to R.id.scheduledLayout
    // before the break, so the message names that ID and not instantLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
