/*
 * Wraps a single id string, set through the constructor or the public field.
 */
package im.zuber.android.api.params;

/**
 * IdParamBuilder
 */
public class IdParamBuilder {
    public String id;

    public IdParamBuilder(String id) {
        this.id = id;
    }
}
