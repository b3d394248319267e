/*
 * Holds one listing's raw fields as decoded from JSON and turns its numeric codes (sex,
 * personLimit, babyLimit, petLimit, type, state, free and others) into Chinese display labels for
 * list rows, detail pages and publish screens. Many labels depend on state, through isOffline and
 * getDefaultString. Many also depend on type, where code 3 drops the bed number and the
 * person-limit part. Of the label methods, only getItemTitle writes a field; it replaces an empty
 * number with BLANK_STRING. writeToParcel, readFromParcel and the Parcel constructor must handle
 * the same fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package im.zuber.android.beans.dto.bed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import app.util.CalendarDate;

import im.zuber.android.beans.bo.BookTimeResult;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A listing entry deserialized through the SerializedName names and passed between components as a
 * Parcelable. Most getters map numeric codes to display text and fall back to getDefaultString
 * when a code has no label.
 */
public class Bed implements Parcelable {

    /**
     * Fallback for labels with no value. getTitle, getFreeDetailStr, getPayTypeStr and
     * getTenancyStr return it, and getDefaultString returns it for online listings.
     */
    public static final String BLANK_STRING = "";

    public int id;
    public String uid;
    @SerializedName("serial_no")
    public String serialNo;

    public int imageId;
    public String number;
    public String remark;

    public ArrayList<RoomLink> links;
    public String title;
    public String feature;
    @SerializedName("type_label")
    public String typeLabel;
    @SerializedName("full_title")
    public String fullTitle;

    @SerializedName("state_put_on_method")
    public int statePutOnMethod;
    /**
     * Defaults to -1, and Gson builds through the no-arg constructor, so JSON with no sex key can
     * be told apart from 0. getSexDetailDesc sends -1 to getDefaultString, while 0 gets the
     * no-limit label.
     */
    public int sex = -1;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("refresh_time")
    public String refreshTime;

    public String money;
    /**
     * The key ending in _2 lands in moneyLabel, while the plain money_label key lands in
     * moneyLabel1 below, so the field and key numbering are crossed.
     */
    @SerializedName("money_label_2")
    public String moneyLabel;
    @SerializedName("money_label")
    public String moneyLabel1;

    @SerializedName("detail_money_label")
    public String detailMoneyLabel;
    @SerializedName("is_money_open")
    public String isMoneyOpen;

    @SerializedName("leave_time")
    public String leaveTime;
    @SerializedName("free")
    public int free;
    /**
     * isBiz changes getShortStringBuilder, which then shows only the sex part. It also changes
     * getTenancyStr, which gives the suffix without a number when tenancy is 0.
     */
    @SerializedName("is_biz")
    public boolean isBiz;
    @SerializedName("is_appointment")
    public boolean isAppointment;
    @SerializedName("room_id")
    public String roomId;
    /**
     * type selects labels. Code 3 gives the whole-rent label in getBedTypeStr and drops the bed
     * number and the person-limit part. Code 2 makes getBedTitle read subType.
     * getPublishLimitV5Str adds the person part only for code 1.
     */
    public int type;
    @SerializedName("deposit")
    public double deposit;
    @SerializedName("photo_id")
    public int photoId;
    @SerializedName("photo_preview")
    public boolean photoPreview;
    public Photo photo;
    public String content;
    @SerializedName("video_file_id")
    public int videoFileId;
    @SerializedName("video_file_ids")
    public String videoFileIds;
    public Video video; // single video
    public List<Video> videos; // multiple videos
    public int status;
    /**
     * state drives isOffline and online: 1 counts as online and every other value as offline.
     * getStateStr labels 1 and 2 and shows the in-setup label for the rest.
     */
    public int state;

    @SerializedName("has_video")
    public boolean hasVideo;

    @SerializedName("pet_limit")
    public int petLimit;//是否允许带宠物，1允许，2不允许，0不设置
    @SerializedName("baby_limit")
    public int babyLimit;//是否允许带小宝宝 1允许，2不允许，0不设置
    @SerializedName("maintain_time")
    public String maintainTime;//维护时间
    @SerializedName("create_time_format")
    public String createTimeFormat;

    @SerializedName("state_change_logs")
    public ArrayList<RoomStateChangeItem> stateChangeLogs;//变更历史
    public int tenancy;//起租月份
    @SerializedName("money_grade_list")
    public List<MoneyGrade> moneyGradeList;//分档租金
    @SerializedName("checkin_userinfo")
    public CheckInUserInfo checkInUserInfo;
    public int selectTenancy;//预订时选的起租月份
    @SerializedName("contact")
    public String contact;

