/*
 * Binds the default web view screen's layout to typed fields. Both inflate paths end in bind,
 * which looks up the back image and the web view by ID under the root and keeps them with the
 * root. A layout missing either child therefore fails when the binding is created, not later when
 * it is used.
 */
package com.tallaria.pov.features.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.features.webview.R;

public final class ActivityDefaultWebViewBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView imgBack;
    public final WebView webView;

    private ActivityDefaultWebViewBinding(LinearLayoutCompat rootView, AppCompatImageView imgBack, WebView webView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.webView = webView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityDefaultWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDefaultWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below does that, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_default_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDefaultWebViewBinding bind(View rootView) {
        // id keeps the last ID tried, so the error names the first missing view; if imgBack is
        // absent, webView is never checked.
        int id = R.id.imgBack;
        AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack != null) {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The cast requires the layout root to be a LinearLayoutCompat.
                return new ActivityDefaultWebViewBinding((LinearLayoutCompat) rootView, imgBack, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
