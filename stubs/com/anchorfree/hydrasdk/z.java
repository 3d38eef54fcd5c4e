package com.anchorfree.hydrasdk;

/** Stand-in for the VPN SDK's configuration builder, under the name its callers use. */
public class z {

    public z a(boolean value) {
        return this;
    }

    public z b(boolean value) {
        return this;
    }

    public z c(boolean value) {
        return this;
    }

    public HydraSDKConfig a() {
        return new HydraSDKConfig();
    }
}
