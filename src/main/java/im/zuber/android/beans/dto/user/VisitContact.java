package im.zuber.android.beans.dto.user;

import k5.c_2;

/**
 * Not parcelable. It holds the contact flag and a message.
 */
public class VisitContact {
    @c_2("has_contacted")
    public boolean hasContacted;
    public String message;
}
