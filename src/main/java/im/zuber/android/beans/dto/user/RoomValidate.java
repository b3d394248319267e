/*
 * Plain record of an id, a numeric status, a remark and the uploaded photos; nothing here
 * interprets the status codes.
 */
package im.zuber.android.beans.dto.user;

import java.util.List;

/**
 * The proof of a room (property papers) that was uploaded for checking.
 */
public class RoomValidate {
    public String id;
    public int status;
    public String remark;
    public List<im.zuber.android.beans.dto.Photo> photos;
}
