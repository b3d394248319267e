package im.zuber.android.api.params.letter;

import k5.c_2;

public class LettersSaleParamBuilder {

    /**
     * There is no no-arg constructor, so both ids are supplied at creation.
     */
    public LettersSaleParamBuilder(String saleId, String objectUid) {
        this.saleId = saleId;
        this.objectUid = objectUid;
    }

    @c_2("sale_id")
    public String saleId;

    @c_2("object_uid")
    public String objectUid;
}
