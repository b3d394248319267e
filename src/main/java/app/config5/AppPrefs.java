/*
 * Wraps one private SharedPreferences file in static accessors for login, user and city data,
 * app-init configuration and assorted settings. init must run before any other call, because
 * getPrefs throws until prefs is set. Objects are stored as JSON strings, written with Gson or the
 * JsonUtils codec, and read back the same way. Every write uses apply, so the value is visible in
 * memory at once while the disk write happens in the background.
 */
package app.config5;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.area.AreaRepository;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.common.UpdateApp;
import im.zuber.android.beans.dto.init.Init;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.pojo.Area;

import com.google.gson.Gson;
import json.JsonUtils;

import java.util.UUID;

public class AppPrefs {

  public static final String contractDescribeCacheKey = "contract_describe_chache";
  public static final String deviceIdKey = "device_id";
  public static final String initKey = "INIT"; //初始化配置
  public static final String initMiniSettingKey = "INIT_MINI_SETTING";
  public static final String initSettingKey = "INIT_SETTING";
  public static final String initTerminalKey = "init_terminal"; //版本配置
  public static final String initVersionKey = "INIT_VERSION"; //配置版本号
  public static final String appUserCityKey = "APP_USER_CITY";
  public static final String appointIntroductionTimeKey = "APPOINT_INTRODUCTION_TIME";
  public static final String appointIntroductionKey = "APPOINT_INTRODUCTION";
  public static final String imIsSpeakerOpenedKey = "IM_IS_SPEAKER_OPENED";
  public static final String lastSaleVisiteTimeKey = "LAST_SALE_VISITE_TIME";
  public static final String lastSubscribeTimeKey = "LAST_SUBSCRIBE_TIME";
  public static final String lastVisiteTimeKey = "LAST_VISITE_TIME";
  public static final String roomStatusMenuKey = "room_status_memu";
  public static final String settingIsShockKey = "SETTING_IS_SHOCK";
  public static final String settingIsSmsKey = "SETTING_IS_SMS";
  public static final String settingIsVoiceKey = "SETTING_IS_VOICE";
  public static final String viewRoomTypeHintKey = "VIEW_ROOMTYPE_HINT";

  /**
   * Monitor for getDeviceId only, so the read-then-generate step runs for one caller at a time and
   * concurrent callers get the same id.
   */
  public static final byte[] lock = new byte[0];

  /**
   * Shared by every accessor; it stays null until init runs.
   */
  public static SharedPreferences prefs;
  public static final String prefsName = "zuber";

