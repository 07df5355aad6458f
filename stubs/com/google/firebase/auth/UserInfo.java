// Stand-in for Firebase Auth's UserInfo (not served here): a user's profile as a provider knows it.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();

    String getDisplayName();

    Uri getPhotoUrl();

    String getEmail();
}
