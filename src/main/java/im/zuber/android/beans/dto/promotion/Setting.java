package im.zuber.android.beans.dto.promotion;

import json.FieldAlias;

public class Setting {
    /**
     * Read from card_refresh_doc; null unless the key is set.
     */
    @FieldAlias("card_refresh_doc")
    public String cardRefreshDoc;
}
