/*
 * Shared preference key names that AppPrefs reads and writes under, such as USER_LOGIN and
 * USER_INFO_V3.
 */
package app.config5;

public interface PrefKeys {
  String userLoginKey = "USER_LOGIN";
  String userInfoKey = "USER_INFO_V3"; // 用户信息
  String lastAppVersionKey = "LAST_APP_VERSION";

  String areaVersionKey = "AREA_VERSION";
  String recoverLetterKey = "RECOVER_LETTER";
  String rentOutChatHintKey = "RENT_OUT_CHAT_HINT";
  String lastAppVersionClickTimeKey = "LAST_APP_VERSION_CLICL_TIME";
  String userProtocolAgreeKey = "USER_PROTOCOL_AGREE";

  String imDataRecoverKey = "IM_DATA_RECOVER";
}
