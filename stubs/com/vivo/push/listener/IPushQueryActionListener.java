/*
 * Stand-in for the Vivo push SDK (com.vivo.push): the answer to a query such as the reg id.
 */
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
