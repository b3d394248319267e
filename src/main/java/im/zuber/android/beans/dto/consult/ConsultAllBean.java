/*
 * Pairs one consultation entry with the room it concerns.
 */
package im.zuber.android.beans.dto.consult;

import im.zuber.android.beans.dto.room.Room;

public class ConsultAllBean {
    public ConsultBean enquiry;
    public Room room;
}
