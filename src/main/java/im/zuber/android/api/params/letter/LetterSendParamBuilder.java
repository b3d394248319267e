/*
 * Carries the fields for sending a letter to another user, whose id is sent as object_uid, along
 * with content, category, ext, name and address.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LetterSendParamBuilder {

    @SerializedName("object_uid")
    public String objectUid;

    public String content;
    public String category;
    public String ext;
    public String name;
    public String address;

    /**
     * Each value is wrapped in single quotes, and a null field prints as the word null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "LetterSendParamBuilder{" +
                "objectUid='" + objectUid + '\'' +
                ", content='" + content + '\'' +
                ", category='" + category + '\'' +
                ", ext='" + ext + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
