/*
 * Hashes a string to a 32-character lower-case hex MD5 digest and keeps no state.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature of the websocket login: the lower-case hex MD5 of the text (token followed by the
 * timestamp in seconds).
 */
public class SignatureUtils {

    public static String sign(String text) {
        try {
            // text must not be null. UTF-8 keeps the digest the same on every device, whatever its
            // default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask turns the signed byte into 0–255, so byte -1 gives "ff". %02x pads to
                // two digits, so 10 gives "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
