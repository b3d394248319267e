/*
 * Stores one draft string per chat target in ImPrefs, under KEY_PREFIX followed by the target id,
 * through one shared instance.
 */
package draft;

import android.text.TextUtils;

import quasarex.ImPrefs;

/**
 * Unsent input of each chat, kept across launches; an empty draft is removed.
 */
public class DraftManager {

    private static final String KEY_PREFIX = "im_draft_";

    private static final DraftManager INSTANCE = new DraftManager();

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public String getDraft(String targetId) {
        // A target with no saved draft reads as an empty string.
        return ImPrefs.getStringOrDefault(KEY_PREFIX + targetId, "");
    }

    public void saveDraft(String targetId, String text) {
        // Null, empty and whitespace-only text all remove the key. Any other text is stored
        // untrimmed.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            ImPrefs.remove(KEY_PREFIX + targetId);
        } else {
            ImPrefs.putString(KEY_PREFIX + targetId, text);
        }
    }
}
