package im.zuber.android.api.params.letter;

import k5.c_2;

public class LettersBedParamBuilder {
    @c_2("apartment_id")
    public String apartmentId;

    @c_2("layout_id")
    public String layoutId;

    @c_2("bed_id")
    public String bedId;

    @c_2("object_uid")
    public String objectUid;

    /**
     * Sets only bedId and objectUid, so apartmentId and layoutId stay null.
     */
    public LettersBedParamBuilder(String bedId, String objectUid) {
        this.bedId = bedId;
        this.objectUid = objectUid;
    }

    public LettersBedParamBuilder() {
    }
}
