/*
 * Stand-in for the Vivo push SDK (com.vivo.push): the client's settings.
 */
package com.vivo.push;

public class PushConfig {
    private PushConfig() {
    }

    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
