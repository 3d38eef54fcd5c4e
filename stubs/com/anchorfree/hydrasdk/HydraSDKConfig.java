package com.anchorfree.hydrasdk;

/** Stand-in for the VPN SDK's configuration: the three switches its builder is given. */
public class HydraSDKConfig {
    final boolean a, b, c;

    HydraSDKConfig(boolean a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static z newBuilder() {
        return new z();
    }
}
