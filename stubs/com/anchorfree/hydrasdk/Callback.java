package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/** Stand-in for the VPN SDK's callback: answers once, with the response or with the error. */
public interface Callback<T> {
    void failure(HydraException e);

    void success(T response);
}
