/*
 * Shows the label of the last room search as a header and lets the user reopen or dismiss it.
 * Tapping the text starts the room search list with the result and condition stored in the
 * application, and tapping close clears that stored search and hides the header. Every constructor
 * calls initView, which inflates the binding, so binding exists once construction returns and
 * setText can use it.
 */
package im.zuber.app.controller.views.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.app.ZuberApplication;
import im.zuber.app.common.SearchConditionResultWraper;
import im.zuber.app.common.SearchResult;
import im.zuber.app.controller.activitys.RoomSearchListActivity;
import im.zuber.app.databinding.HeaderSearchRoomViewBinding;

public class LastSearchHeadView extends LinearLayout {
    /**
     * Assigned in initView during construction; setText and both click listeners reach their views
     * through it.
     */
    public HeaderSearchRoomViewBinding binding;
    public ImageView imageView;

    public LastSearchHeadView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // Passing true attaches the inflated layout to this LinearLayout, so no separate addView
        // is needed.
        binding = HeaderSearchRoomViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.searchHistoryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopen the last stored search, or an empty search when none is stored
                SearchConditionResultWraper wraper = ZuberApplication.getSearchConditionResultWraper();
                // A stored wrapper whose label is empty counts the same as no stored search, and
                // the list opens with a null result and condition.
                if (wraper != null && !TextUtils.isEmpty(wraper.getShowLabel())) {
                    SearchResult searchResult = wraper.searchResult;
                    SearchCondition searchCondition = wraper.searchCondition;
                    getContext().startActivity(RoomSearchListActivity.createIntent(getContext(), searchResult, searchCondition));
                } else {
                    getContext().startActivity(RoomSearchListActivity.createIntent(getContext(), null, null));
                }
            }
        });
        binding.closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the search held by the application before hiding, so only this header
                // goes away and the stored data is dropped too.
                ZuberApplication.clearSearchConditionResult();
                setVisibility(GONE);
            }
        });
    }


    public LastSearchHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public LastSearchHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LastSearchHeadView(Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Changes only the shown label; the click listener still reads the search from the
     * application, not from this text.
     */
    public void setText(String text) {
        binding.searchHistoryText.setText(text);
    }
}
