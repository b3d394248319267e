/*
 * Adds nothing to TagFlowAdapter but passes the list up, so TagFlowLayout takes either type.
 */
package im.zuber.common.views.flowlayout;

import java.util.List;

/**
 * {@link TagFlowAdapter} under its other name.
 */
public abstract class TagAdapter<T> extends TagFlowAdapter<T> {

    public TagAdapter(List<T> data) {
        super(data);
    }
}
