// Stand-in for the OneSignal push SDK, which no reachable registry serves: this device has no push subscription,
// so there is no device state; the app id it is given is kept.
package com.onesignal;

public final class OneSignal {
    private static String appId;

    private OneSignal() {
    }

    public static OSDeviceState getDeviceState() {
        return null;
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static String getAppId() {
        return appId;
    }
}
