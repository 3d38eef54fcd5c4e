package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/** Stand-in for the VPN SDK's callback holder, under the name its callers use. */
public interface j0 {

    /** Answers once: with the response, or with the error. */
    interface b_2<T> {
        void a(HydraException e);

        void a(T response);
    }
}
