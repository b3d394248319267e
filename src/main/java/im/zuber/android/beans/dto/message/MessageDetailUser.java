/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package im.zuber.android.beans.dto.message;

public class MessageDetailUser {
}
