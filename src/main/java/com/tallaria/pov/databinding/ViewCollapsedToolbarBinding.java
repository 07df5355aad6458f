/*
 * Binds the view_collapsed_toolbar layout, whose root is a MaterialToolbar holding a back button
 * and a title text. inflate builds the layout and calls bind on it. bind looks up the two children
 * by id and throws with the missing resource name if either one is absent.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.tallaria.pov.R;

public final class ViewCollapsedToolbarBinding implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootView;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final MaterialToolbar container;

    @NonNull
    public final AppCompatImageButton navBackButton;

    @NonNull
    public final MaterialTextView titleText;

    private ViewCollapsedToolbarBinding(@NonNull MaterialToolbar rootView,
            @NonNull MaterialToolbar container, @NonNull AppCompatImageButton navBackButton,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.navBackButton = navBackButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCollapsedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCollapsedToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the toolbar root itself because attachToRoot is false; attaching, if requested,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_collapsed_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCollapsedToolbarBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a MaterialToolbar fails with
        // ClassCastException before any missing id is reported.
        MaterialToolbar container = (MaterialToolbar) rootView;

        int id;
        missingId: {
            id = R.id.navBackButton;
            AppCompatImageButton navBackButton = ViewBindings.findChildViewById(rootView, id);
            if (navBackButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // container is passed twice, once as the root and once as the public container field.
            return new ViewCollapsedToolbarBinding(container, container, navBackButton, titleText);
        }
        // id names whichever of navBackButton or titleText was found missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
