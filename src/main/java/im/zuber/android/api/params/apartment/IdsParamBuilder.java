package im.zuber.android.api.params.apartment;

import k5.c_2;

/**
 * layoutId is boxed, so it can stay null apart from apartmentId.
 */
public class IdsParamBuilder {
    @c_2("apartment_id")
    public String apartmentId;
    @c_2("layout_id")
    public Integer layoutId;
}
