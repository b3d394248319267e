/*
 * Constant string keys for chat settings, the database name, the message cursor and conversation
 * drafts; each value is its camel-case name.
 */
package quasarex;

public interface ImSettingKeys {

    //数据库名称
    String DB_NAME_KEY = "dbName";

    //消息游标key
    String CURSOR_KEY = "cursor";

    //私信消息免提开启状态
    String IS_SPEAKER_OPENED_KEY = "isSpeakerOpened";

    //私信消息声音开启状态
    String IS_SOUND_OPENED_KEY = "isSoundOpened";

    //私信消息震动开启状态
    String IS_SHOCK_OPENED_KEY = "isShockOpened";

    //私信消息短信开启状态
    String IS_SMS_OPENED_KEY = "isSmsOpened";

    //会话草稿
    String IM_DRAFT_KEY = "imDraft";
}
