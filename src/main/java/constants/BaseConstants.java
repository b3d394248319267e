package constants;

/**
 * The request codes from 4096 up, which every screen's own request codes extend.
 */
public interface BaseConstants extends app.chat.constants.RequestCodes {
}