  /**
   * Locks on the class object, which is a different monitor from lock.
   */
  public static void init(Context context) {
    synchronized (AppPrefs.class) {
      prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
  }

  /**
   * A null area is ignored, so it never clears a previously saved city.
   */
  public static void saveUserCity(Area area) {
    if (area == null) {
      return;
    }
    String json = new Gson().toJson(area);
    getPrefs()
        .edit()
        .putString(appUserCityKey, json)
        .apply();
  }

  /**
   * The text and its save time go in two separate edits; getAppointIntroduction reads this
   * timestamp back.
   */
  public static void saveAppointIntroduction(String introduction) {
    getPrefs()
        .edit()
        .putString(appointIntroductionKey, introduction)
        .apply();
    //这里将当前时间保存
    getPrefs()
        .edit()
        .putLong(appointIntroductionTimeKey, System.currentTimeMillis())
        .apply();
  }

  /**
   * When Gson parsing fails, the stored string is passed to AreaRepository.findCityArea. A match
   * is re-saved as Area JSON so the next read parses directly. An empty value or a failed lookup
   * returns null.
   */
  public static Area getUserCity() {
    String json = getPrefs().getString(appUserCityKey, null);
    if (!TextUtils.isEmpty(json)) {
      try {
        return new Gson().fromJson(json, Area.class);
      } catch (Exception e) {
        //解析失败时，从地区库中重新加载一次
        Area area = AreaRepository.findCityArea(json);
        if (area != null) {
          saveUserCity(area);
          return area;
        }
      }
    }
    return null;
  }

  /**
   * Returns null when nothing is stored. Unlike getUserInfo, it has no try around the decode.
   */
  public static UserLogin getUserLogin() {
    String json = getPrefs().getString(PrefKeys.userLoginKey, null);
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    return JsonUtils.getCodec().fromJson(json, UserLogin.class);
  }

  public static void saveUserLogin(UserLogin userLogin) {
    if (userLogin == null) {
      return;
    }
    String json = JsonUtils.getCodec().toJson(userLogin);
    getPrefs()
        .edit()
        .putString(PrefKeys.userLoginKey, json)
        .apply();
  }

  /**
   * Same read-and-repair path as getUserCity. Instead of returning null, it ends with a lookup of
   * the given city name.
   */
  public static Area getUserCityOrDefault(String defautCityName) {
    String json = getPrefs().getString(appUserCityKey, null);
    if (!TextUtils.isEmpty(json)) {
      try {
        return new Gson().fromJson(json, Area.class);
      } catch (Exception e) {
        //解析失败时，从地区库中重新加载一次
        Area area = AreaRepository.findCityArea(json);
        if (area != null) {
          saveUserCity(area);
          return area;
        }
      }
    }
    return AreaRepository.findCityArea(defautCityName);
  }

  /**
   * Returns the stored introduction only when the time since its save exceeds the constant below.
   * A missing or empty introduction, or a difference at or under it, yields an empty string. With
   * no saved time, lastTime defaults to 0.
   */
  public static String getAppointIntroduction() {
    String introduction = getPrefs().getString(appointIntroductionKey, null);
    if (!TextUtils.isEmpty(introduction)) {
      //获取上次保存的时间
      long lastTime = getPrefs().getLong(appointIntroductionTimeKey, 0);
      //比较当前时间
      long nowTime = System.currentTimeMillis();
      long diffMillisecond = nowTime - lastTime;
      if (diffMillisecond > -1702967296L) {
        return introduction;
      }
    }
    return "";
  }

  public static String getContractDescribeCache() {
    return getPrefs().getString(contractDescribeCacheKey, null);
  }

  /**
   * The first call in a fresh install generates a random UUID and stores it; every later call
   * returns that stored value.
   */
  public static String getDeviceId() {
    String id;
    synchronized (lock) {
      id = getPrefs().getString(deviceIdKey, null);
      if (id == null) {
        //生成设备Id
        id = UUID.randomUUID().toString();
        getPrefs().edit().putString(deviceIdKey, id).apply();
      }
    }
    return id;
  }

  /**
   * Returns null when nothing is stored; otherwise the stored JSON is parsed with Gson.
   */
  public static Init getInit() {
    String str = getPrefs().getString(initKey, null);
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    return new Gson().fromJson(str, Init.class);
  }

  public static InitSetting getInitSetting() {
    String str = getPrefs().getString(initSettingKey, null);
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    return new Gson().fromJson(str, InitSetting.class);
  }

  /**
   * Fails fast with an explicit message instead of a bare null dereference inside each accessor.
   */
  public static SharedPreferences getPrefs() {
    if (prefs == null) {
      throw new NullPointerException("There is no call init().");
    }
    return prefs;
  }

  public static UpdateApp getUpdateApp() {
    String str = getPrefs().getString(initTerminalKey, null);
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    return new Gson().fromJson(str, UpdateApp.class);
  }

  /**
   * Any decode exception is swallowed and reported as null, the same result as no stored user.
   */
  public static UserInfo getUserInfo() {
    String json = getPrefs().getString(PrefKeys.userInfoKey, null);
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    try {
      return JsonUtils.getCodec().fromJson(json, UserInfo.class);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Defaults to true when never set; the speaker, SMS and shock flags default to true as well.
   */
  public static boolean isSettingVoice() {
    return getPrefs().getBoolean(settingIsVoiceKey, true);
  }

  public static String getWebsocketUrl() {
    return getStringValue("websocket_url", null);
  }

  public static boolean isSpeakerOpened() {
    return getPrefs().getBoolean(imIsSpeakerOpenedKey, true);
  }

  /**
   * A missing key reads as 0, so incrementInt(k, 3) on an absent key stores 3, and a second call
   * stores 6.
   */
  public static void incrementInt(String key, int incValue) {
    getPrefs().edit().putInt(key, getInt(key) + incValue).apply();
  }

  public static void putInt(String key, int value) {
    getPrefs().edit().putInt(key, value).apply();
  }

  public static void putLong(String key, long value) {
    getPrefs().edit().putLong(key, value).apply();
  }

  public static void putString(String key, String value) {
    getPrefs().edit().putString(key, value).apply();
  }

  public static void remove(String key) {
    getPrefs().edit().remove(key).apply();
  }

  public static void removeUserInfo() {
    getPrefs().edit().remove(PrefKeys.userInfoKey).apply();
  }

  public static void removeUserLogin() {
    getPrefs().edit().remove(PrefKeys.userLoginKey).apply();
  }

  public static void putBoolean(String key, boolean value) {
    getPrefs().edit().putBoolean(key, value).apply();
  }

  /**
   * Uses the literal key "client_url", which getClientUrl reads back.
   */
  public static void setClientUrl(String clientUrl) {
    putString("client_url", clientUrl);
  }

  public static void setContractDescribeCache(String contractDescribeCache) {
    getPrefs().edit().putString(contractDescribeCacheKey, contractDescribeCache).apply();
  }

  public static void setInit(Init init) {
    getPrefs().edit().putString(initKey, new Gson().toJson(init)).apply();
  }

  public static void setInitSetting(InitSetting initSetting) {
    getPrefs().edit().putString(initSettingKey, new Gson().toJson(initSetting)).apply();
  }

  /**
   * Stored as a float; getInitVersion returns 0 until this has been called.
   */
  public static void setInitVersion(float initVersion) {
    getPrefs().edit().putFloat(initVersionKey, initVersion).apply();
  }

  public static void setLastSubscribeTime(long time) {
    getPrefs().edit().putLong(lastSubscribeTimeKey, time).apply();
  }

  public static void setLastSaleVisiteTime(long time) {
    getPrefs().edit().putLong(lastSaleVisiteTimeKey, time).apply();
  }

  public static void setLastVisiteTime(long time) {
    getPrefs().edit().putLong(lastVisiteTimeKey, time).apply();
  }

  public static void setSettingSms(boolean isSettingSms) {
    getPrefs().edit().putBoolean(settingIsSmsKey, isSettingSms).apply();
  }

  public static void setSettingShock(boolean isSettingShock) {
    getPrefs().edit().putBoolean(settingIsShockKey, isSettingShock).apply();
  }

  public static void setUpdateApp(UpdateApp updateApp) {
    getPrefs().edit().putString(initTerminalKey, new Gson().toJson(updateApp)).apply();
  }

  public static void saveUserInfo(UserInfo user) {
    if (user == null) {
      return;
    }
    getPrefs()
        .edit()
        .putString(PrefKeys.userInfoKey, JsonUtils.getCodec().toJson(user))
        .apply();
  }

  /**
   * Falls back to the lookup for "上海市" when no usable city is stored.
   */
  public static Area getDefaultCity() {
    return getUserCityOrDefault("上海市");
  }

  public static void setSettingVoice(boolean isSettingVoice) {
    getPrefs().edit().putBoolean(settingIsVoiceKey, isSettingVoice).apply();
  }

  public static void setWebsocketUrl(String websocketUrl) {
    putString("websocket_url", websocketUrl);
  }

  /**
   * Defaults to false, unlike the named setting getters, which default to true.
   */
  public static boolean getBoolean(String key) {
    return getBooleanValue(key, false);
  }

  /**
   * The first toggle on a fresh install stores false, because isSpeakerOpened defaults to true.
   */
  public static void toggleSpeakerOpened() {
    getPrefs()
        .edit()
        .putBoolean(imIsSpeakerOpenedKey, !isSpeakerOpened())
        .apply();
  }

  public static boolean getBooleanValue(String key, boolean defVal) {
    return getPrefs().getBoolean(key, defVal);
  }

  public static String getClientUrl() {
    return getStringValue("client_url", null);
  }

  public static float getInitVersion() {
    return getPrefs().getFloat(initVersionKey, 0);
  }

  /**
   * Missing keys read as 0; getLong does the same, and getString returns null.
   */
  public static int getInt(String key) {
    return getIntValue(key, 0);
  }

  public static int getIntValue(String key, int defVal) {
    return getPrefs().getInt(key, defVal);
  }

  public static long getLastSubscribeTime() {
    return getPrefs().getLong(lastSubscribeTimeKey, 0);
  }

  public static long getLastSaleVisiteTime() {
    return getPrefs().getLong(lastSaleVisiteTimeKey, 0);
  }

  public static long getLastVisiteTime() {
    return getPrefs().getLong(lastVisiteTimeKey, 0);
  }

  public static long getLong(String key) {
    return getLongValue(key, 0);
  }

  public static long getLongValue(String key, long defVal) {
    return getPrefs().getLong(key, defVal);
  }

  public static boolean isSettingSms() {
    return getPrefs().getBoolean(settingIsSmsKey, true);
  }

  public static boolean isSettingShock() {
    return getPrefs().getBoolean(settingIsShockKey, true);
  }

  public static String getString(String key) {
    return getStringValue(key, null);
  }

  public static String getStringValue(String key, String defVal) {
    return getPrefs().getString(key, defVal);
  }
}
