/*
 * Holds one Gson, built once at class load, behind several accessor and parse names that all reach
 * the same instance, so every caller shares one configuration. The try variants turn a parse
 * failure into null instead of an exception.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The app's one Gson. A field's JSON key is its @SerializedName value when it has one, else the
 * field's name; the same key is used for reading and writing. Retrofit's converter uses this Gson
 * too.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so this single field serves every thread.
     */
    private static final Gson gson = createGson();

    /**
     * Returns a new instance on each call; only the first one, kept in gson, is shared.
     */
    public static Gson createGson() {
        return new Gson();
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson getInstance() {
        return gson;
    }

    public static Gson getCodec() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T parse(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public static <T> T parseJson(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    /**
     * Null instead of an exception when the text is not JSON of that shape.
     */
    public static <T> T tryFromJson(String json, Class<T> classOfT) {
        // JsonSyntaxException is a JsonParseException, so malformed text lands in the catch as
        // well; IllegalStateException is also turned into null.
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static <T> T fromJsonSafe(String json, Class<T> classOfT) {
        return tryFromJson(json, classOfT);
    }
}
