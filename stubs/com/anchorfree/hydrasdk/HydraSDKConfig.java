package com.anchorfree.hydrasdk;

/** Stand-in for the VPN SDK's configuration; the stand-in SDK needs none of its switches. */
public class HydraSDKConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder a(boolean value) {
            return this;
        }

        public Builder b(boolean value) {
            return this;
        }

        public Builder c(boolean value) {
            return this;
        }

        public HydraSDKConfig build() {
            return new HydraSDKConfig();
        }
    }
}
