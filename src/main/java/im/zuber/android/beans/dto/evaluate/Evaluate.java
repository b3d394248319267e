package im.zuber.android.beans.dto.evaluate;

import com.google.gson.annotations.SerializedName;

//评论
public class Evaluate {

    //时间
    @SerializedName("create_time_format")
    public String createTimeFormat;

    //评论内容
    public String content;

}
