/*
 * Stand-in for the Oppo (HeyTap) push SDK (com.heytap.msp.push): the same data-message service
 * base for older systems.
 */
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
