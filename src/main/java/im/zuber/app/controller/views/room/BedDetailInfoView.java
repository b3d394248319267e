/*
 * Renders the top of a bed detail page. This covers a horizontal media strip, the title, the
 * price, a deposit and tenancy suffix, and tiered price rows. Every constructor calls initViews,
 * which inflates the layout and caches the child views; setData relies on those fields, so it must
 * run after construction. setData picks the client or biz price layout from bed.isBiz. It then
 * builds a ProxyAdapter around a fresh image adapter with a video item as header and asks the bed
 * API for photos, which fill the image adapter when they arrive. Title, price, suffix and grade
 * rows are set right away, without waiting for the photo request.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import callback.ApiCallback;

import app.dialog2.CommonHintDialog;

import im.zuber.android.base.adapter.ProxyAdapter;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.MoneyGrade;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;
import im.zuber.app.controller.adapter.rooms.BedDetaiImagelItemAdapter;
import im.zuber.app.controller.views.room.bed.BedDetailClientTagView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.RxSchedulers;
import util.SpanUtils;
import app.util.ToastUtil;

public class BedDetailInfoView extends RelativeLayout {


    /**
     * Only one of the two price layouts is visible at a time, chosen by bed.isBiz in setData.
     */
    public View clientPriceLayout;
    public View bizPriceLayout;

    public BedDetailInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public BedDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BedDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * RelativeLayout has the four-argument super constructor only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public RecyclerView recyclerView;
    public TextView priceView;//租金
    public TextView timeView;//时间
    public BedDetailClientTagView vipTagView;//客户端标签
    public TextView titleView;

    /**
     * Each setData call creates a new adapter here. The photo callback reads this field when the
     * response arrives, so it fills whichever adapter the latest setData made.
     */
    public BedDetaiImagelItemAdapter imageAdapter;
    public LinearLayout priceUnitLayout;
    public TextView updateTimeView;
    public TextView rentHistoryView;

    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_bed_video_pic_detail, this, true);

        // 初始化图片列表
        recyclerView = (RecyclerView)findViewById(R.id.beddetail_recyclerview);
        // Nested scrolling is turned off so the strip's scrolling is not passed on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the video header and the photos out side by side in one row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        priceView = (TextView)findViewById(R.id.item_rent_out_room_price);
        updateTimeView = (TextView)findViewById(R.id.item_bed_video_pic_detail_updatetime);
        timeView = (TextView)findViewById(R.id.item_rent_out_room_time);
        clientPriceLayout = findViewById(R.id.client_price_ll);
        bizPriceLayout = findViewById(R.id.biz_price_ll);
        priceUnitLayout = (LinearLayout)findViewById(R.id.item_rent_out_bizroom_price_unit);
        rentHistoryView = (TextView)findViewById(R.id.item_room_rent_history);
        titleView = (TextView)findViewById(R.id.item_rent_out_room_fulltitle);
        vipTagView = (BedDetailClientTagView)findViewById(R.id.item_rent_out_room_vip_tag_ll);
    }

    /**
     * 设置数据
     */
    public void setData(ViewUserRoom userRoom) {
        // userRoom.room.bed is used without a null check, so userRoom, room and bed must all be
        // non-null.
        final Bed bed = userRoom.room.bed;

        // 根据类型设置
        clientPriceLayout.setVisibility(bed.isBiz ? GONE : VISIBLE);
        bizPriceLayout.setVisibility(bed.isBiz ? VISIBLE : GONE);

        imageAdapter = new BedDetaiImagelItemAdapter(getContext(), userRoom);
        ProxyAdapter proxyAdapter = new ProxyAdapter(imageAdapter);
        // 视频条目
        final BedDetailVideoItemView bedDetailVideoItemView = new BedDetailVideoItemView(getContext());
        bedDetailVideoItemView.setData(userRoom);
        // The video view goes in as a header of the proxy, ahead of the image items.
        proxyAdapter.addHeaderView(bedDetailVideoItemView);
        recyclerView.setAdapter(proxyAdapter);

        // 请求床位图片
        ApiClient.getInstance().getBedApi()
                .getBedPhotos(bed.id + "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<List<Photo>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure the server message is shown as a toast, and the image adapter
                        // keeps its current items.
                        ToastUtil.show(getContext(), msg);
                    }

                    @Override
                    public void onSuccess(List<Photo> data) {
                        // A null or empty list is replaced by one Photo whose ext is "nophoto".
                        // This stands in as the strip's single image item instead of leaving it
                        // with none.
                        if (data == null || data.isEmpty()) {
                            ArrayList<Photo> photos = new ArrayList<>();
                            Photo photo = new Photo();
                            photo.ext = "nophoto";
                            photos.add(photo);
                            imageAdapter.setItems(photos);
                        } else {
                            imageAdapter.setItems(data);
                        }
                    }
                });
        // 标题
        if (bed.type == 4) {
            // prefix
            String pisctureprefix = getContext().getResources().getString(R.string.pisctureprefix);
            String bedTypeStr = bed.getBedTypeStr();
            //图片图标
            SpannableString ss = new SpannableString(bedTypeStr + pisctureprefix + " | " + bed.getTitle());
            SpanUtils.CenterImageSpan iconSpan = new SpanUtils.CenterImageSpan(getContext(), R.drawable.icon_mark_title_icon, 2);
            int priceStart = bedTypeStr.length();
            int end = priceStart + (pisctureprefix.length());
            // Example: if bedTypeStr has 2 characters and the prefix has 4, the span covers 2 to
            // 6, so the icon is drawn over the prefix text.
            ss.setSpan(iconSpan, priceStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);

            // The link matches the same prefix text in titleView, so tapping the icon area
            // triggers it.
            Link tagWyhsImg = new Link(pisctureprefix)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.picolor))
                    .setUnderlined(false);
            tagWyhsImg.setOnClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String text) {
                    // The callback opens a CommonHintDialog that explains the whole-building case.
                    new CommonHintDialog(getContext()) {

                        @Override
                        public String getContent() {
                            return getContext().getString(R.string.the_whole_building_hint);
                        }

                        @Override
                        public String getTitle() {
                            return "屋内独套说明";
                        }
                    }.show();
                }
            });
            // build() runs after setText(ss), so the link is applied to the already spanned title.
            LinkBuilder.on(titleView).addLink(tagWyhsImg).build();
        } else {
            titleView.setText(!TextUtils.isEmpty(bed.number) ? userRoom.room.getTitleForDetail() : userRoom.room.getTitleForDetail());
        }
        // 价格
        this.priceView.setText(bed.getDetailMoneyLabel());
        // 押付方式和租期
        String depositPayType = "";
        // With deposit text D and tenancy text T the suffix is " (D，T)" with a full-width comma.
        // With only one of them it is " (D)" or " (T)", and with neither it stays empty.
        if (!TextUtils.isEmpty(bed.getTenancyStr()) && !TextUtils.isEmpty(bed.getDepositPayTypeStr())) {
            depositPayType = " (" + bed.getDepositPayTypeStr() + "，" + bed.getTenancyStr() + ")";
        } else if (!TextUtils.isEmpty(bed.getTenancyStr())) {
            depositPayType = " (" + bed.getTenancyStr() + ")";
        } else if (!TextUtils.isEmpty(bed.getDepositPayTypeStr())) {
            depositPayType = " (" + bed.getDepositPayTypeStr() + ")";
        }
       // The text is set even when empty, so a reused view drops an earlier suffix.
       this.timeView.setText(depositPayType);
        // 如果是多级别的则显示
        if (bed.moneyGradeList != null) {
            // Old rows are removed first so repeated setData calls don't stack them. A null list
            // leaves the existing rows in place.
            priceUnitLayout.removeAllViews();
            int len = bed.moneyGradeList.size();
            for (int i = 0; i < len; i++) {
                MoneyGrade item = bed.moneyGradeList.get(i);
                // Each grade gets its own TextView, styled through a PriceItem theme wrapper, and
                // rows are added in list order.
                TextView priceTvUnit = new TextView(new ContextThemeWrapper(getContext(), R.style.PriceItem));
                priceTvUnit.setText(bed.getMoneyWithUinit(item, 23));
                priceUnitLayout.addView(priceTvUnit);
            }
        }
    }

}
