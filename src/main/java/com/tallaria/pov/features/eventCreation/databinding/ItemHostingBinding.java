/*
 * Binds the item_hosting layout, whose top-level view is a RelativeLayout, to typed fields. The
 * inflate overloads create the tree and delegate to bind. bind resolves nine descendant views by
 * ID and throws a NullPointerException naming the first one missing. On success it returns an
 * instance holding those views in public final fields, plus the root through getRoot. Lookups are
 * scoped to the root passed in, so IDs shared with other layouts do not clash.
 */
package com.tallaria.pov.features.eventCreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaria.pov.features.eventCreation.R;

public final class ItemHostingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the given root to RelativeLayout, so another
   * root type fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ShapeableImageView imgHosting;

  @NonNull
  public final RelativeLayout rlEditHosting;

  @NonNull
  public final RelativeLayout rlImageHosting;

  @NonNull
  public final RelativeLayout rlQrHosting;

  @NonNull
  public final RelativeLayout rlShareHosting;

  @NonNull
  public final RelativeLayout rlVoicemailHosting;

  @NonNull
  public final TextView tvHostingSubtitle;

  /**
   * R.id.tvHostingTitle is also looked up by FragmentCameraBinding. Each bind searches only below
   * its own root, so the two bindings never reach each other's views.
   */
  @NonNull
  public final TextView tvHostingTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemHostingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCamera,
      @NonNull ShapeableImageView imgHosting, @NonNull RelativeLayout rlEditHosting,
      @NonNull RelativeLayout rlImageHosting, @NonNull RelativeLayout rlQrHosting,
      @NonNull RelativeLayout rlShareHosting, @NonNull RelativeLayout rlVoicemailHosting,
      @NonNull TextView tvHostingSubtitle, @NonNull TextView tvHostingTitle) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgHosting = imgHosting;
    this.rlEditHosting = rlEditHosting;
    this.rlImageHosting = rlImageHosting;
    this.rlQrHosting = rlQrHosting;
    this.rlShareHosting = rlShareHosting;
    this.rlVoicemailHosting = rlVoicemailHosting;
    this.tvHostingSubtitle = tvHostingSubtitle;
    this.tvHostingTitle = tvHostingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no layout parameters. The caller must
    // provide them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to this layout's root, which bind needs. With true,
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.item_hosting, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early exit it still identifies the missing view
    // for the message.
    int id;
    missingId: {
      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        // Exits the labeled block at once. Later views are not checked, so only the first missing
        // one in this order is reported.
        break missingId;
      }

      id = R.id.imgHosting;
      ShapeableImageView imgHosting = ViewBindings.findChildViewById(rootView, id);
      if (imgHosting == null) {
        break missingId;
      }

      id = R.id.rlEditHosting;
      RelativeLayout rlEditHosting = ViewBindings.findChildViewById(rootView, id);
      if (rlEditHosting == null) {
        break missingId;
      }

      id = R.id.rlImageHosting;
      RelativeLayout rlImageHosting = ViewBindings.findChildViewById(rootView, id);
      if (rlImageHosting == null) {
        break missingId;
      }

      id = R.id.rlQrHosting;
      RelativeLayout rlQrHosting = ViewBindings.findChildViewById(rootView, id);
      if (rlQrHosting == null) {
        break missingId;
      }

      id = R.id.rlShareHosting;
      RelativeLayout rlShareHosting = ViewBindings.findChildViewById(rootView, id);
      if (rlShareHosting == null) {
        break missingId;
      }

      id = R.id.rlVoicemailHosting;
      RelativeLayout rlVoicemailHosting = ViewBindings.findChildViewById(rootView, id);
      if (rlVoicemailHosting == null) {
        break missingId;
      }

      id = R.id.tvHostingSubtitle;
      TextView tvHostingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHostingTitle;
      TextView tvHostingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingTitle == null) {
        break missingId;
      }

      return new ItemHostingBinding((RelativeLayout) rootView, imgCamera, imgHosting, rlEditHosting,
          rlImageHosting, rlQrHosting, rlShareHosting, rlVoicemailHosting, tvHostingSubtitle,
          tvHostingTitle);
    }
    // Converts the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