    @SerializedName("square_meter")
    public String squareMeter; //平米

    /**
     * 押金类型, -1 为未设置
     */
    @SerializedName("deposit_type")
    public float depositType;

    /**
     * 付款方式, -1 为未设置
     */
    @SerializedName("pay_type")
    public int payType;

    /**
     * 限制人数 1 限一人 2 可两人 0 不限
     */
    @SerializedName("person_limit")
    public int personLimit = -1;

    public String dateDetail;
    public String dateDetail2;
    public String indexDateDetail;
    @SerializedName("earliest_available_time")
    public String earliestAvailableTime;
    /**
     * Read by both earliest-available methods, but the single earliestAvailableTime string takes
     * priority only in getEarliestAvailableTime.
     */
    @SerializedName("available_time")
    public List<BookTimeResult> availableTime;

    public int veranda;
    public int window;
    @SerializedName("private_kitchen")
    public int privateKitchen;
    @SerializedName("private_bathroom")
    public int privateBathroom;//1-独用
    public int chamber;//1主卧 2次卧
    public int separate;
    public String orientation;

    @SerializedName("sub_type")
    public int subType;
    @SerializedName("tag_ids")
    public String tagIds;
    @SerializedName("tag_names")
    public List<String> tagNames;
    /**
     * 图片
     */
    @SerializedName("photo_count")
    public int photoCount;
    @SerializedName("mix_ids")
    public String mixIds;
    @SerializedName("other_monty_desc")
    public String otherMontyDesc;
    /**
     * The four counts are boxed Integers, so a missing key leaves null rather than 0. None of them
     * is written to the Parcel.
     */
    @SerializedName("bed_count")
    public Integer bedCount;
    @SerializedName("hall_count")
    public Integer hallCount;
    @SerializedName("kitchen_count")
    public Integer kitchenCount;
    @SerializedName("bathroom_count")
    public Integer bathroomCount;
    public List<Photo> photos;
    @SerializedName("validate_status")
    public int validateStatus;
    @SerializedName("validate_remark")
    public String validateRemark;

    /**
     * Gson calls this no-arg constructor, so the sex = -1 and personLimit = -1 initializers apply
     * to any JSON that omits those keys.
     */
    public Bed() {
    }

    /**
     * babyLimit 1 and 2 map to allowed and not allowed. 0 (not set) and any other code keep
     * getDefaultString.
     */
    public String getBabyLimitStr() {
        String result = getDefaultString();
        switch (babyLimit) {
            case 1: // 允许
                result = "允许";
                break;
            case 2: // 不允许
                result = "不允许";
                break;
        }
        return result;
    }

    public String getBedFields() {
        return feature;
    }

    /**
     * Same logic as getBedTypeStr(int). The number suffix is added only for types other than 3 and
     * only when bedNumber exceeds 1. With typeLabel null, type 1, number "B" and bedNumber 2 the
     * result is "单间B"; with bedNumber 1 it is "单间".
     */
    public String getBedNumberStr(int bedNumber) {
        if (type != 3) {
            return getBedTypeStr() + (bedNumber > 1 ? number : "");
        }
        return getBedTypeStr();
    }

    /**
     * Builds a label with no separators. For type 2 only subType counts. For other types the
     * chamber word comes first, then kitchen, bathroom and balcony, each added when its field is
     * 1. Example: chamber 2, privateKitchen 0, privateBathroom 1, veranda 1 gives "次卧独卫带阳台".
     * Unknown codes add nothing, so the result can be empty.
     */
    public String getBedTitle() {
        StringBuffer buffer = new StringBuffer();
        if (type == 2) {
            switch (subType) {
                case 1:
                    buffer.append("独立一张床");
                    break;
                case 2:
                    buffer.append("共享一张床");
                    break;
                case 3:
                    buffer.append("上下铺床位");
                    break;
            }
        } else {
            switch (chamber) {
                case 1://主卧
                    buffer.append("主卧");
                    break;
                case 2://次卧
                    buffer.append("次卧");
                    break;
            }

            if (privateKitchen == 1) {
                buffer.append("独厨");
            }
            if (privateBathroom == 1) {
                buffer.append("独卫");
            }
            if (veranda == 1) {
                buffer.append("带阳台");
            }
        }

        return buffer.toString();
    }

    /**
     * A typeLabel from the server wins over type. Without it, type 3 gives the whole-rent label
     * and every other type gives the single-room label.
     */
    public String getBedTypeStr() {
        if (typeLabel != null) {
            return typeLabel;
        } else if (type == 3) {
            return "整租";
        }
        return "单间";
    }

