/*
 * Header bar for the last sale search. It is built like the rental header but reads and clears the
 * sale search store and opens SaleSearchListActivity. Tapping the label restores the saved result
 * and sale condition when a labelled search exists, and otherwise opens the sale list with null
 * arguments. The close button removes the stored sale search and hides the whole bar; setText
 * fills the label.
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

import im.zuber.android.beans.bo.SearchSaleCondition;
import im.zuber.app.ZuberApplication;
import im.zuber.app.common.SearchResult;
import im.zuber.app.common.SearchSaleConditionResultWraper;
import im.zuber.app.controller.activitys.sale.SaleSearchListActivity;
import im.zuber.app.databinding.HeaderSearchRoomViewBinding;

public class LastSaleSearchHeadView extends LinearLayout {
    public HeaderSearchRoomViewBinding binding;

    public ImageView icon;


    public LastSaleSearchHeadView(Context context) {
        super(context);
        initView();
    }

    public LastSaleSearchHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LastSaleSearchHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LastSaleSearchHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        // Uses the rental header's binding class, so both bars share the same layout and view ids.
        binding = HeaderSearchRoomViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.searchHistoryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchSaleConditionResultWraper resultWraper = ZuberApplication.getSearchSaleConditionResultWraper();
                // A null wrapper or an empty label leads to the null-argument branch; result and
                // condition are not checked for null separately.
                if(resultWraper != null && !TextUtils.isEmpty(resultWraper.getShowLabel())){
                    SearchResult result = resultWraper.searchResult;
                    SearchSaleCondition condition = resultWraper.searchCondition;
                    getContext().startActivity(SaleSearchListActivity.createIntent(getContext(),result,condition));
                }else {
                    getContext().startActivity(SaleSearchListActivity.createIntent(getContext(),null,null));

                }
            }
        });
        // Hiding calls setVisibility on the whole bar; showing it again is up to the code that
        // owns this view.
        binding.closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ZuberApplication.clearSearchSaleConditionResult();
                setVisibility(View.GONE);
            }
        });

    }

    /**
     * Only changes the displayed label; the click handler reads the stored wrapper, not this text.
     */
    public void setText(String key){
        binding.searchHistoryText.setText(key);
    }

}
