package app.chat.constants;

public class MessageTypes {
    public static final String AUDIO = "audio";

    public static final String ROOM = "room";

    /**
     * Maps a type name to its numeric code. A null or unknown name falls back to 1, the text code,
     * so no input is rejected.
     */
    public static int toTypeCode(String type) {
        if ("text".equals(type)) {
            return 1;
        } else if ("image".equals(type)) {
            return 2;
        } else if (AUDIO.equals(type) || "voice".equals(type)) {
            return 3;
        } else if ("video".equals(type)) {
            return 4;
        } else if ("location".equals(type)) {
            return 5;
        } else if ("snapshot".equals(type)) {
            return 11;
        } else if (ROOM.equals(type)) {
            return 6;
        } else if ("bed".equals(type)) {
            return 9;
        } else if ("hint".equals(type)) {
            return 7;
        } else if ("contact".equals(type)) {
            return 12;
        } else if ("service".equals(type)) {
            return 13;
        } else if ("sale".equals(type)) {
            return 14;

        } else {
            return 1;
        }
    }

    /**
     * Reverse of toTypeCode for most codes. Code 6 (room) is not listed and, like any unknown
     * code, yields "text".
     */
    public static String toTypeName(int code) {
        switch (code) {
            case 1:
                return "text";
            case 2:
                return "image";
            case 3:
                return "voice";
            case 4:
                return "video";
            case 5:
                return "location";
            case 9:
                return "bed";
            case 7:
                return "hint";
            case 11:
                return "snapshot";
            case 12:
                return "contact";
            case 13:
                return "service";
            case 14:
                return "sale";
            default:
                return "text";
        }
    }
}
