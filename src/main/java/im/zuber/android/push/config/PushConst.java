/*
 * Groups as interface constants the app ID, key and secret strings used for the Xiaomi, Meizu,
 * Huawei and OPPO push channels.
 */
package im.zuber.android.push.config;

public interface PushConst {

    String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";


    String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";

    /**
     * 华为
     */
    String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";


    /**
     * OPPO
     */
    String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
}