    /**
     * Same result as getBedNumberStr for the same bedNumber; see the worked example there.
     */
    public String getBedTypeStr(int bedNumber) {
        if (type != 3) {
            return getBedTypeStr() + (bedNumber > 1 ? number : "");
        }
        return getBedTypeStr();
    }

    /**
     * content must be non-null here. The replacements run in sequence, and each one sees the
     * output of the previous one. "&amp;" is handled before the other entities, and "<br>" becomes
     * CRLF last. Reordering the replacements changes the result for text that contains these
     * sequences.
     */
    public String getContent() {
        // Example of the chained order: "a&amp;lt;b" becomes "a&lt;b" after the first step, and
        // the later "&lt;" step turns that into "a<b". An escaped entity is therefore decoded
        // twice.
        return content.replaceAll("&amp;", "&").replaceAll("amp;", "&").replaceAll("#039", "").replaceAll(
            "&quot;", "\"").replaceAll("&#039;", "'").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll(
            "<br>", "\r\n").trim();
    }

    /**
     * Detail pages get the same decoded text as getContent, with the same requirement that content
     * is non-null.
     */
    public String getContentForDetail() {
        return getContent();
    }

    /**
     * Returns raw content, not the decoded getContent text, cut to its first 200 chars when it is
     * longer. Null or empty content comes back unchanged.
     */
    public String getContentForShare() {
        if (!TextUtils.isEmpty(content) && content.length() > 200) {
            return content.substring(0, 200);
        }
        return content;
    }

    /**
     * A null or empty dateDetail2 falls back to getDefaultString.
     */
    public String getDateDetail2() {
        if (!TextUtils.isEmpty(dateDetail2)) {
            return dateDetail2;
        }
        return getDefaultString();
    }

    /**
     * Chooses the filler for missing values by listing state: the literal "" when isOffline is
     * true, BLANK_STRING for online listings. Most label getters route their fallback through
     * here.
     */
    public String getDefaultString() {
        if (isOffline()) {
            return "";
        } else {
            return BLANK_STRING;
        }

    }

    /**
     * Builds the pay-deposit label. If both codes are -1 it returns BLANK_STRING. Otherwise each
     * -1 shows as "?", 0 goes through getDefaultString and other values print as numbers. Example:
     * payType 1, depositType 2.0 gives "付1押2"; payType -1, depositType 1.5 gives "付?押1.5".
     */
    public String getDepositPayTypeStr() {
        if (payType == -1 && depositType == -1) {
            return BLANK_STRING;
        }
        String pay = "";
        if (payType == -1) {
            pay = "?";
        } else {
            if (payType == 0) {
                pay = getDefaultString();
            } else {
                pay = String.valueOf(payType);
            }
        }

        String deposit = "";
        if (depositType == -1) {
            deposit = "?";
        } else {
            if (depositType == 0) {
                deposit = getDefaultString();
            } else {
                // NumberFormat uses the default locale and drops a zero fraction, so 2.0 prints as
                // "2". It also keeps at most three fraction digits and may add grouping
                // separators.
                deposit = NumberFormat.getInstance().format(depositType);
            }
        }
        return String.format("付%s押%s", pay, deposit);
    }

    /**
     * Unlike getDepositPayTypeStr, 0 is treated like unset here and shows "?". Whole values lose
     * the fraction through the int cast check: 3.0f gives "3" and 1.5f gives "1.5".
     */
    public String getDepositTypeToString() {
        if (depositType == -1 || depositType == 0) {
            return "?";
        }

        if (depositType == (int) depositType) {
            return String.valueOf((int) depositType);
        }
        return String.valueOf(depositType);
    }

