package com.anchorfree.hydrasdk.vpnservice.connectivity;

/** Stand-in for the VPN SDK's notification settings; the stand-in makes no tunnel, so it posts none. */
public class NotificationConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder title(String title) {
            return this;
        }

        public Builder channelId(String channelId) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
