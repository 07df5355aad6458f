// Stand-in for the app's Cloud Functions callables (the server side, not served here): each runs
// against the Realtime Database stand-in of the current FirebaseApp.
package com.google.firebase.functions;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Callables {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Callables() {}

    static Object call(String name, Object data) throws FirebaseFunctionsException {
        if ("voicemails-reserveCallerPin".equals(name)) return reserveCallerPin(data);
        throw new FirebaseFunctionsException("No callable named " + name, FirebaseFunctionsException.Code.NOT_FOUND);
    }

    /** {eventId, nodeId, name} -> {pin}: a random 4-digit PIN not yet taken in the event. */
    private static synchronized Object reserveCallerPin(Object data) throws FirebaseFunctionsException {
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        Object eventId = args.get("eventId"), name = args.get("name"), nodeId = args.get("nodeId");
        if (!(eventId instanceof String) || ((String) eventId).isEmpty()
                || !(name instanceof String) || ((String) name).isEmpty()) {
            throw new FirebaseFunctionsException("eventId and name are required",
                    FirebaseFunctionsException.Code.INVALID_ARGUMENT);
        }
        DatabaseReference pins = FirebaseDatabase.getInstance().getReference("voicemails")
                .child((String) eventId).child("callerPins");
        // The database stand-in completes its tasks at once.
        if (pins.get().getResult().getChildrenCount() >= 10000) {
            throw new FirebaseFunctionsException("No caller PIN left", FirebaseFunctionsException.Code.INTERNAL);
        }
        String pin;
        do {
            pin = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        } while (pins.child(pin).get().getResult().exists());
        Map<String, Object> entry = new HashMap<>();
        entry.put("name", name);
        entry.put("nodeId", nodeId);
        entry.put("createdAt", System.currentTimeMillis());
        pins.child(pin).setValue(entry);
        Map<String, Object> result = new HashMap<>();
        result.put("pin", pin);
        return result;
    }
}
