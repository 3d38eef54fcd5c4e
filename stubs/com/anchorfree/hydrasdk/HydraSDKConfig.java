package com.anchorfree.hydrasdk;

/** Stand-in for the VPN SDK's configuration; the stand-in SDK needs none of its switches. */
public class HydraSDKConfig {

    public static z newBuilder() {
        return new z();
    }
}
