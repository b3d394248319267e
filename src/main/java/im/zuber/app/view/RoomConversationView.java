/*
 * Card in a conversation that previews the listing under discussion, with a feedback button and a
 * state button. bindConversation hides the card, picks the snapshot endpoint by room type and
 * subscribes the shared snapshotCallback. When the snapshot arrives, setBedSnapshot fills the
 * image and labels, and the callback shows the card and sets the state button for an owner or a
 * viewer. Tapping the card opens the detail screen for the room type. The state button delegates
 * to ShieldClickListener, which takes the listing down or blocks it.
 */
package im.zuber.app.view;

import rx.RxSchedulers;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;

import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.apartment.ApartmentDetailActivity;
import im.zuber.app.controller.activitys.my.RoomFeebBackPublish;
import im.zuber.app.controller.activitys.my.SaleFeebBackPublish;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.activitys.sale.SaleDetailActivity;

import image.GlideTransforms;

public class RoomConversationView extends RelativeLayout {
    public TextView stateEditButton;
    public TextView feedbackButton;
    public ImageView roomImage;
    public TextView titleView;
    public TextView subTitleView;
    public TextView moneyLabel;
    public TextView statusLabel;
    /**
     * Last snapshot received; it is null until the first successful load, and the card click does
     * nothing while it is null.
     */
    public SnapshotBed bedSnapshot;
    public String roomType;
    public String targetParam;
    public String extraParam;

    public RoomConversationView(Context context) {
        super(context);
        initViews();
    }

    public RoomConversationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoomConversationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomConversationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the card layout into this view and caches its children; every constructor calls it,
     * so the fields exist before bindConversation.
     */
    public final void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_room_coversation, this, true);
        stateEditButton = findViewById(R.id.room_state_edit_btn);
        feedbackButton = findViewById(R.id.room_feedback_btn);
        roomImage = findViewById(R.id.im_room_manage_child_image);
        titleView = findViewById(R.id.title);
        subTitleView = findViewById(R.id.sub_title);
        moneyLabel = findViewById(R.id.monery_label);
        statusLabel = findViewById(R.id.status_label);
        //点击房源信息
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detail screens need the snapshot's targetParam, so taps before a snapshot
                // arrives are ignored. APARTMENT and SALE open their own screens; any other type
                // opens the bed detail screen, which also gets extraParam.
                if (bedSnapshot!=null){
                    if (roomType.equals("APARTMENT")){
                        //整套房源详情
                        ApartmentDetailActivity.start(getContext(), bedSnapshot.targetParam);
                    }else if (roomType.equals("SALE")){
                        getContext().startActivity(SaleDetailActivity.createIntent(getContext(), bedSnapshot.targetParam));
                    }else{
                        //房源详情
                        getContext().startActivity(BedDetailV2Activity.createIntent(getContext(), bedSnapshot.targetParam, extraParam));
                    }
                }
            }
        });
    }

    /**
     * Starts loading the listing and wires both buttons. A null conversationId, or a type other
     * than BED, SALE or APARTMENT, sends no request, so the card stays hidden.
     */
    public void bindConversation(String conversationId, String roomType, String extraParam) {
        this.roomType = roomType;
        this.extraParam = extraParam;
        setVisibility(View.GONE);
        if (conversationId != null) {
            setVisibility(View.GONE);
            if (roomType.equals("BED")) {
                ApiClient.getInstance().getUserService().getBedSnapshot(conversationId)
                        .compose(RxSchedulers.io())
                        .subscribe(snapshotCallback);
            } else if (roomType.equals("SALE")) {
                ApiClient.getInstance().getUserService().getSaleSnapshot(conversationId)
                        .compose(RxSchedulers.io())
                        .subscribe(snapshotCallback);
            } else if (roomType.equals("APARTMENT")) {
                ApiClient.getInstance().getUserService().getApartmentSnapshot(conversationId)
                        .compose(RxSchedulers.io())
                        .subscribe(snapshotCallback);
            }
        }

        // The card stays hidden until a snapshot arrives, so bedSnapshot is set by the time this
        // button can be tapped. SALE opens the sale feedback screen and any other type opens the
        // room feedback screen.
        feedbackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomType.equalsIgnoreCase("SALE")) {
                    SaleFeebBackPublish.start(getContext(), bedSnapshot.targetParam);
                } else {
                    RoomFeebBackPublish.start(getContext(), bedSnapshot.targetParam);
                }
            }
        });
        // The listener captures this call's roomType, conversationId and extraParam, so the
        // off-shelf callbacks can rebind with the same values.
        stateEditButton.setOnClickListener(new ShieldClickListener(this, roomType, conversationId, extraParam));
    }

    /**
     * One observer serves all three snapshot requests; because it reads the roomType field, a
     * response is interpreted with the type from the latest bindConversation call.
     */
    public DataDialogObserver<SnapshotBed> snapshotCallback = new DataDialogObserver<SnapshotBed>() {
        @Override
        public void onData(SnapshotBed snapshotBed) {
            setBedSnapshot(snapshotBed);
            bedSnapshot = snapshotBed;
            targetParam = bedSnapshot.targetParam;
            // The card becomes visible only for the three known types; for any other type the
            // labels are filled but the card stays hidden.
            setVisibility(roomType.equals("BED") || roomType.equals("SALE")||roomType.equals("APARTMENT") ? View.VISIBLE : View.GONE);
            // On the user's own listing the state button is the take-down action and feedback is
            // hidden. For other listings it is the block action, disabled once the listing is
            // already blocked.
            if (bedSnapshot.isMyself) {
                //说明是我自己的
                stateEditButton.setText("下架房源");
                feedbackButton.setVisibility(View.GONE);
            } else {
                if (bedSnapshot.isShield) {
                    stateEditButton.setText("已屏蔽房源");
                    stateEditButton.setEnabled(false);
                } else {
                    stateEditButton.setText("屏蔽房源");
                    stateEditButton.setEnabled(true);
                }
            }
        }

        @Override
        public void onApiError(int errno, String message) {
            super.onApiError(errno, message);
            ToastUtil.showToast(getContext(), message);
        }
    };

    /**
     * Fills the card from a snapshot, catching image-load failures so the text is still set.
     * APARTMENT shows a count label and hides the state button. SALE and BED show the state-time
     * label and show the state button only when stateValue is 1.
     */
    public void setBedSnapshot(SnapshotBed item) {
        try {
            Glide.with(getContext())
                    .load(item.photo)
                    .transforms(GlideTransforms.create(getContext()))
                    .into(roomImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        subTitleView.setText(item.subTitle1);
        titleView.setText(item.title);
        moneyLabel.setText(item.subTitle2);
        if (roomType.equalsIgnoreCase("APARTMENT")){
            //不同状态下显示的信息
            statusLabel.setText(item.changeLeftNumberTimeLabel);
            statusLabel.setTextColor(Color.parseColor("#45ABB7"));
            stateEditButton.setVisibility(View.GONE);
        }else if (roomType.equalsIgnoreCase("SALE")) {
            //不同状态下显示的信息
            statusLabel.setText(item.getStateTimeLabel());
            stateEditButton.setVisibility(item.stateValue == 1 ? VISIBLE : GONE);
        } else {
            //不同状态下显示的信息
            statusLabel.setText(item.getStateTimeLabel());
            stateEditButton.setVisibility(item.stateValue == 1 ? VISIBLE : GONE);
        }
        // For APARTMENT as well, this colour replaces the one set above, unless getStateColorId
        // throws, in which case the earlier colour stays.
        try {
            int color = item.getStateColorId();
            statusLabel.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
