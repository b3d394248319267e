/*
 * Gathers the configuration lists and nested setting objects delivered under init_setting, read by
 * Gson. isSelfOperatedUids scans selfOperatedUids for a given uid. toString prints a subset of the
 * fields.
 */
package im.zuber.android.beans.dto.init;

import im.zuber.android.beans.pojo.Area;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InitSetting {
    //床位标签
    @SerializedName("bed_tag")
    public List<BedTag> bedTag;

    //热门城市
    @SerializedName("hot_city")
    public List<Area> hotCity;

    public Official official;

    /**
     * A plain list of strings read from the publish_user key.
     */
    @SerializedName("publish_user")
    public List<String> publishUser;

    //测试用户列表，可以预览管理房间
    @SerializedName("test_user")
    public List<String> testUser;

    //可以发布房间的城市列表
    public List<Region> region;

    public Setting setting;

    //替他人刷房数据
    @SerializedName("substitute_refresh")
    public SubstituteRefreshSetting substituteRefresh;

    /**
     * The uid strings that isSelfOperatedUids searches. The field is null when the key is absent
     * from the response.
     */
    @SerializedName("self_operated_uids")
    public List<String> selfOperatedUids;

    @SerializedName("websocket")
    public WebsocketSetting websocketSetting;

    //看房设置
    @SerializedName("appoint")
    public AppointSetting appoint;

    @SerializedName("subway_line")
    public List<SubwayLine> subwayLine;

    //供暖的config配置
    @SerializedName("supply_heat_city")
    public SupplyHeatCity supplyHeatCity;

    @SerializedName("webpage")
    public WebPageSetting webpage;

    @Override
    public String toString() {
        return "InitSetting{" +
                "bedTag=" + bedTag +
                ", hotCity=" + hotCity +
                ", official=" + official +
                ", publishUser=" + publishUser +
                ", testUser=" + testUser +
                ", region=" + region +
                ", setting=" + setting +
                ", substituteRefresh=" + substituteRefresh +
                ", websocketSetting=" + websocketSetting +
                ", subwayLine=" + subwayLine +
                '}';
    }

    /**
     * 是否是自营硬编码用户
     */
    public boolean isSelfOperatedUids(String uid) {
        // A missing list means no uid matches, so the method returns false instead of throwing.
        if (selfOperatedUids == null) return false;
        int n = selfOperatedUids.size();
        for (int i = 0; i < n; ++i) {
            // The comparison ignores case, and equalsIgnoreCase is called on the list element, so
            // a null uid just fails to match. For example, the list ["A1"] with uid "a1" returns
            // true.
            if (selfOperatedUids.get(i).equalsIgnoreCase(uid)) {
                return true;
            }
        }
        return false;
    }
}
