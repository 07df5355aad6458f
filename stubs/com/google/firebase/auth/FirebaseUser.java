// Stand-in for Firebase Auth's FirebaseUser (not served here): an account of the auth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final FirebaseAuth auth;
    private final String uid, email;
    private String displayName, token;
    private Uri photoUrl;
    private int tokenCount;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public synchronized String getDisplayName() {
        return displayName;
    }

    @Override
    public synchronized Uri getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Fixed at false here, whereas Firebase Auth reports true for anonymous accounts.
     */
    public boolean isAnonymous() {
        return false;
    }

    /**
     * Returns a plain "stub.uid.count" string, not the signed token that Firebase Auth gets from
     * its server.
     */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (token == null || forceRefresh) token = "stub." + uid + "." + (++tokenCount);
        return Tasks.forResult(new GetTokenResult(token));
    }

    public synchronized Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.setsDisplayName) displayName = request.displayName;
        if (request.setsPhotoUri) photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        auth.deleteUser(this);
        return Tasks.forResult(null);
    }

    /** One entry, the email-link provider's view of this user: the same uid, name, photo and email. */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }
}
