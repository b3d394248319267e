package app.chat.constants;

/**
 * Room type identifiers, written in upper case, unlike the lower-case message type names.
 */
public interface RoomTypes {
    String PRIVATE = "PRIVATE";
    String CUSTOMER_SERVICE = "CUSTOMER_SERVICE";

    // 床位 聊天室
    String BED = "BED";
    // 公寓 聊天室
    String APARTMENT = "APARTMENT";
    // 房源 聊天室
    String SALE="SALE";
}
