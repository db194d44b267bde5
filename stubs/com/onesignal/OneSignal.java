// Stand-in for the OneSignal push SDK, which can't be had here: it keeps on the device only what
// the app calls, the user's tags and the player id that registering for push gives.
package com.onesignal;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneSignal {
    public static final Map<String, String> tags = new HashMap<String, String>();
    private static String userId;

    public static void sendTag(String key, String value) { tags.put(key, value); }

    public static void deleteTag(String key) { tags.remove(key); }

    public static Builder startInit(Context context) { return new Builder(); }

    public static PermissionSubscriptionState getPermissionSubscriptionState() {
        return new PermissionSubscriptionState();
    }

    public static class Builder {
        public void init() { userId = UUID.randomUUID().toString(); }
    }

    public static class PermissionSubscriptionState {
        public SubscriptionStatus getSubscriptionStatus() { return new SubscriptionStatus(); }
    }

    public static class SubscriptionStatus {
        public String getUserId() { return userId; }
    }
}
