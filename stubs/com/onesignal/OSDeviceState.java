// Stand-in for the OneSignal push SDK, which no reachable registry serves: the push subscription of this device.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    public OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
