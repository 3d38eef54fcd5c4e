package com.anchorfree.hydrasdk.exceptions;

/** Stand-in for the VPN SDK's error. */
public class HydraException extends Exception {
    public HydraException(String message) {
        super(message);
    }
}
