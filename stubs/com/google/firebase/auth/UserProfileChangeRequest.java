// Stand-in for Firebase Auth's UserProfileChangeRequest (not served here): the profile fields to change.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Unlike Firebase Auth's request, which has getDisplayName and getPhotoUri, this stub offers no
 * public getters.
 */
public class UserProfileChangeRequest {
    final boolean setsDisplayName, setsPhotoUri;
    final String displayName;
    final Uri photoUri;

    private UserProfileChangeRequest(Builder b) {
        setsDisplayName = b.setsDisplayName;
        setsPhotoUri = b.setsPhotoUri;
        displayName = b.displayName;
        photoUri = b.photoUri;
    }

    public static class Builder {
        private boolean setsDisplayName, setsPhotoUri;
        private String displayName;
        private Uri photoUri;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            setsDisplayName = true;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            setsPhotoUri = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
