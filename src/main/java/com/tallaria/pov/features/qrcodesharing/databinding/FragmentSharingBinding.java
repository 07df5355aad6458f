/*
 * Holds typed references to the sixteen views of the fragment_sharing layout that callers use: the
 * QR code image, two radio groups with their options and labels, the canvaTemplatesList
 * RecyclerView with its title texts, a download button and some plain views. inflate parses the
 * layout and passes its root to bind, which looks the sixteen views up in a fixed order and builds
 * the binding only when every one is present. bind also casts the root to ConstraintLayout without
 * checking its type first, so any other root type throws ClassCastException. The fields are final,
 * so callers read them directly once the binding exists.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.qrcodesharing.R;

public final class FragmentSharingBinding implements ViewBinding {
    /**
     * The radio buttons are kept as their own fields, apart from their RadioGroup containers, so a
     * caller can check or style one option without walking the group's children.
     */
    public final MaterialRadioButton backgroundOptionColorful;
    public final MaterialRadioButton backgroundOptionTransparent;
    public final RadioGroup backgroundRadioGroup;
    public final MaterialTextView backgroundRadioGroupLabel;
    public final RecyclerView canvaTemplatesList;
    public final MaterialTextView canvaTemplatesSubtitle;
    public final MaterialTextView canvaTemplatesTitle;
    public final MaterialRadioButton colorBlackOption;
    public final RadioGroup colorRadioGroup;
    public final MaterialTextView colorRadioGroupLabel;
    public final MaterialRadioButton colorWhiteOption;
    /**
     * dividerView and gradientView are typed as plain View; bind applies no cast to them, so any
     * view class under these IDs is accepted.
     */
    public final View dividerView;
    public final MaterialButton downloadButton;
    public final View gradientView;
    public final ShapeableImageView qrCodeImage;
    /**
     * rootView is private and reached only through getRoot, which returns it typed as
     * ConstraintLayout rather than as plain View.
     */
    private final ConstraintLayout rootView;
    public final ShapeableImageView transparentBackground;

    private FragmentSharingBinding(ConstraintLayout rootView, MaterialRadioButton backgroundOptionColorful, MaterialRadioButton backgroundOptionTransparent, RadioGroup backgroundRadioGroup, MaterialTextView backgroundRadioGroupLabel, RecyclerView canvaTemplatesList, MaterialTextView canvaTemplatesSubtitle, MaterialTextView canvaTemplatesTitle, MaterialRadioButton colorBlackOption, RadioGroup colorRadioGroup, MaterialTextView colorRadioGroupLabel, MaterialRadioButton colorWhiteOption, View dividerView, MaterialButton downloadButton, View gradientView, ShapeableImageView qrCodeImage, ShapeableImageView transparentBackground) {
        this.rootView = rootView;
        this.backgroundOptionColorful = backgroundOptionColorful;
        this.backgroundOptionTransparent = backgroundOptionTransparent;
        this.backgroundRadioGroup = backgroundRadioGroup;
        this.backgroundRadioGroupLabel = backgroundRadioGroupLabel;
        this.canvaTemplatesList = canvaTemplatesList;
        this.canvaTemplatesSubtitle = canvaTemplatesSubtitle;
        this.canvaTemplatesTitle = canvaTemplatesTitle;
        this.colorBlackOption = colorBlackOption;
        this.colorRadioGroup = colorRadioGroup;
        this.colorRadioGroupLabel = colorRadioGroupLabel;
        this.colorWhiteOption = colorWhiteOption;
        this.dividerView = dividerView;
        this.downloadButton = downloadButton;
        this.gradientView = gradientView;
        this.qrCodeImage = qrCodeImage;
        this.transparentBackground = transparentBackground;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container until
     * someone attaches it.
     */
    public static FragmentSharingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is told not to attach so that it returns the inflated root, which bind must
     * receive; with attachToRoot true it would return the parent instead. If attachToParent is
     * true, parent must not be null.
     */
    public static FragmentSharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sharing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before searching, so when a view is missing the nested ifs
     * fall through with id naming that view. Example: if colorRadioGroup is absent, the eight
     * lookups before it succeed, id is left at R.id.colorRadioGroup, and the exception names that
     * resource.
     */
    public static FragmentSharingBinding bind(View rootView) {
        int id = R.id.backgroundOptionColorful;
        // Each cast assumes the layout declares the view with that class or a subclass; a mismatch
        // throws ClassCastException here, not the NullPointerException at the end.
        MaterialRadioButton backgroundOptionColorful = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (backgroundOptionColorful != null) {
            id = R.id.backgroundOptionTransparent;
            MaterialRadioButton backgroundOptionTransparent = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (backgroundOptionTransparent != null) {
                id = R.id.backgroundRadioGroup;
                RadioGroup backgroundRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (backgroundRadioGroup != null) {
                    id = R.id.backgroundRadioGroupLabel;
                    MaterialTextView backgroundRadioGroupLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (backgroundRadioGroupLabel != null) {
                        id = R.id.canvaTemplatesList;
                        RecyclerView canvaTemplatesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (canvaTemplatesList != null) {
                            id = R.id.canvaTemplatesSubtitle;
                            MaterialTextView canvaTemplatesSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (canvaTemplatesSubtitle != null) {
                                id = R.id.canvaTemplatesTitle;
                                MaterialTextView canvaTemplatesTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (canvaTemplatesTitle != null) {
                                    id = R.id.colorBlackOption;
                                    MaterialRadioButton colorBlackOption = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (colorBlackOption != null) {
                                        id = R.id.colorRadioGroup;
                                        RadioGroup colorRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                        if (colorRadioGroup != null) {
                                            id = R.id.colorRadioGroupLabel;
                                            MaterialTextView colorRadioGroupLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (colorRadioGroupLabel != null) {
                                                id = R.id.colorWhiteOption;
                                                MaterialRadioButton colorWhiteOption = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (colorWhiteOption != null) {
                                                    id = R.id.dividerView;
                                                    // No cast is applied to dividerView, so it is only
                                                    // checked for presence.
                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerView != null) {
                                                        id = R.id.downloadButton;
                                                        MaterialButton downloadButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (downloadButton != null) {
                                                            id = R.id.gradientView;
                                                            View gradientView = ViewBindings.findChildViewById(rootView, id);
                                                            if (gradientView != null) {
                                                                id = R.id.qrCodeImage;
                                                                ShapeableImageView qrCodeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (qrCodeImage != null) {
                                                                    id = R.id.transparentBackground;
                                                                    ShapeableImageView transparentBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (transparentBackground != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null; the cast of rootView is the last point
                                                                        // that can fail, with a ClassCastException if the
                                                                        // layout root is not a ConstraintLayout.
                                                                        return new FragmentSharingBinding((ConstraintLayout) rootView, backgroundOptionColorful, backgroundOptionTransparent, backgroundRadioGroup, backgroundRadioGroupLabel, canvaTemplatesList, canvaTemplatesSubtitle, canvaTemplatesTitle, colorBlackOption, colorRadioGroup, colorRadioGroupLabel, colorWhiteOption, dividerView, downloadButton, gradientView, qrCodeImage, transparentBackground);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in id into its package:type/name form, so the
        // message names the view that could not be found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
