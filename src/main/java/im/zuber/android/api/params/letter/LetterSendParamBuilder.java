package im.zuber.android.api.params.letter;

import k5.c_2;

public class LetterSendParamBuilder {

    @c_2("object_uid")
    public String objectUid;

    public String content;
    public String category;
    public String ext;
    public String name;
    public String address;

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
