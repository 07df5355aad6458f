/*
 * Binds the guest-limit screen's layout, rooted in a ConstraintLayout, to an object whose public
 * final fields reference its seven required child views. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up the children by ID in a fixed order and constructs the
 * object only when all seven are present. Otherwise it throws with the first missing view's
 * resource name.
 */
package com.tallaria.pov.features.guest_limit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.features.guest_limit.R;

public final class ActivityGuestLimitBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton helpButton;
    public final AppCompatImageView povCameraImage;
    public final CircularProgressIndicator progressLoading;
    public final LinearLayoutCompat textContentContainer;
    public final MaterialTextView textMessage;
    public final MaterialTextView textTitle;
    public final MaterialButton tryAgainButton;

    /**
     * Private, so bind is the only way to get an instance, and every view it receives has already
     * passed a null check.
     */
    private ActivityGuestLimitBinding(ConstraintLayout rootView, AppCompatImageButton helpButton, AppCompatImageView povCameraImage, CircularProgressIndicator progressLoading, LinearLayoutCompat textContentContainer, MaterialTextView textMessage, MaterialTextView textTitle, MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.helpButton = helpButton;
        this.povCameraImage = povCameraImage;
        this.progressLoading = progressLoading;
        this.textContentContainer = textContentContainer;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as passing a null parent and false, so the root is left unattached and gets no parent
     * layout params.
     */
    public static ActivityGuestLimitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root by hand, so the value bound is the layout's own
     * root rather than the parent LayoutInflater would return when attaching. parent must be
     * non-null whenever attachToParent is true.
     */
    public static ActivityGuestLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guest_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGuestLimitBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a check fails, control falls out of every
        // nested if with id still naming the missing view.
        int id = R.id.helpButton;
        AppCompatImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
        if (helpButton != null) {
            id = R.id.povCameraImage;
            AppCompatImageView povCameraImage = ViewBindings.findChildViewById(rootView, id);
            if (povCameraImage != null) {
                id = R.id.progressLoading;
                CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
                if (progressLoading != null) {
                    id = R.id.textContentContainer;
                    LinearLayoutCompat textContentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (textContentContainer != null) {
                        id = R.id.textMessage;
                        MaterialTextView textMessage = ViewBindings.findChildViewById(rootView, id);
                        if (textMessage != null) {
                            id = R.id.textTitle;
                            MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
                            if (textTitle != null) {
                                id = R.id.tryAgainButton;
                                MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
                                if (tryAgainButton != null) {
                                    // Reached only when all seven lookups succeed; the cast throws
                                    // ClassCastException if rootView is not a ConstraintLayout.
                                    return new ActivityGuestLimitBinding((ConstraintLayout) rootView, helpButton, povCameraImage, progressLoading, textContentContainer, textMessage, textTitle, tryAgainButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with helpButton present but povCameraImage absent, id is R.id.povCameraImage,
        // and the message is the fixed prefix followed by its package:id/povCameraImage name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
