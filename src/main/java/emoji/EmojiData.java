/*
 * Holds the fixed list of emojis that the chat's panel shows, as one static array. No code in this
 * class builds or changes it at run time. Each Emojicon wraps one emoji's text as a string
 * literal. The array index is the emoji's place in the panel, so inserting or removing an entry
 * moves every later one.
 */
package emoji;

import im.zuber.android.imkit.commons.emoji.Emojicon;

/**
 * The emojis of the chat's emoji panel, in panel order.
 */
public final class EmojiData {

    /**
     * Entries run in groups: faces first, then more faces, then hand gestures, hearts, and last
     * gifts, food, drink and everyday objects. Most literals are a surrogate pair, two chars for
     * one emoji. ✌, ❤ and ☕ are each a single char, so their strings are one char long. The
     * comment after each entry shows the glyph it produces. Adding an emoji means one more new
     * Emojicon line at its panel position.
     */
    public static final Emojicon[] EMOJIS = {
            new Emojicon("\ud83d\ude00"), // 😀
            new Emojicon("\ud83d\ude01"), // 😁
            new Emojicon("\ud83d\ude02"), // 😂
            new Emojicon("\ud83d\ude03"), // 😃
            new Emojicon("\ud83d\ude04"), // 😄
            new Emojicon("\ud83d\ude05"), // 😅
            new Emojicon("\ud83d\ude06"), // 😆
            new Emojicon("\ud83d\ude07"), // 😇
            new Emojicon("\ud83d\ude08"), // 😈
            new Emojicon("\ud83d\ude09"), // 😉
            new Emojicon("\ud83d\ude0a"), // 😊
            new Emojicon("\ud83d\ude0b"), // 😋
            new Emojicon("\ud83d\ude0c"), // 😌
            new Emojicon("\ud83d\ude0d"), // 😍
            new Emojicon("\ud83d\ude0e"), // 😎
            new Emojicon("\ud83d\ude0f"), // 😏
            new Emojicon("\ud83d\ude10"), // 😐
            new Emojicon("\ud83d\ude11"), // 😑
            new Emojicon("\ud83d\ude12"), // 😒
            new Emojicon("\ud83d\ude13"), // 😓
            new Emojicon("\ud83d\ude14"), // 😔
            new Emojicon("\ud83d\ude15"), // 😕
            new Emojicon("\ud83d\ude16"), // 😖
            new Emojicon("\ud83d\ude17"), // 😗
            new Emojicon("\ud83d\ude18"), // 😘
            new Emojicon("\ud83d\ude19"), // 😙
            new Emojicon("\ud83d\ude1a"), // 😚
            new Emojicon("\ud83d\ude1b"), // 😛
            new Emojicon("\ud83d\ude1c"), // 😜
            new Emojicon("\ud83d\ude1d"), // 😝
            new Emojicon("\ud83d\ude1e"), // 😞
            new Emojicon("\ud83d\ude1f"), // 😟
            new Emojicon("\ud83d\ude20"), // 😠
            new Emojicon("\ud83d\ude21"), // 😡
            new Emojicon("\ud83d\ude22"), // 😢
            new Emojicon("\ud83d\ude23"), // 😣
            new Emojicon("\ud83d\ude24"), // 😤
            new Emojicon("\ud83d\ude25"), // 😥
            new Emojicon("\ud83d\ude26"), // 😦
            new Emojicon("\ud83d\ude27"), // 😧
            new Emojicon("\ud83d\ude28"), // 😨
            new Emojicon("\ud83d\ude29"), // 😩
            new Emojicon("\ud83d\ude2a"), // 😪
            new Emojicon("\ud83d\ude2b"), // 😫
            new Emojicon("\ud83d\ude2c"), // 😬
            new Emojicon("\ud83d\ude2d"), // 😭
            new Emojicon("\ud83d\ude2e"), // 😮
            new Emojicon("\ud83d\ude2f"), // 😯
            new Emojicon("\ud83d\ude30"), // 😰
            new Emojicon("\ud83d\ude31"), // 😱
            new Emojicon("\ud83d\ude32"), // 😲
            new Emojicon("\ud83d\ude33"), // 😳
            new Emojicon("\ud83d\ude34"), // 😴
            new Emojicon("\ud83d\ude35"), // 😵
            new Emojicon("\ud83d\ude36"), // 😶
            new Emojicon("\ud83d\ude37"), // 😷
            new Emojicon("\ud83d\ude41"), // 🙁
            new Emojicon("\ud83d\ude42"), // 🙂
            new Emojicon("\ud83d\ude43"), // 🙃
            new Emojicon("\ud83d\ude44"), // 🙄
            new Emojicon("\ud83e\udd10"), // 🤐
            new Emojicon("\ud83e\udd11"), // 🤑
            new Emojicon("\ud83e\udd12"), // 🤒
            new Emojicon("\ud83e\udd13"), // 🤓
            new Emojicon("\ud83e\udd14"), // 🤔
            new Emojicon("\ud83e\udd15"), // 🤕
            new Emojicon("\ud83e\udd17"), // 🤗
            new Emojicon("\ud83e\udd22"), // 🤢
            new Emojicon("\ud83e\udd23"), // 🤣
            new Emojicon("\ud83e\udd24"), // 🤤
            new Emojicon("\ud83e\udd25"), // 🤥
            new Emojicon("\ud83e\udd27"), // 🤧
            new Emojicon("\ud83e\udd29"), // 🤩
            new Emojicon("\ud83e\udd2a"), // 🤪
            new Emojicon("\ud83e\udd2b"), // 🤫
            new Emojicon("\ud83e\udd2d"), // 🤭
            new Emojicon("\ud83e\udd70"), // 🥰
            new Emojicon("\ud83e\udd73"), // 🥳
            new Emojicon("\ud83e\udd74"), // 🥴
            new Emojicon("\ud83e\udd7a"), // 🥺
            new Emojicon("\ud83d\udc4d"), // 👍
            new Emojicon("\ud83d\udc4e"), // 👎
            new Emojicon("\ud83d\udc4f"), // 👏
            new Emojicon("\ud83d\udc4c"), // 👌
            new Emojicon("\ud83d\ude4f"), // 🙏
            new Emojicon("\ud83d\udcaa"), // 💪
            new Emojicon("\u270c"), // ✌
            new Emojicon("\ud83e\udd1d"), // 🤝
            new Emojicon("\ud83d\udc4b"), // 👋
            new Emojicon("\u2764"), // ❤
            new Emojicon("\ud83d\udc94"), // 💔
            new Emojicon("\ud83c\udf39"), // 🌹
            new Emojicon("\ud83c\udf81"), // 🎁
            new Emojicon("\ud83c\udf82"), // 🎂
            new Emojicon("\ud83c\udf89"), // 🎉
            new Emojicon("\ud83c\udfe0"), // 🏠
            new Emojicon("\ud83d\udd11"), // 🔑
            new Emojicon("\ud83d\udcb0"), // 💰
            new Emojicon("\ud83d\udcf1"), // 📱
            new Emojicon("\u2615"), // ☕
            new Emojicon("\ud83c\udf7a"), // 🍺
    };

    /**
     * Not instantiable; callers read EMOJIS directly.
     */
    private EmojiData() {
    }
}
