/*
 * Flags a message as holding contact details when its lower-cased content contains any listed
 * keyword or consists solely of eleven digits.
 */
package quasarex;

import im.zuber.android.imlib.database.pojo.IMMessage;

/**
 * 简单的违禁词检查：
 * 检查是否出现敏感词
 */
public final class ContactInfoChecker {

    public static final String[] KEYWORDS = new String[]{"微信", "手机", "wx", "weixin", "wechat", "tel", "加下", "电话", "qq", "v信"};

    public static boolean containsContactInfo(IMMessage message) {
        String content = message.getContent().toLowerCase();

        for (String keyword : KEYWORDS) {
            if (content.contains(keyword)) {
                return true;
            }
        }

        // matches needs the whole content to be eleven digits, so a number inside longer text is
        // not caught by this check.
        if (content.matches("\\d{11}"))
            return true;

        return false;
    }
}
