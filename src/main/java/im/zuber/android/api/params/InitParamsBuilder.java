/*
 * Builds the parameter map for an init request from device facts, the app version, the network
 * type, an optional config version and an optional location. The caller sets the public fields and
 * then calls build. Each call reads the fields again, so a change made later shows up in the next
 * map.
 */
package im.zuber.android.api.params;

import android.content.Context;
import android.os.Build;

import app.util.AlertUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * InitParamsBuilder
 */
public class InitParamsBuilder implements ApiParamsBuilder {

    public Float initVersion;//配置更新的初始版本号

    public Double latitude;
    public Double longitude;

    /**
     * Weak reference, so holding the builder does not keep the Context alive. Once it is cleared,
     * get() yields null, and that null is what reaches the AlertUtils calls.
     */
    private WeakReference<Context> mContext;

    public InitParamsBuilder(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    @Override
    public Map<String, Object> build() {

        Map<String, Object> params = new HashMap<>();
        // When initVersion is null, the key is left out of the map entirely.
        if (initVersion != null) {
            params.put("init_version", initVersion);
        }
        params.put("source", "android");
        params.put("device_manufacturer", Build.MANUFACTURER);// 设备厂商
        params.put("device_platform", "android");
        params.put("device_model", Build.MODEL);  //设备型号
        params.put("device_version", Build.VERSION.RELEASE);// 操作系统版本

        params.put("app_version", AlertUtils.getAppVersionName(mContext.get())); // 软件的版本
        params.put("app_version_code", AlertUtils.getAppVersionCode(mContext.get()));// 软件的版本代码

        // Coordinates go in only as a pair. If either one is null, both are omitted.
        if (longitude != null && latitude != null) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        params.put("network", AlertUtils.getNetworkType(mContext.get())); // 联网类型
        return params;
    }
}
