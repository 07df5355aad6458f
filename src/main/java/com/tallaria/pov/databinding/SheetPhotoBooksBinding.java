/*
 * Wraps the sheet_photo_books layout, which has a top cell and a bottom cell, each with a title, a
 * subtitle and an end icon; the bottom cell also has a photo count. The inflate methods produce
 * the layout and delegate to bind. bind resolves all nine children in a fixed order and constructs
 * the binding only when every one exists. Callers can then set text and listeners through the
 * public fields without null checks, because construction fails otherwise.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class SheetPhotoBooksBinding implements ViewBinding {
    /**
     * Root view as given to bind; the cast in bind makes its static type LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The cell container and each view inside it are looked up separately by their own ids, so the
     * layout must give every one of them an id.
     */
    @NonNull
    public final ConstraintLayout bottomCell;

    @NonNull
    public final AppCompatImageView bottomCellEndIcon;

    @NonNull
    public final MaterialTextView bottomCellPhotoCount;

    @NonNull
    public final MaterialTextView bottomCellSubTitle;

    @NonNull
    public final MaterialTextView bottomCellTitle;

    @NonNull
    public final ConstraintLayout topCell;

    @NonNull
    public final AppCompatImageView topCellEndIcon;

    @NonNull
    public final MaterialTextView topCellSubTitle;

    @NonNull
    public final MaterialTextView topCellTitle;

    private SheetPhotoBooksBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout bottomCell, @NonNull AppCompatImageView bottomCellEndIcon,
            @NonNull MaterialTextView bottomCellPhotoCount,
            @NonNull MaterialTextView bottomCellSubTitle,
            @NonNull MaterialTextView bottomCellTitle, @NonNull ConstraintLayout topCell,
            @NonNull AppCompatImageView topCellEndIcon,
            @NonNull MaterialTextView topCellSubTitle, @NonNull MaterialTextView topCellTitle) {
        this.rootView = rootView;
        this.bottomCell = bottomCell;
        this.bottomCellEndIcon = bottomCellEndIcon;
        this.bottomCellPhotoCount = bottomCellPhotoCount;
        this.bottomCellSubTitle = bottomCellSubTitle;
        this.bottomCellTitle = bottomCellTitle;
        this.topCell = topCell;
        this.topCellEndIcon = topCellEndIcon;
        this.topCellSubTitle = topCellSubTitle;
        this.topCellTitle = topCellTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetPhotoBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetPhotoBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root and not the parent, so bind
        // searches the sheet's own hierarchy.
        View root = inflater.inflate(R.layout.sheet_photo_books, parent, false);
        // A true flag with a null parent throws when addView is called on the null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetPhotoBooksBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the error path knows which view was absent.
        int id;
        // Leaving this block early is how a missing view is reported, because the block ends in a
        // return on success.
        missingId: {
            id = R.id.bottomCell;
            ConstraintLayout bottomCell = ViewBindings.findChildViewById(rootView, id);
            if (bottomCell == null) {
                break missingId;
            }

            id = R.id.bottomCellEndIcon;
            AppCompatImageView bottomCellEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomCellEndIcon == null) {
                break missingId;
            }

            id = R.id.bottomCellPhotoCount;
            MaterialTextView bottomCellPhotoCount = ViewBindings.findChildViewById(rootView, id);
            if (bottomCellPhotoCount == null) {
                break missingId;
            }

            id = R.id.bottomCellSubTitle;
            MaterialTextView bottomCellSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomCellSubTitle == null) {
                break missingId;
            }

            id = R.id.bottomCellTitle;
            MaterialTextView bottomCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomCellTitle == null) {
                break missingId;
            }

            id = R.id.topCell;
            ConstraintLayout topCell = ViewBindings.findChildViewById(rootView, id);
            if (topCell == null) {
                break missingId;
            }

            id = R.id.topCellEndIcon;
            AppCompatImageView topCellEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (topCellEndIcon == null) {
                break missingId;
            }

            id = R.id.topCellSubTitle;
            MaterialTextView topCellSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (topCellSubTitle == null) {
                break missingId;
            }

            id = R.id.topCellTitle;
            MaterialTextView topCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (topCellTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayoutCompat root; a different root type throws
            // ClassCastException even when all nine children exist.
            return new SheetPhotoBooksBinding((LinearLayoutCompat) rootView, bottomCell,
                    bottomCellEndIcon, bottomCellPhotoCount, bottomCellSubTitle, bottomCellTitle,
                    topCell, topCellEndIcon, topCellSubTitle, topCellTitle);
        }
        // For example, if topCellEndIcon is absent, the five bottom-cell views and topCell were
        // found, id still holds R.id.topCellEndIcon, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
