package json;

import java.lang.reflect.Type;

/**
 * Object form of JsonUtils, for callers that hold a codec: same Gson, same @SerializedName names.
 */
public class JsonCodec {

    public String toJson(Object object) {
        return JsonUtils.getGson().toJson(object);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return JsonUtils.getGson().fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return JsonUtils.getGson().fromJson(json, typeOfT);
    }
}
