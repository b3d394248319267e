/*
 * Stand-in for the Vivo push SDK (com.vivo.push): told the result (0 = success) of turning push
 * on or off.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
