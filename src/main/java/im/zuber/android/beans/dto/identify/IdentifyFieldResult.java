package im.zuber.android.beans.dto.identify;

import java.util.List;

import json.FieldAlias;

/**
 * 验证每项的结果
 */
public class IdentifyFieldResult {
    /**
     * Error messages for one field; nothing guards against a null list.
     */
    @FieldAlias("error")
    public List<String> error;
}
