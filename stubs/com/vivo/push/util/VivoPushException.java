/*
 * Stand-in for the Vivo push SDK (com.vivo.push): thrown when the client can't start.
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
