package im.zuber.android.api.params;

import k5.c_2;

/**
 * BedIdParamBuilder
 */
public class BedIdParamBuilder {
    /**
     * A holder for a single bed id; null is stored as given.
     */
    @c_2("bed_id")
    public String bedId;

    public BedIdParamBuilder(String bedId) {
        this.bedId = bedId;
    }
}
