/*
 * Writes the whole field to AppPrefs under "debugBaseUrl" after every change, so a half-typed
 * address is stored too and the last edit wins.
 */
package im.zuber.app.controller.activitys

import android.text.Editable
import app.config5.AppPrefs
import watcher.TextWatcherAdapter

/**
 * Keeps DebugActivity's debug-server address as it is typed (DebugActivity reads it back from
 * "debugBaseUrl" when it opens).
 */
class DebugTextWatcher : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable) {
        AppPrefs.putString("debugBaseUrl", s.toString())
    }
}