    /**
     * Joins the sex label, the person limit and the tenancy label with " · ", skipping empty parts
     * and the no-limit person label. Example: sex 1, personLimit 2, tenancy 3 gives "仅限男生 · 可两人 ·
     * 3个月起租"; personLimit 0 drops the middle part. It returns the builder so callers can keep
     * appending.
     */
    public StringBuilder getDetailStringBuilder() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getSexDesc())) {
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(getSexDesc());
        }

        // getPersonLimit returns one of three non-empty labels, so the "不限" comparison is what
        // drops codes other than 1 and 2.
        if (!TextUtils.isEmpty(getPersonLimit()) && !"不限".equalsIgnoreCase(getPersonLimit())) {
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(getPersonLimit());
        }

        if (!TextUtils.isEmpty(getTenancyStr())) {
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(getTenancyStr());
        }
        return builder;
    }

    public String getDetailMoneyLabel() {
        return detailMoneyLabel;
    }

    /**
     * Type label and title joined by a middle dot. An empty title leaves the dot at the end,
     * because getTitle returns BLANK_STRING.
     */
    public String getDotSubTitle() {
        return getBedTypeStr() + "·" + getTitle();
    }

    /**
     * Prefers the server's earliestAvailableTime. Otherwise it walks availableTime in list order,
     * comparing today's date string, parsed back by CalendarDate, with each startTime, and returns
     * the first slot starting today or later. An empty or fully past list gives null, and a null
     * list gives getDefaultString, so callers must handle all three kinds of result.
     */
    public String getEarliestAvailableTime() {
        if (!TextUtils.isEmpty(earliestAvailableTime)) {
            return earliestAvailableTime;
        }
        if (availableTime != null) {
            BookTimeResult result;
            int size = availableTime.size();
            for (int i = 0; i < size; i++) {
                result = availableTime.get(i);
                if (CalendarDate.from(CalendarDate.now().toDateString()).getTimeMillis()
                        <= CalendarDate.from(result.startTime).getTimeMillis()) {
                    return result.startTime;
                }
            }
            return null;
        }
        return getDefaultString();
    }

    /**
     * Lists every slot in availableTime, past ones included, one per line as "start ~ end",
     * followed by " (monthDay) " when months is below 100. The "\n" is added only once the buffer
     * already holds text, so there is no leading break. An empty list returns BLANK_STRING and a
     * null list returns getDefaultString.
     */
    public String getEarliestAvailableTimes() {
        StringBuffer buffer = new StringBuffer(BLANK_STRING);
        if (availableTime != null) {
            BookTimeResult result;
            int size = availableTime.size();
            for (int i = 0; i < size; i++) {
                result = availableTime.get(i);

                if (buffer.length() > 0) {
                    buffer.append("\n");
                }
                buffer.append(result.startTime);
                buffer.append(" ~ ").append(result.getEndTime());
                // A months value of 100 or more suppresses the bracketed part, and getMonthDayStr
                // is then never called for that slot.
                if (result.months < 100) {
                    buffer.append(" (").append(result.getMonthDayStr()).append(") ");
                }
            }
            return buffer.toString();
        }
        return getDefaultString();
    }

    /**
     * Only codes 1 and 2 have labels. This getter skips getDefaultString, so any other code gives
     * BLANK_STRING whatever the state.
     */
    public String getFreeDetailStr() {
        switch (free) {
            case 1:
                return "现房";
            case 2:
                return "预租";
        }
        return BLANK_STRING;
    }

    /**
     * Puts the state label before maintainTime. For example, state 2 gives "已出租 | 维护时间：" followed
     * by maintainTime.
     */
    public String getHouseUpdateDesc() {
        return String.format("%s | 维护时间：%s", getStateStr(), maintainTime);
    }

    /**
     * Writes BLANK_STRING into number when it is null or empty, so later reads and the Parcel see
     * the replaced value. Example: typeLabel null, type 1, number "3", title "南向" gives "单间3 ·
     * 南向"; without a title the " · " part is dropped.
     */
    public String getItemTitle() {
        if (TextUtils.isEmpty(number)) {
            number = BLANK_STRING;
        }
        if (!TextUtils.isEmpty(getTitle())) {
            return getBedTypeStr() + number + " · " + getTitle();
        }
        return getBedTypeStr() + number;
    }

    /**
     * Money label with the date detail in grey #999999. The span starts where the suffix starts:
     * money "1500" and indexDateDetail "明天" give "1500 · 明天" of length 9. The start is 9 - 5 = 4,
     * so only " · 明天" is grey. With no indexDateDetail the plain money label comes back unstyled.
     */
    public SpannableString getMoneyDateStringBuilder() {
        String money = getMoneyLabel();
        SpannableString spannableString = new SpannableString(BLANK_STRING);
        if (!TextUtils.isEmpty(indexDateDetail)) {
            spannableString = new SpannableString(money + " · " + indexDateDetail);
            int end = spannableString.length();
            int start = end - (" · " + indexDateDetail).length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return new SpannableString(money);
    }

    public String getMoneyLabel() {
        return moneyLabel;
    }

    public String getMoneyLabel1() {
        return moneyLabel1;
    }

    /**
     * One price tier as RoomPriceItemView shows it: money 3000 and tenancy 3 give
     * "3000 (3个月起租价)", the figure at sizeDp.
     */
    public SpannableString getMoneyWithUinit(MoneyGrade grade, int sizeDp) {
        String figure = String.valueOf(grade.money);
        SpannableString text = new SpannableString(figure + String.format(" (%d个月起租价)", grade.tenancy));
        // The true flag makes sizeDp a dp size. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the span, which covers exactly the figure's characters, 0 to 4 for "3000".
        text.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, figure.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * A null or empty orientation falls back to getDefaultString.
     */
    public String getOrientation() {
        if (!TextUtils.isEmpty(orientation)) {
            return orientation;
        }
        return getDefaultString();
    }

    /**
     * Never returns null: a null or empty title becomes BLANK_STRING, so callers can concatenate
     * the result directly.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return BLANK_STRING;
    }

    /**
     * Only code 1 has a label here, whereas getDepositPayTypeStr prints payType as a number.
     */
    public String getPayTypeStr() {
        return payType == 1 ? "月付" : BLANK_STRING;
    }

    /**
     * Any code other than 1 or 2, including 0 and the -1 default, gives the no-limit label.
     * getDetailStringBuilder compares against that label to skip it.
     */
    public String getPersonLimit() {
        switch (personLimit) {
            case 1:
                return "限一人";
            case 2:
                return "可两人";
        }
        return "不限";
    }

    /**
     * Same mapping as getPersonLimit, but unmatched codes keep getDefaultString instead of the
     * no-limit label.
     */
    public String getPersonLimitStr() {
        String result = getDefaultString();
        switch (personLimit) {
            case 1:
                result = "限一人";
                break;
            case 2:
                result = "可两人";
                break;
        }
        return result;
    }

    /**
     * petLimit uses the same codes as babyLimit: 1 allowed, 2 not allowed, anything else
     * getDefaultString.
     */
    public String getPetLimitStr() {
        String result = getDefaultString();
        switch (petLimit) {
            case 1: // 允许
                result = "允许";
                break;
            case 2: // 不允许
                result = "不允许";
                break;
        }
        return result;
    }

    /**
     * Only privateBathroom 1 gives a label. Any other value returns a freshly built empty string,
     * not getDefaultString.
     */
    public String getPrivateBathroom() {
        StringBuffer buffer = new StringBuffer();
        if (privateBathroom == 1) {
            buffer.append("独用");
        }
        return buffer.toString();
    }

    /**
     * Slash-joined limits for publishing. The sex part is always present, the person part is added
     * unless type is 3, and the baby and pet parts appear only when their codes are non-zero.
     * Example: sex 2, type 1, personLimit 1, babyLimit 2, petLimit 0 gives "限女生/限一人/不允许带小孩".
     */
    public String getPublishLimitStr() {
        StringBuilder builder = new StringBuilder();
        if (sex == 1) {
            builder.append("限男生");
        } else if (sex == 2) {
            builder.append("限女生");
        } else {
            builder.append("性别不限");
        }
        if (type != 3) {
            builder.append("/");

            if (personLimit == 1) {
                builder.append("限一人");
            } else if (personLimit == 2) {
                builder.append("可两人");
            } else if (personLimit == 0) {
                builder.append("人数不限");
            }
        }

        if (babyLimit != 0) {
            builder.append("/");
            if (babyLimit == 1) {
                builder.append("允许带小孩");
            } else if (babyLimit == 2) {
                builder.append("不允许带小孩");
            }
        }

        if (petLimit != 0) {
            builder.append("/");
            if (petLimit == 1) {
                builder.append("允许带宠物");
            } else if (petLimit == 2) {
                builder.append("不允许带宠物");
            }
        }
        return builder.toString();
    }

    /**
     * Same as getPublishLimitStr, except the person part appears only when type is 1. A type 2
     * listing, which getPublishLimitStr would include, leaves it out here.
     */
    public String getPublishLimitV5Str() {
        StringBuilder builder = new StringBuilder();
        if (sex == 1) {
            builder.append("限男生");
        } else if (sex == 2) {
            builder.append("限女生");
        } else {
            builder.append("性别不限");
        }
        if (1 == type) {
            builder.append("/");

            if (personLimit == 1) {
                builder.append("限一人");
            } else if (personLimit == 2) {
                builder.append("可两人");
            } else if (personLimit == 0) {
                builder.append("人数不限");
            }
        }

        if (babyLimit != 0) {
            builder.append("/");
            if (babyLimit == 1) {
                builder.append("允许带小孩");
            } else if (babyLimit == 2) {
                builder.append("不允许带小孩");
            }
        }

        if (petLimit != 0) {
            builder.append("/");
            if (petLimit == 1) {
                builder.append("允许带宠物");
            } else if (petLimit == 2) {
                builder.append("不允许带宠物");
            }
        }
        return builder.toString();
    }

    /**
     * Returns plain text: refreshTime followed by the refresh suffix, with no styling.
     */
    public String getRefeshTimeSpannable() {
        return refreshTime + "刷新";
    }

    /**
     * separate 1 gives the yes label; any other value gives getDefaultString.
     */
    public String getSeparateDesc() {
        return separate == 1 ? "是" : getDefaultString();
    }

    /**
     * The result does not depend on stateChangeLogs; every listing returns true.
     */
    public boolean hasStateChangeLogs() {
        return true;
    }

    public String getSexDesc() {
        return getSexDesc(getDefaultString());
    }

    /**
     * userByText comes back unchanged for every sex code except 1 and 2, including 0 and the -1
     * default.
     */
    public String getSexDesc(String userByText) {
        String sexDesc = userByText;
        // "0":不限 "1":男 "2":女
        switch (sex) {
            case 1:
                sexDesc = "仅限男生";
                break;
            case 2:
                sexDesc = "仅限女生";
                break;
        }
        return sexDesc;
    }

    /**
     * Like getSexDesc, but the fallback is the fixed no-limit label for 0, -1 and any other code.
     */
    public String getSexDesc2() {
        String sexDesc = "不限"; // "0":不限 "1":男 "2":女
        switch (sex) {
            case 1:
                sexDesc = "仅限男生";
                break;
            case 2:
                sexDesc = "仅限女生";
                break;
        }
        return sexDesc;
    }

    /**
     * Unlike the other sex labels, 0 gets its own no-limit label here, while -1 and unknown codes
     * go to getDefaultString.
     */
    public String getSexDetailDesc() {
        // "0":不限 "1":男 "2":女
        switch (sex) {
            case 1:
                return "仅限男生";
            case 2:
                return "仅限女生";
            case 0:
                return "不限";
            // case -1 has no body, so it leaves the switch and reaches the return below like any
            // unmatched code.
            case -1:
        }
        return getDefaultString();
    }

    public String getSquareMeter() {
        if (!TextUtils.isEmpty(squareMeter)) {
            return squareMeter;
        }
        return getDefaultString();
    }

    /**
     * Returns dateDetail as stored, null included.
     */
    public String getStartTime() {
        return dateDetail;
    }

    /**
     * Any state other than 1 or 2, including 0 and negative values, gets the in-setup label.
     */
    public String getStateStr() {
        String stateStr = "配置中";
        switch (state) {
            case 1:
                stateStr = "待出租";
                break;
            case 2:
                stateStr = "已出租";
                break;
        }
        return stateStr;
    }

    /**
     * Compact row text. Biz listings get only the sex label. Others add the tenancy label when it
     * is non-empty, then indexDateDetail after a separator. Example: sex 1, isBiz false, tenancy
     * 6, indexDateDetail "随时" gives "仅限男生 · 6个月起租 · 随时".
     */
    public StringBuilder getShortStringBuilder() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getSexDesc())) {
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(getSexDesc());
        }
        if (!isBiz) {
            if (!TextUtils.isEmpty(getTenancyStr())) {
                if (builder.length() > 0) {
                    builder.append(" · ");
                }
                builder.append(getTenancyStr());
            }
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(indexDateDetail);
        }
        return builder;
    }

    /**
     * tenancy 6 gives "6个月起租". With tenancy 0, a biz listing still gets the suffix without a
     * number, and other listings get BLANK_STRING. Negative values take the same path as 0.
     */
    public String getTenancyStr() {
        if (tenancy > 0) {
            return tenancy + "个月起租";
        } else if (isBiz) {
            return "个月起租";
        }
        return BLANK_STRING;
    }

    /**
     * Editors show three middle dots as a placeholder when the title is null or empty.
     */
    public String getTitleForEdit() {
        if (!TextUtils.isEmpty(getTitle())) {
            return getTitle();
        }
        return "···";
    }

    /**
     * True only for status 3. status is a separate field from state, which isOffline and online
     * read.
     */
    public boolean isForedit() {
        return status == 3;
    }

    /**
     * isOffline and online are exact opposites over the same state field: 1 is online and every
     * other value offline.
     */
    public boolean isOffline() {
        return state != 1;
    }

    public boolean online() {
        return state == 1;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. readFromParcel and Bed(Parcel) must read the same
        // types in the same order, so a new field goes in the same place in all three.
        // moneyGradeList, selectTenancy, mixIds, otherMontyDesc and the four Integer counts are
        // not written, so a copy built by CREATOR has them null or 0.
        dest.writeInt(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.serialNo);
        dest.writeInt(this.imageId);
        dest.writeString(this.number);
        dest.writeString(this.remark);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns that
        // back into null, so null and empty lists keep their distinction.
        dest.writeTypedList(this.links);
        dest.writeString(this.title);
        dest.writeString(this.feature);
        dest.writeString(this.typeLabel);
        dest.writeString(this.fullTitle);
        dest.writeInt(this.statePutOnMethod);
        dest.writeInt(this.sex);
        dest.writeString(this.createTime);
        dest.writeString(this.refreshTime);
        dest.writeString(this.money);
        dest.writeString(this.moneyLabel);
        dest.writeString(this.moneyLabel1);
        dest.writeString(this.detailMoneyLabel);
        dest.writeString(this.isMoneyOpen);
        dest.writeString(this.leaveTime);
        dest.writeInt(this.free);
        // Booleans travel as one byte, 1 for true and 0 for false, and are read back with != 0.
        dest.writeByte(this.isBiz ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAppointment ? (byte) 1 : (byte) 0);
        dest.writeString(this.roomId);
        dest.writeInt(this.type);
        dest.writeDouble(this.deposit);
        dest.writeInt(this.photoId);
        dest.writeByte(this.photoPreview ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name with the object, so readParcelable can find its
        // CREATOR through the given class loader. A null photo survives as null.
        dest.writeParcelable(this.photo, flags);
        dest.writeString(this.content);
        dest.writeInt(this.videoFileId);
        dest.writeString(this.videoFileIds);
        dest.writeParcelable(this.video, flags);
        dest.writeTypedList(this.videos);
        dest.writeInt(this.status);
        dest.writeInt(this.state);
        dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.petLimit);
        dest.writeInt(this.babyLimit);
        dest.writeString(this.maintainTime);
        dest.writeString(this.createTimeFormat);
        dest.writeTypedList(this.stateChangeLogs);
        dest.writeInt(this.tenancy);
        dest.writeString(this.contact);
        dest.writeString(this.squareMeter);
        // depositType is a float on both sides; using writeInt or readInt on only one side would
        // shift every later field.
        dest.writeFloat(this.depositType);
        dest.writeInt(this.payType);
        dest.writeInt(this.personLimit);
        dest.writeString(this.dateDetail);
        dest.writeString(this.dateDetail2);
        dest.writeString(this.indexDateDetail);
        dest.writeString(this.earliestAvailableTime);
        dest.writeTypedList(this.availableTime);
        dest.writeInt(this.veranda);
        dest.writeInt(this.window);
        dest.writeInt(this.privateKitchen);
        dest.writeInt(this.privateBathroom);
        dest.writeInt(this.chamber);
        dest.writeInt(this.separate);
        dest.writeString(this.orientation);
        dest.writeInt(this.subType);
        dest.writeString(this.tagIds);
        dest.writeStringList(this.tagNames);
        dest.writeInt(this.photoCount);
        dest.writeTypedList(this.photos);
        dest.writeInt(this.validateStatus);
        dest.writeString(this.validateRemark);
        dest.writeParcelable(this.checkInUserInfo, flags);
    }

    /**
     * Refills an existing object in writeToParcel order. Fields not in the parcel keep their
     * current values, unlike with the Parcel constructor, where they stay at their defaults.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.uid = source.readString();
        this.serialNo = source.readString();
        this.imageId = source.readInt();
        this.number = source.readString();
        this.remark = source.readString();
        this.links = source.createTypedArrayList(RoomLink.CREATOR);
        this.title = source.readString();
        this.feature = source.readString();
        this.typeLabel = source.readString();
        this.fullTitle = source.readString();
        this.statePutOnMethod = source.readInt();
        this.sex = source.readInt();
        this.createTime = source.readString();
        this.refreshTime = source.readString();
        this.money = source.readString();
        this.moneyLabel = source.readString();
        this.moneyLabel1 = source.readString();
        this.detailMoneyLabel = source.readString();
        this.isMoneyOpen = source.readString();
        this.leaveTime = source.readString();
        this.free = source.readInt();
        this.isBiz = source.readByte() != 0;
        this.isAppointment = source.readByte() != 0;
        this.roomId = source.readString();
        this.type = source.readInt();
        this.deposit = source.readDouble();
        this.photoId = source.readInt();
        this.photoPreview = source.readByte() != 0;
        this.photo = source.readParcelable(Photo.class.getClassLoader());
        this.content = source.readString();
        this.videoFileId = source.readInt();
        this.videoFileIds = source.readString();
        this.video = source.readParcelable(Video.class.getClassLoader());
        this.videos = source.createTypedArrayList(Video.CREATOR);
        this.status = source.readInt();
        this.state = source.readInt();
        this.hasVideo = source.readByte() != 0;
        this.petLimit = source.readInt();
        this.babyLimit = source.readInt();
        this.maintainTime = source.readString();
        this.createTimeFormat = source.readString();
        this.stateChangeLogs = source.createTypedArrayList(RoomStateChangeItem.CREATOR);
        this.tenancy = source.readInt();
        this.contact = source.readString();
        this.squareMeter = source.readString();
        this.depositType = source.readFloat();
        this.payType = source.readInt();
        this.personLimit = source.readInt();
        this.dateDetail = source.readString();
        this.dateDetail2 = source.readString();
        this.indexDateDetail = source.readString();
        this.earliestAvailableTime = source.readString();
        this.availableTime = source.createTypedArrayList(BookTimeResult.CREATOR);
        this.veranda = source.readInt();
        this.window = source.readInt();
        this.privateKitchen = source.readInt();
        this.privateBathroom = source.readInt();
        this.chamber = source.readInt();
        this.separate = source.readInt();
        this.orientation = source.readString();
        this.subType = source.readInt();
        this.tagIds = source.readString();
        this.tagNames = source.createStringArrayList();
        this.photoCount = source.readInt();
        this.photos = source.createTypedArrayList(Photo.CREATOR);
        this.validateStatus = source.readInt();
        this.validateRemark = source.readString();
        this.checkInUserInfo = source.readParcelable(CheckInUserInfo.class.getClassLoader());
    }

    /**
     * Used by CREATOR; its read sequence must stay identical to readFromParcel and writeToParcel.
     * The sex and personLimit initializers run first and are then overwritten by the parcel
     * values.
     */
    public Bed(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readString();
        this.serialNo = in.readString();
        this.imageId = in.readInt();
        this.number = in.readString();
        this.remark = in.readString();
        this.links = in.createTypedArrayList(RoomLink.CREATOR);
        this.title = in.readString();
        this.feature = in.readString();
        this.typeLabel = in.readString();
        this.fullTitle = in.readString();
        this.statePutOnMethod = in.readInt();
        this.sex = in.readInt();
        this.createTime = in.readString();
        this.refreshTime = in.readString();
        this.money = in.readString();
        this.moneyLabel = in.readString();
        this.moneyLabel1 = in.readString();
        this.detailMoneyLabel = in.readString();
        this.isMoneyOpen = in.readString();
        this.leaveTime = in.readString();
        this.free = in.readInt();
        this.isBiz = in.readByte() != 0;
        this.isAppointment = in.readByte() != 0;
        this.roomId = in.readString();
        this.type = in.readInt();
        this.deposit = in.readDouble();
        this.photoId = in.readInt();
        this.photoPreview = in.readByte() != 0;
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.content = in.readString();
        this.videoFileId = in.readInt();
        this.videoFileIds = in.readString();
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.status = in.readInt();
        this.state = in.readInt();
        this.hasVideo = in.readByte() != 0;
        this.petLimit = in.readInt();
        this.babyLimit = in.readInt();
        this.maintainTime = in.readString();
        this.createTimeFormat = in.readString();
        this.stateChangeLogs = in.createTypedArrayList(RoomStateChangeItem.CREATOR);
        this.tenancy = in.readInt();
        this.contact = in.readString();
        this.squareMeter = in.readString();
        this.depositType = in.readFloat();
        this.payType = in.readInt();
        this.personLimit = in.readInt();
        this.dateDetail = in.readString();
        this.dateDetail2 = in.readString();
        this.indexDateDetail = in.readString();
        this.earliestAvailableTime = in.readString();
        this.availableTime = in.createTypedArrayList(BookTimeResult.CREATOR);
        this.veranda = in.readInt();
        this.window = in.readInt();
        this.privateKitchen = in.readInt();
        this.privateBathroom = in.readInt();
        this.chamber = in.readInt();
        this.separate = in.readInt();
        this.orientation = in.readString();
        this.subType = in.readInt();
        this.tagIds = in.readString();
        this.tagNames = in.createStringArrayList();
        this.photoCount = in.readInt();
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.validateStatus = in.readInt();
        this.validateRemark = in.readString();
        this.checkInUserInfo = in.readParcelable(CheckInUserInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild Bed objects, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<Bed> CREATOR = new Creator<Bed>() {
        @Override
        public Bed createFromParcel(Parcel source) {
            return new Bed(source);
        }

        @Override
        public Bed[] newArray(int size) {
            return new Bed[size];
        }
    };
}
