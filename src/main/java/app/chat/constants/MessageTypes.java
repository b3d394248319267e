/*
 * Converts between message type names and the numeric codes in IMMessage.Type, in both directions,
 * and falls back to text for input it does not recognise.
 */
package app.chat.constants;

import im.zuber.android.imlib.database.pojo.IMMessage;

public class MessageTypes {
    public static final String AUDIO = "audio";

    /**
     * Only toTypeCode recognises this name; toTypeName has no case for the ROOM code.
     */
    public static final String ROOM = "room";

    /**
     * The equals call is made on the literal, so a null or unknown name returns TXT instead of
     * throwing. Both "audio" and "voice" map to VOICE, so toTypeCode("audio") equals
     * IMMessage.Type.VOICE.
     */
    public static int toTypeCode(String type) {
        if ("text".equals(type)) {
            return IMMessage.Type.TXT;
        } else if ("image".equals(type)) {
            return IMMessage.Type.IMAGE;
        } else if (AUDIO.equals(type) || "voice".equals(type)) {
            return IMMessage.Type.VOICE;
        } else if ("video".equals(type)) {
            return IMMessage.Type.VIDEO;
        } else if ("location".equals(type)) {
            return IMMessage.Type.LOCATION;
        } else if ("snapshot".equals(type)) {
            return IMMessage.Type.SNAPSHOT;
        } else if (ROOM.equals(type)) {
            return IMMessage.Type.ROOM;
        } else if ("bed".equals(type)) {
            return IMMessage.Type.BED;
        } else if ("hint".equals(type)) {
            return IMMessage.Type.HINT;
        } else if ("contact".equals(type)) {
            return IMMessage.Type.CONTACT;
        } else if ("service".equals(type)) {
            return IMMessage.Type.SERVICE;
        } else if ("sale".equals(type)) {
            return IMMessage.Type.SALE;

        } else {
            return IMMessage.Type.TXT;
        }
    }

    /**
     * Switch case labels must be distinct compile-time constants, so the listed IMMessage.Type
     * codes are all different. VOICE always maps back to "voice", so "audio" does not survive a
     * round trip. ROOM and any unknown code fall through to the default and give "text".
     */
    public static String toTypeName(int code) {
        switch (code) {
            case IMMessage.Type.TXT:
                return "text";
            case IMMessage.Type.IMAGE:
                return "image";
            case IMMessage.Type.VOICE:
                return "voice";
            case IMMessage.Type.VIDEO:
                return "video";
            case IMMessage.Type.LOCATION:
                return "location";
            case IMMessage.Type.BED:
                return "bed";
            case IMMessage.Type.HINT:
                return "hint";
            case IMMessage.Type.SNAPSHOT:
                return "snapshot";
            case IMMessage.Type.CONTACT:
                return "contact";
            case IMMessage.Type.SERVICE:
                return "service";
            case IMMessage.Type.SALE:
                return "sale";
            default:
                return "text";
        }
    }
}
