/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): the result of one push call.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus extends BasicPushStatus {
}
