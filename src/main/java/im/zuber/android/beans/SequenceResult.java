package im.zuber.android.beans;

import java.util.List;

import k5.c_2;

public class SequenceResult<T> {

    public List<T> result;

    public String sequence;

    /**
     * Boxed Boolean, so it stays null unless set, unlike PageResult's primitive.
     */
    @c_2(value = "hasNextPage", alternate = "has_next_page")
    public Boolean hasNextPage;
}
