/*
 * Contract for objects that turn their own settings into a key-value map of request parameters.
 */
package im.zuber.android.api.params;

import java.util.Map;

/**
 * ApiParamsBuilder
 */
public interface ApiParamsBuilder {
    Map<String, Object> build();
}
