/*
 * Service card payload of plain string fields, filled directly because there is no factory; encode
 * serializes it to JSON.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

public class ServiceContent extends MessageContent {

    public String type;
    public String title;
    public String subTitle;
    public String imageURL;
    public String clickURL;

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
