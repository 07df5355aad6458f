/*
 * Binds the fragment_tips layout, exposing its header image and the tipsList RecyclerView through
 * final fields once inflate hands the parsed root to bind. bind needs both views and a
 * ConstraintLayout root, and throws a NullPointerException naming the first ID it could not find.
 */
package com.tallaria.pov.features.qrcodesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.qrcodesharing.R;

public final class FragmentTipsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView tipsHeaderImage;
    public final RecyclerView tipsList;

    private FragmentTipsBinding(ConstraintLayout rootView, AppCompatImageView tipsHeaderImage, RecyclerView tipsList) {
        this.rootView = rootView;
        this.tipsHeaderImage = tipsHeaderImage;
        this.tipsList = tipsList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added afterwards, so attachToParent true requires a
     * non-null parent.
     */
    public static FragmentTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tipsHeaderImage is searched first and id moves to tipsList only after it is found, so if
     * both views are missing the message names tipsHeaderImage.
     */
    public static FragmentTipsBinding bind(View rootView) {
        int id = R.id.tipsHeaderImage;
        AppCompatImageView tipsHeaderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (tipsHeaderImage != null) {
            id = R.id.tipsList;
            RecyclerView tipsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tipsList != null) {
                return new FragmentTipsBinding((ConstraintLayout) rootView, tipsHeaderImage, tipsList);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
