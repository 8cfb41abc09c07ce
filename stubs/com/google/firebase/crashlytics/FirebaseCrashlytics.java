// Stand-in for Firebase Crashlytics, which no reachable registry serves: keeps the messages logged and the errors
// recorded on this device in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The messages logged so far. */
    public final List<String> messages = new ArrayList<>();

    /** The errors recorded so far. */
    public final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        messages.add(message);
    }

    /**
     * Kept only in memory here, unlike Crashlytics, which stores it to send as a non-fatal report.
     */
    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
