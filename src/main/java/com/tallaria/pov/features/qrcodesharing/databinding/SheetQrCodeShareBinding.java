/*
 * Binds the sheet_qr_code_share layout and gives callers typed access to its ten views: grabber
 * and divider views, header, event title, subtitle and label texts, the QR code image, a clickable
 * area, and share and dismiss buttons. inflate parses the layout without attaching, adds the root
 * to the parent when asked, and delegates to bind. bind resolves each ID in a fixed order and
 * builds the binding only when none is null. A missing view ends the chain with a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails on the final
 * cast.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.qrcodesharing.R;

public final class SheetQrCodeShareBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so the view under clickableArea must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final LinearLayoutCompat clickableArea;
    public final MaterialButton dismissButton;
    public final View dividerView;
    public final MaterialTextView eventTitleText;
    /**
     * grabberView and dividerView are plain View references; bind applies no cast to them, so any
     * view class under these IDs is accepted.
     */
    public final View grabberView;
    public final MaterialTextView headerText;
    /**
     * Uses the same R.id.qrCodeImage value as FragmentSharingBinding, but each binding searches
     * its own root, so the two never refer to the same view.
     */
    public final ShapeableImageView qrCodeImage;
    private final ConstraintLayout rootView;
    public final MaterialButton shareLinkButton;
    public final MaterialTextView subtitleText;
    public final MaterialTextView tapStylesLabel;

    private SheetQrCodeShareBinding(ConstraintLayout rootView, LinearLayoutCompat clickableArea, MaterialButton dismissButton, View dividerView, MaterialTextView eventTitleText, View grabberView, MaterialTextView headerText, ShapeableImageView qrCodeImage, MaterialButton shareLinkButton, MaterialTextView subtitleText, MaterialTextView tapStylesLabel) {
        this.rootView = rootView;
        this.clickableArea = clickableArea;
        this.dismissButton = dismissButton;
        this.dividerView = dividerView;
        this.eventTitleText = eventTitleText;
        this.grabberView = grabberView;
        this.headerText = headerText;
        this.qrCodeImage = qrCodeImage;
        this.shareLinkButton = shareLinkButton;
        this.subtitleText = subtitleText;
        this.tapStylesLabel = tapStylesLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SheetQrCodeShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is told not to attach so that it returns the inflated root that bind needs; a
     * true flag with a null parent fails at addView.
     */
    public static SheetQrCodeShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_qr_code_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order follows the field order, and id is updated before each search, so the
     * exception names the first missing view. Example: with dismissButton absent, clickableArea is
     * found, id becomes R.id.dismissButton, that lookup returns null, the nested ifs fall through,
     * and the message names R.id.dismissButton.
     */
    public static SheetQrCodeShareBinding bind(View rootView) {
        int id = R.id.clickableArea;
        LinearLayoutCompat clickableArea = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (clickableArea != null) {
            id = R.id.dismissButton;
            MaterialButton dismissButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (dismissButton != null) {
                id = R.id.dividerView;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = R.id.eventTitleText;
                    MaterialTextView eventTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (eventTitleText != null) {
                        id = R.id.grabberView;
                        View grabberView = ViewBindings.findChildViewById(rootView, id);
                        if (grabberView != null) {
                            id = R.id.headerText;
                            MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (headerText != null) {
                                id = R.id.qrCodeImage;
                                ShapeableImageView qrCodeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                if (qrCodeImage != null) {
                                    id = R.id.shareLinkButton;
                                    MaterialButton shareLinkButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (shareLinkButton != null) {
                                        id = R.id.subtitleText;
                                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = R.id.tapStylesLabel;
                                            MaterialTextView tapStylesLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tapStylesLabel != null) {
                                                // Built only after all ten lookups succeed; the
                                                // rootView cast here is the last step that can still
                                                // throw.
                                                return new SheetQrCodeShareBinding((ConstraintLayout) rootView, clickableArea, dismissButton, dividerView, eventTitleText, grabberView, headerText, qrCodeImage, shareLinkButton, subtitleText, tapStylesLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName expands the integer ID left in id into its package:type/name
        // form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
