package im.zuber.android.api.params.letter;

import k5.c_2;

public class LetterIdParamBuilder {

    @c_2("letter_id")
    public int id;

    public LetterIdParamBuilder(int id) {
        this.id = id;
    }

    /**
     * The no-arg form leaves id at 0 until it is assigned.
     */
    public LetterIdParamBuilder() {
    }
}
