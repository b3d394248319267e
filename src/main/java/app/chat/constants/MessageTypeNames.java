/*
 * Lowercase names of message content types, matching the literals that MessageTypes uses when it
 * converts to and from numeric codes.
 */
package app.chat.constants;

public interface MessageTypeNames {
    String TEXT = "text";
    String IMAGE = "image";
    String VOICE = "voice";
    String VIDEO = "video";
    String LOCATION = "location";
    String SNAPSHOT = "snapshot";
    String BED = "bed";
    String HINT = "hint";
    String CONTACT="contact";
    String SERVICE="service";
    String SALE="sale";
}
