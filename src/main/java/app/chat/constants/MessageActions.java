/*
 * String keys that name message actions, such as sending a letter, acknowledging it, marking it
 * read, revoking, deleting, contracts and user updates.
 */
package app.chat.constants;

public interface MessageActions {
    String LETTER = "letter";
    String ACK_LETTER = "ack_letter";
    String MARK_READ = "mark_read";
    // 撤销消息
    String REVOKE = "revoke";
    String DELETE = "delete";

    // 电子合同
    String CONTRACT = "contract";
    String RECOMMEND = "recommend";
    // 更新用户个人信息
    String USER_INFO = "user_info";

    String USER_ACTION = "user_action";

    // 游客信息
    String VISITOR = "visitor";

    // 评论
    String EVALUATE = "evaluate";

    String REJECT_ROOM = "reject_room";

    /**
     * The value writes websocketsetting as one word, while the constant name splits it into
     * separate words.
     */
    String UPDATE_WEBSOCKET_SETTING = "update_websocketsetting";

    String UNAUTHORIZED = "unauthorized";
    String USER_DEBUG = "user_debug";
}
