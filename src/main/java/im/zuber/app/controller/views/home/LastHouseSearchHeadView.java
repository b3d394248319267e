/*
 * Header bar that shows the label of the last rental search and reopens that search on tap. The
 * click reads the saved search wrapper from the application class. With a saved, labelled search
 * it passes the stored result and condition to RoomSearchListActivity; otherwise it opens that
 * list with null arguments. The close button clears the saved search and hides the bar, and
 * setText sets the label shown.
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

public class LastHouseSearchHeadView extends LinearLayout {
    public HeaderSearchRoomViewBinding binding;

    public ImageView icon;


    public LastHouseSearchHeadView(Context context) {
        super(context);
        initView();
    }

    public LastHouseSearchHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LastHouseSearchHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LastHouseSearchHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        // attachToParent is true, so the binding's root is added as a child of this view.
        binding = HeaderSearchRoomViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.searchHistoryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchConditionResultWraper resultWraper = ZuberApplication.getSearchConditionResultWraper();
                // A wrapper whose label is null or empty counts as no saved search, even when its
                // result and condition are set.
                if(resultWraper != null && !TextUtils.isEmpty(resultWraper.getShowLabel())){
                    SearchResult result = resultWraper.searchResult;
                    SearchCondition condition = resultWraper.searchCondition;
                    getContext().startActivity(RoomSearchListActivity.createIntent(getContext(),result,condition));
                }else {
                    // Passes null for both result and condition: the same call as the saved path,
                    // with nothing restored.
                    getContext().startActivity(RoomSearchListActivity.createIntent(getContext(),null,null));

                }
            }
        });
        binding.closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means a later tap, if the bar is shown again, takes the
                // no-saved-search branch.
                ZuberApplication.clearSearchConditionResult();
                setVisibility(View.GONE);
            }
        });

    }

    public void setText(String key){
        binding.searchHistoryText.setText(key);
    }

}
