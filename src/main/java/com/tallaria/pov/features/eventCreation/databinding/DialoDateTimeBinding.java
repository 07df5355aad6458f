/*
 * Binds the dialo_date_time layout, a LinearLayout root containing two LinearLayouts and five
 * TextViews. inflate creates the tree and hands it to bind. bind looks up the seven views by id in
 * field order and returns a holder of final references, or throws a NullPointerException naming
 * the first id that is missing.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.eventCreation.R;

/**
 * Holds view references only; the private constructor makes bind the single way to get an
 * instance.
 */
public final class DialoDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimezone;

  /**
   * Called only from bind, after every lookup returned non-null.
   */
  private DialoDateTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llTime, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvOk, @NonNull TextView tvTime, @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llTime = llTime;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the layout root as the returned view. The flag is applied below, and
    // it needs a non-null parent when true or addView throws.
    View root = inflater.inflate(R.layout.dialo_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any failed lookup exits this labeled block with id on the missing view, bypassing the
    // return.
    missingId: {
      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even when
      // all seven views exist.
      return new DialoDateTimeBinding((LinearLayout) rootView, llDate, llTime, tvCancel, tvDate,
          tvOk, tvTime, tvTimezone);
    }
    // Example: with tvOk and tvTimezone both missing, lookups stop at tvOk, the fifth, and only
    // that id's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
