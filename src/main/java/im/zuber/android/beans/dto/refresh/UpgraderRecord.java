package im.zuber.android.beans.dto.refresh;

import im.zuber.android.beans.dto.user.User;

import json.FieldAlias;

/**
 * Unlike RefreshRecordBean, label here has no fallback when empty.
 */
public class UpgraderRecord {
    public String label;
    public String date;
    @FieldAlias("format_create_time")
    public String formatCreateTime;
    public User user;
}
