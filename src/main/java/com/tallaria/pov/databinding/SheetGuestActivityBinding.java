/*
 * Gives typed, non-null references to the views of the sheet_guest_activity layout so callers need
 * no id lookups of their own. The inflate methods build the layout and pass its root to bind; bind
 * can also be called on a root that is already inflated. bind resolves each required child in a
 * fixed order and either returns a complete instance or throws, so a constructed binding never
 * holds a null field.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class SheetGuestActivityBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayoutCompat; getRoot returns it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ProgressBar contentLoader;

    @NonNull
    public final AppCompatImageView dismissButton;

    @NonNull
    public final RecyclerView guestsList;

    @NonNull
    public final AppCompatTextView headerSubtitle;

    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final ConstraintLayout layHeader;

    private SheetGuestActivityBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ProgressBar contentLoader, @NonNull AppCompatImageView dismissButton,
            @NonNull RecyclerView guestsList, @NonNull AppCompatTextView headerSubtitle,
            @NonNull AppCompatTextView headerTitle, @NonNull ConstraintLayout layHeader) {
        this.rootView = rootView;
        this.contentLoader = contentLoader;
        this.dismissButton = dismissButton;
        this.guestsList = guestsList;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.layHeader = layHeader;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetGuestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetGuestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root; with true it would
        // return the parent, and bind would search the wrong view. The parent is used only to
        // build layout params.
        View root = inflater.inflate(R.layout.sheet_guest_activity, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetGuestActivityBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still holds the id that was not
        // found.
        int id;
        // The throw below can be reached only by a break, because this block ends in a return.
        missingId: {
            id = R.id.contentLoader;
            ProgressBar contentLoader = ViewBindings.findChildViewById(rootView, id);
            if (contentLoader == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.guestsList;
            RecyclerView guestsList = ViewBindings.findChildViewById(rootView, id);
            if (guestsList == null) {
                break missingId;
            }

            id = R.id.headerSubtitle;
            AppCompatTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.lay_header;
            ConstraintLayout layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            // The layout root must be a LinearLayoutCompat; a root of any other type fails here
            // with ClassCastException instead of the missing-view error.
            return new SheetGuestActivityBinding((LinearLayoutCompat) rootView, contentLoader,
                    dismissButton, guestsList, headerSubtitle, headerTitle, layHeader);
        }
        // Only the first absent view in check order is reported. For example, if guestsList and
        // headerTitle are both absent, the message names guestsList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
