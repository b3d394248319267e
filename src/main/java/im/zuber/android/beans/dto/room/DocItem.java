/*
 * Plain data holder with no logic; the static constants are fixed key strings kept beside the
 * fields they label.
 */
package im.zuber.android.beans.dto.room;


/**
 * One item of a server document (help, notices, about): a title and its text or link.
 */
public class DocItem {

    /**
     * Keys of the server documents.
     */
    public static final String bedFeedbackNotice = "bed_feedback_notice";
    public static final String beforeCreateRoomDoc = "before_create_room_doc";
    public static final String before_create_sale_doc = "before_create_sale_doc";
    public static final String cAppDemandsTips = "c_app_demands_tips";
    public static final String cAppLoginHelp = "c_app_login_help";
    public static final String cHouseContentInputtips = "c_house_content_inputtips";
    public static final String cSaleContentInputtips = "c_sale_content_inputtips";
    public static final String clientAppInfo = "client_app_info";
    public static final String evaluateNotice = "evaluate_notice";
    public static final String index_banner_notice = "index_banner_notice";
    public static final String officialDescription = "official_description";
    public static final String scoreDescription = "score_description";

    public String id;
    /** The document's key (one of the keys above, or a key starting with one). */
    public String name;
    /** The document's text. */
    public String label;
    /**
     * Title, content and url are filled only when the server sends them, so each may be null.
     */
    public String title;
    public String content;
    public String url;
}
