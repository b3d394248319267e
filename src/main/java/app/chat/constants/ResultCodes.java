/*
 * Numeric result codes named by their own values: each suffix equals the constant, so CODE_10005
 * is 10005.
 */
package app.chat.constants;

public interface ResultCodes {
    int CODE_1020 = 1020;

    int CODE_9999 = 9999;

    int CODE_10001 = 10001;
    int CODE_10002 = 10002;

    int CODE_10003 = 10003;
    int CODE_10004 = 10004;
    int CODE_10005 = 10005;

    int CODE_10006 = 10006;

    int CODE_10007 = 10007;

    int CODE_10008 = 10008;

    int CODE_10009 = 10009;
}
