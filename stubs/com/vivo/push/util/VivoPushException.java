// Stand-in for the vivo push SDK, which no registry serves: only the members this app calls. The vivo push
// service is not present here, so the device reports no support.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
