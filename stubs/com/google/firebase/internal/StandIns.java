// Stand-in helpers shared by the Firebase stand-ins (database, firestore, storage, functions, auth;
// not served here): one instance per FirebaseApp, and random ids.
package com.google.firebase.internal;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class StandIns {
    private static final Map<Class<?>, Object[]> INSTANCES = new HashMap<>(); // type -> {app, instance}
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private StandIns() {}

    /** The instance of type for FirebaseApp.getInstance(); a new FirebaseApp gets a new one. */
    public static synchronized <T> T forDefaultApp(Class<T> type, Function<FirebaseApp, T> create) {
        FirebaseApp app = FirebaseApp.getInstance();
        Object[] entry = INSTANCES.get(type);
        if (entry == null || entry[0] != app) INSTANCES.put(type, entry = new Object[] {app, create.apply(app)});
        return type.cast(entry[1]);
    }

    /** length random letters and digits. */
    public static String randomId(int length) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }
}
