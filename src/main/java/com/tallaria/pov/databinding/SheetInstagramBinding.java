/*
 * Binds the sheet_instagram layout: an input field, share and skip buttons, and a title and
 * subtitle, exposed as non-null public fields. inflate produces the layout and passes its root to
 * bind. bind looks up each child by id and builds the instance only when every lookup succeeds;
 * otherwise it throws with the resource name of the first view that is missing.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetInstagramBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText instagramInputText;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final MaterialTextView shareSubtitle;

    @NonNull
    public final MaterialTextView shareTitle;

    @NonNull
    public final MaterialButton skipButton;

    private SheetInstagramBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText instagramInputText, @NonNull MaterialButton shareButton,
            @NonNull MaterialTextView shareSubtitle, @NonNull MaterialTextView shareTitle,
            @NonNull MaterialButton skipButton) {
        this.rootView = rootView;
        this.instagramInputText = instagramInputText;
        this.shareButton = shareButton;
        this.shareSubtitle = shareSubtitle;
        this.shareTitle = shareTitle;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetInstagramBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that leaves the inflated root detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetInstagramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout root itself, which is
        // what bind expects to receive.
        View root = inflater.inflate(R.layout.sheet_instagram, parent, false);
        // When this is true and parent is null, addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetInstagramBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error message can name the failed view.
        int id;
        // Each null lookup breaks out to the shared error path; later lookups are skipped.
        missingId: {
            id = R.id.instagramInputText;
            TextInputEditText instagramInputText = ViewBindings.findChildViewById(rootView, id);
            if (instagramInputText == null) {
                break missingId;
            }

            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.shareSubtitle;
            MaterialTextView shareSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (shareSubtitle == null) {
                break missingId;
            }

            id = R.id.shareTitle;
            MaterialTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.skipButton;
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // rootView must really be a ConstraintLayout, or this cast throws ClassCastException.
            return new SheetInstagramBinding((ConstraintLayout) rootView, instagramInputText,
                    shareButton, shareSubtitle, shareTitle, skipButton);
        }
        // For example, if shareTitle is absent, id is still R.id.shareTitle here and its full
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
