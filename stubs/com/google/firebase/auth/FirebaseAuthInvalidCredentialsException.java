// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (not served here): a sign-in
// with a link that is unknown, used, or sent to another email.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String code, String message) {
        super(code, message);
    }
}
