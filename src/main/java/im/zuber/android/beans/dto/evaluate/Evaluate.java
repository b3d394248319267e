package im.zuber.android.beans.dto.evaluate;

import json.FieldAlias;

//评论
public class Evaluate {

    //时间
    @FieldAlias("create_time_format")
    public String createTimeFormat;

    //评论内容
    public String content;

}
