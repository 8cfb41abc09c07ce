// Stand-in for the OneSignal push SDK, which no reachable registry serves: once it has the app id, this device has a
// push subscription, whose id is made the first time and kept.
package com.onesignal;

import java.util.UUID;

public final class OneSignal {
    private static String appId;
    private static String subscriptionId;

    private OneSignal() {
    }

    public static synchronized OSDeviceState getDeviceState() {
        return appId == null ? null : new OSDeviceState(subscriptionId);
    }

    public static synchronized void setAppId(String newAppId) {
        appId = newAppId;
        if (subscriptionId == null) {
            // Made here at once, unlike OneSignal, which gets the id from its server after
            // registering.
            subscriptionId = UUID.randomUUID().toString();
        }
    }

    public static synchronized String getAppId() {
        return appId;
    }
}
