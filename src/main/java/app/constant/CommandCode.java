package app.constant;

/**
 * The result codes that screens hand back to each other.
 */
public interface CommandCode extends app.chat.constants.ResultCodes {
}
