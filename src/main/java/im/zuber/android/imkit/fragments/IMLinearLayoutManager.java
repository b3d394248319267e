/*
 * Fixes a RecyclerView layout manager to vertical orientation with reverseLayout false, so items
 * are laid out from the top down.
 */
package im.zuber.android.imkit.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout of the chat's message list.
 */
public class IMLinearLayoutManager extends LinearLayoutManager {

    public IMLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
