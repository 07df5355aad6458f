/*
 * Binds the view_action_sheet layout: a title row with two text lines, and cancel, download, share
 * and remove actions built as LinearLayout rows, with download also exposing its text. The inflate
 * methods build the layout and call bind on its root. bind resolves the eight children in a fixed
 * order and returns a complete instance only when every one exists. Otherwise it throws a
 * NullPointerException that carries the resource name of the first one it could not find.
 */
package com.tallaria.pov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.pov.R;

public final class ViewActionSheetBinding implements ViewBinding {
    /**
     * Root of the sheet; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionSheetTitle;

    @NonNull
    public final TextView actionSheetTitleText1;

    @NonNull
    public final TextView actionSheetTitleText2;

    /**
     * The action rows are plain LinearLayouts, so callers attach click listeners to the rows
     * themselves.
     */
    @NonNull
    public final LinearLayout buttonCancel;

    @NonNull
    public final LinearLayout buttonDownload;

    @NonNull
    public final TextView buttonDownloadText;

    @NonNull
    public final LinearLayout buttonShare;

    @NonNull
    public final LinearLayout removeButton;

    private ViewActionSheetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionSheetTitle, @NonNull TextView actionSheetTitleText1,
            @NonNull TextView actionSheetTitleText2, @NonNull LinearLayout buttonCancel,
            @NonNull LinearLayout buttonDownload, @NonNull TextView buttonDownloadText,
            @NonNull LinearLayout buttonShare, @NonNull LinearLayout removeButton) {
        this.rootView = rootView;
        this.actionSheetTitle = actionSheetTitle;
        this.actionSheetTitleText1 = actionSheetTitleText1;
        this.actionSheetTitleText2 = actionSheetTitleText2;
        this.buttonCancel = buttonCancel;
        this.buttonDownload = buttonDownload;
        this.buttonDownloadText = buttonDownloadText;
        this.buttonShare = buttonShare;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the sheet detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false here makes inflate return the sheet root itself rather than the parent, so
        // bind receives the right view.
        View root = inflater.inflate(R.layout.view_action_sheet, parent, false);
        // Requires a non-null parent when true; addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActionSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, which is still set when the loop of checks breaks
        // out.
        int id;
        // All eight checks share this one exit; the first null result jumps straight to the throw.
        missingId: {
            id = R.id.actionSheetTitle;
            LinearLayout actionSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionSheetTitle == null) {
                break missingId;
            }

            id = R.id.actionSheetTitleText1;
            TextView actionSheetTitleText1 = ViewBindings.findChildViewById(rootView, id);
            if (actionSheetTitleText1 == null) {
                break missingId;
            }

            id = R.id.actionSheetTitleText2;
            TextView actionSheetTitleText2 = ViewBindings.findChildViewById(rootView, id);
            if (actionSheetTitleText2 == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            LinearLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonDownload;
            LinearLayout buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }

            id = R.id.buttonDownloadText;
            TextView buttonDownloadText = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadText == null) {
                break missingId;
            }

            id = R.id.buttonShare;
            LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.removeButton;
            LinearLayout removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after all the lookups have passed.
            return new ViewActionSheetBinding((LinearLayout) rootView, actionSheetTitle,
                    actionSheetTitleText1, actionSheetTitleText2, buttonCancel, buttonDownload,
                    buttonDownloadText, buttonShare, removeButton);
        }
        // For example, if buttonShare is missing, the checks from actionSheetTitle through
        // buttonDownloadText succeed and the message names buttonShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
