// Stand-in for Cloud Functions for Firebase (not served here): callables run in-process (Callables).
package com.google.firebase.functions;

import com.google.firebase.internal.StandIns;

public class FirebaseFunctions {
    private FirebaseFunctions() {}

    public static FirebaseFunctions getInstance() {
        return StandIns.forDefaultApp(FirebaseFunctions.class, app -> new FirebaseFunctions());
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
