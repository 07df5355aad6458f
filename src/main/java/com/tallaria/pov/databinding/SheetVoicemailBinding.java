/*
 * Exposes the views of the sheet_voicemail layout: call and dismiss buttons, a header, a loading
 * indicator, and a preview area with a label, a name and a thumbnail. inflate builds the layout
 * and hands its root to bind. bind checks ten children in a fixed order and returns a binding only
 * when all of them are present. Any absence ends in a NullPointerException naming the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetVoicemailBinding implements ViewBinding {
    /**
     * The ConstraintLayout root that was passed to bind and is returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton callButton;

    @NonNull
    public final MaterialButton dismissButton;

    /**
     * Typed only as View, so bind accepts any view class under this id; grabberView below works
     * the same way.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final View grabberView;

    @NonNull
    public final MaterialTextView headerTitle;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    /**
     * The preview container and its label, name and thumbnail are each looked up by their own ids,
     * not through this container.
     */
    @NonNull
    public final ConstraintLayout previewContainer;

    @NonNull
    public final MaterialTextView previewLabel;

    @NonNull
    public final MaterialTextView previewName;

    @NonNull
    public final ShapeableImageView previewThumbnail;

    private SheetVoicemailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton callButton, @NonNull MaterialButton dismissButton,
            @NonNull View dividerView, @NonNull View grabberView,
            @NonNull MaterialTextView headerTitle,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull ConstraintLayout previewContainer, @NonNull MaterialTextView previewLabel,
            @NonNull MaterialTextView previewName,
            @NonNull ShapeableImageView previewThumbnail) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.dismissButton = dismissButton;
        this.dividerView = dividerView;
        this.grabberView = grabberView;
        this.headerTitle = headerTitle;
        this.loadingIndicator = loadingIndicator;
        this.previewContainer = previewContainer;
        this.previewLabel = previewLabel;
        this.previewName = previewName;
        this.previewThumbnail = previewThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetVoicemailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetVoicemailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, which bind requires; any attaching
        // is done on the next lines.
        View root = inflater.inflate(R.layout.sheet_voicemail, parent, false);
        // parent must be non-null when this flag is set, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetVoicemailBinding bind(@NonNull View rootView) {
        // Set before each lookup so it identifies the missing view once control leaves the block.
        int id;
        // Any null result breaks here, so later lookups are skipped and only the first failure is
        // reported.
        missingId: {
            id = R.id.callButton;
            MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.grabberView;
            View grabberView = ViewBindings.findChildViewById(rootView, id);
            if (grabberView == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            // The generic lookup returns whatever type the variable declares; a view of another
            // class under this id would fail with ClassCastException when assigned.
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.previewLabel;
            MaterialTextView previewLabel = ViewBindings.findChildViewById(rootView, id);
            if (previewLabel == null) {
                break missingId;
            }

            id = R.id.previewName;
            MaterialTextView previewName = ViewBindings.findChildViewById(rootView, id);
            if (previewName == null) {
                break missingId;
            }

            id = R.id.previewThumbnail;
            ShapeableImageView previewThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (previewThumbnail == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout
            // still fails here with ClassCastException.
            return new SheetVoicemailBinding((ConstraintLayout) rootView, callButton, dismissButton,
                    dividerView, grabberView, headerTitle, loadingIndicator, previewContainer,
                    previewLabel, previewName, previewThumbnail);
        }
        // For example, if only previewName is absent, the first eight views were found and the
        // message names R.id.previewName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
