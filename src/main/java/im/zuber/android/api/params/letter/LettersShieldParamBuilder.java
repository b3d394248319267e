package im.zuber.android.api.params.letter;

import k5.c_2;

public class LettersShieldParamBuilder {

    /**
     * The only field, and it stays null until assigned.
     */
    @c_2("object_uid")
    public String objectUid;
}
