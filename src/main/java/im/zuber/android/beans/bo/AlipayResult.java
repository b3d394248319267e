/*
 * Turns an Alipay payment result, given either as a key map or as one raw string, into three
 * fields; any field not found stays null.
 */
package im.zuber.android.beans.bo;

import android.text.TextUtils;

/**
 * Result of an Alipay payment: the "key={value};" string the Alipay SDK returns, split into resultStatus, result and memo ("9000" is success).
 */
public class AlipayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(java.util.Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly, and unknown keys are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public AlipayResult(String rawResult) {
        // Null or empty input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = gatValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = gatValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = gatValue(part, "memo");
            }
        }
    }

    /**
     * Returns the text between key + "={" and the last "}" of the part: "memo={ok}" gives "ok",
     * "memo={}" gives "", and a part without the brace pair gives null.
     */
    private static String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
