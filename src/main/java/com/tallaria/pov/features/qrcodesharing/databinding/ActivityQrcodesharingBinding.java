/*
 * Wraps the activity_qrcodesharing layout so callers get typed views instead of calling
 * findViewById. inflate parses the layout and hands its root to bind, which resolves the nested
 * action-bar binding and the fragment container by ID and keeps them in final fields. If either
 * view is missing, bind throws a NullPointerException naming the first missing ID, so a layout
 * edit that drops one of them fails at bind time.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.qrcodesharing.R;

public final class ActivityQrcodesharingBinding implements ViewBinding {
    public final ViewActionBarBinding actionBar;
    public final FragmentContainerView fragmentContainer;
    private final ConstraintLayout rootView;

    private ActivityQrcodesharingBinding(ConstraintLayout rootView, ViewActionBarBinding actionBar, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityQrcodesharingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters during inflation and the root is
     * attached separately, so attachToParent true with a null parent fails at addView.
     */
    public static ActivityQrcodesharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qrcodesharing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQrcodesharingBinding bind(View rootView) {
        int id = R.id.actionBar;
        View childView = ViewBindings.findChildViewById(rootView, id);
        if (childView != null) {
            ViewActionBarBinding actionBarBinding = ViewActionBarBinding.bind(childView);
            int id2 = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id2);
            if (fragmentContainer != null) {
                return new ActivityQrcodesharingBinding((ConstraintLayout) rootView, actionBarBinding, fragmentContainer);
            }
            // Reassigning id here makes the exception below name fragment_container; if actionBar
            // was the missing view, id still holds R.id.actionBar.
            id = id2;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
