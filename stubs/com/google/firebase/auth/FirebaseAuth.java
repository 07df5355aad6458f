// Stand-in for Firebase Auth (not served here): email-link sign-in against in-memory accounts per
// FirebaseApp; "sent" links are logged and kept in an outbox.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Log;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.StandIns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>(); // lower-case email -> user
    private final Map<String, String> emailByCode = new HashMap<>(); // unused sign-in codes
    private final List<String> sentLinks = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return StandIns.forDefaultApp(FirebaseAuth.class, app -> new FirebaseAuth());
    }

    /** The links "emailed" so far by the current FirebaseApp's auth, oldest first (for tests and the launcher). */
    public static List<String> getSentLinks() {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            return new ArrayList<>(auth.sentLinks);
        }
    }

    /** Adds an account that signs in with links sent to its email (for the launcher's data). */
    public synchronized void addAccount(String uid, String email) {
        usersByEmail.put(email.toLowerCase(Locale.ROOT), new FirebaseUser(this, uid, email));
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * No email goes out here, unlike Firebase Auth, which mails the link from its server. Here the
     * link is built locally from the settings' URL with a random code, then kept in the outbox and
     * logged.
     */
    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings actionCodeSettings) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        String code = StandIns.randomId(24);
        String url = actionCodeSettings.getUrl();
        String link;
        try {
            link = url + (url.contains("?") ? "&" : "?") + "mode=signIn&oobCode=" + code
                    + "&email=" + URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            emailByCode.put(code, email);
            sentLinks.add(link);
        }
        Log.i("FirebaseAuth", "Sign-in link for " + email + ": " + link);
        return Tasks.forResult(null);
    }

    public boolean isSignInWithEmailLink(String link) {
        Uri uri = Uri.parse(link);
        return uri.isHierarchical() && "signIn".equals(uri.getQueryParameter("mode"))
                && uri.getQueryParameter("oobCode") != null && !uri.getQueryParameter("oobCode").isEmpty();
    }

    public synchronized Task<AuthResult> signInWithEmailLink(String email, String link) {
        Uri uri = Uri.parse(link);
        String code = isSignInWithEmailLink(link) ? uri.getQueryParameter("oobCode") : null;
        String sentTo = code == null ? null : emailByCode.get(code);
        if (sentTo == null || !sentTo.equalsIgnoreCase(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE",
                    "The action code is invalid, expired or already used, or was sent to another email."));
        }
        emailByCode.remove(code);
        String key = email.toLowerCase(Locale.ROOT);
        FirebaseUser user = usersByEmail.get(key);
        if (user == null) {
            // A new account gets a random uid and lives in memory only, unlike Firebase Auth's
            // accounts kept on its server.
            user = new FirebaseUser(this, StandIns.randomId(28), email);
            usersByEmail.put(key, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    synchronized void deleteUser(FirebaseUser user) {
        usersByEmail.values().remove(user);
        if (currentUser == user) currentUser = null;
    }
}
