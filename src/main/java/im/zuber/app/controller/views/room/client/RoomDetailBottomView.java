/*
 * Bottom bar of a room detail page. setData stores a ViewUserRoom, shows or hides the collect and
 * shield controls, sets their look from its flags, and rebuilds one BedDetailBottomButtonView per
 * entry of its button list. Tapping collect calls follow or cancelFollow depending on isFollow;
 * tapping shield asks for confirmation and then calls shieldBed. Each success updates the icon and
 * text, then flips the matching flag on the stored object so later taps take the other branch.
 * Both handlers return early until setData has run.
 */
package im.zuber.app.controller.views.room.client;

import rx.RxSchedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.ToastUtil;

import im.zuber.android.api.params.BedIdParamBuilder;
import im.zuber.android.api.params.RoomIdParamBuilder;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.app.controller.views.room.bed.v2.BedDetailBottomButtonView;

import java.util.List;

import api.ApiClient;

import api.observer.DataDialogObserver;
import api.observer.BooleanDialogObserver;

import app.dialog.ConfirmDialog;

import app.dialog.select.LoadingDialog;

/**
 * 底部工具栏
 */
public class RoomDetailBottomView extends RelativeLayout implements View.OnClickListener {

    public ImageView hideIcon;
    public TextView hideText;
    public ImageView collectIcon;
    public TextView collectText;
    public View collectLayout;
    public LinearLayout hideLayout;
    public LinearLayout roomLayout;
    /**
     * Shared by all handlers and changed by them after successful calls; setData replaces it and
     * dereferences it at once, so it must be non-null there.
     */
    public ViewUserRoom viewUserRoom;

    public RoomDetailBottomView(Context context) {
        super(context);
        initView(context);
    }

    public RoomDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor. The collect area uses this view as its listener, while the
     * shield area gets its own anonymous listener.
     */
    public void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomdetail_footer, this, true);
        collectIcon = findViewById(R.id.collect_icon);
        collectText = findViewById(R.id.collect_text);
        hideIcon = this.findViewById(R.id.footer_hide_img);
        hideText = this.findViewById(R.id.footer_hide_text);
        collectLayout = findViewById(R.id.footer_collect_rl);
        hideLayout = this.findViewById(R.id.footer_hide_rl);
        collectLayout.setOnClickListener(this);
        roomLayout = this.findViewById(R.id.footer_room_rl);
        hideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewUserRoom == null) {
                    return;
                }

                // Once isShowFilterShield is true, shield taps are ignored; this class has no call
                // that removes a shield.
                if (viewUserRoom.isShowFilterShield) {
                    return;
                }

                new ConfirmDialog.Builder(getContext()).setContent("屏蔽此房源？\n屏蔽后首页将不再展示")
                        .setPositiveButton(R.string.enter, new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends room.bed.id, turned into a string, as the bed to shield.
                                ApiClient.getInstance().getTerminal()
                                        .shieldBed(new BedIdParamBuilder(viewUserRoom.room.bed.id + ""))
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(getContext())) {
                                            @Override
                                            public void onApiError(int errorCode, String errorMessage) {
                                                super.onApiError(errorCode, errorMessage);
                                                ToastUtil.showToast(getContext(), errorMessage);
                                            }

                                            @Override
                                            public void onData(@NonNull Boolean aBoolean) {
                                                ToastUtil.showToast(getContext(), "已屏蔽此房源");
                                                // The flag is set after the view changes, and from
                                                // then on the check above ignores further shield
                                                // taps.
                                                updateHideState(true);
                                                viewUserRoom.isShowFilterShield = true;
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create().show();
            }
        });
    }

    /**
     * Only changes the look. Selected shows the checked icon, the collected label and the primary
     * color; otherwise it shows the unchecked icon, the collect label and gray. Callers update
     * isFollow themselves.
     */
    public final void updateCollectState(boolean isSelected) {
        if (isSelected) {
            collectIcon.setImageResource(R.drawable.icon_collection_checked);
            collectText.setText(getResources().getString(R.string.yishouzang));
            collectText.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            collectIcon.setImageResource(R.drawable.icon_collection_unchecked);
            collectText.setText(getResources().getString(R.string.shouzang));
            collectText.setTextColor(getResources().getColor(R.color.gray_888));
        }
    }

    /**
     * Only changes icon and label; callers keep isShowFilterShield in step.
     */
    public final void updateHideState(boolean isSelected) {
        if (isSelected) {
            hideIcon.setImageResource(R.drawable.icon_hide_select);
            hideText.setText("已屏蔽");
        } else {
            hideIcon.setImageResource(R.drawable.icon_hide_unselect);
            hideText.setText("屏蔽");
        }

    }


    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (viewUserRoom == null)
            return;

        // Only the collect area is routed to this listener; isFollow picks between cancelling and
        // creating the follow.
        if (v.getId() == R.id.footer_collect_rl) {
            if (viewUserRoom.isFollow) {
                cancelCollect();
            } else {
                collect();
            }
        }
    }

    /**
     * Sends the bed id from room.getBedId and the contact user's id, or null when there is no
     * contact user. No LoadingDialog is passed here, unlike in collect.
     */
    public final void cancelCollect() {
        if (viewUserRoom != null) {
            String bedId = viewUserRoom.room.getBedId();
            User publishUser = viewUserRoom.contactUser;
            String userId = publishUser != null ? publishUser.id : null;
            ApiClient.getInstance()
                    .getImageService()
                    .cancelFollow(bedId, userId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BooleanDialogObserver() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            super.onError(errorCode, errorMessage);
                            ToastUtil.showMessage(getContext(), errorMessage);
                        }

                        @Override
                        public void onSuccess() {
                            // The view is updated first, then isFollow is cleared so the next tap
                            // goes to collect.
                            updateCollectState(false);
                            viewUserRoom.isFollow = false;
                            ToastUtil.showMessage(getContext(), getResources().getString(R.string.quxiaoshouzangchenggong));
                        }
                    });
        }
    }

    /**
     * Does nothing when room or its bed is null. Otherwise it sends the room id, the bed id as a
     * string and the contact user's id or null, with a LoadingDialog passed to the observer.
     */
    public final void collect() {
        if (viewUserRoom != null) {
            Room room = viewUserRoom.room;
            if (null != room) {
                String roomId = room.id;
                Bed bed = room.bed;
                if (null != bed) {
                    User publishUser = viewUserRoom.contactUser;
                    String userId = publishUser != null ? publishUser.id : null;
                    String bedId = String.valueOf(bed.id);
                    ApiClient.getInstance()
                            .getImageService()
                            .follow(new RoomIdParamBuilder(roomId, bedId, userId))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new BooleanDialogObserver(new LoadingDialog(getContext())) {
                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    super.onError(errorCode, errorMessage);
                                    ToastUtil.showMessage(getContext(), errorMessage);
                                }

                                @Override
                                public void onSuccess() {
                                    updateCollectState(true);
                                    viewUserRoom.isFollow = true;
                                    ToastUtil.showMessage(getContext(), getResources().getString(R.string.shouzangchenggong));
                                }
                            });
                }
            }
        }
    }

    public void setData(ViewUserRoom viewUserRoom) {
        // Old buttons are removed first, so repeated calls rebuild the row instead of appending to
        // it.
        roomLayout.removeAllViews();
        this.viewUserRoom = viewUserRoom;
        // The listing's own publisher gets no collect or shield controls.
        if (viewUserRoom.isMyself) {
            collectLayout.setVisibility(GONE);
            hideLayout.setVisibility(GONE);
        } else {
            collectLayout.setVisibility(VISIBLE);
            hideLayout.setVisibility(VISIBLE);
        }
        updateCollectState(viewUserRoom.isFollow);
        updateHideState(viewUserRoom.isShowFilterShield);

        List<String> buttons = viewUserRoom.pushButtonList;
        // A null button list leaves the row empty after the removal above.
        if (buttons != null) {
            int count = buttons.size();
            for (int i = 0; i < count; i++) {
                String buttonType = buttons.get(i);
                BedDetailBottomButtonView buttonView = new BedDetailBottomButtonView(getContext());
                // The last flag is true only for the final button; for three types it is false,
                // false, true.
                buttonView.setUpView(viewUserRoom, buttonType, i == count - 1);
                // Zero width with weight 1 gives every button an equal share of the row, a third
                // each with three buttons.
                buttonView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                roomLayout.addView(buttonView);
            }
        }
    }
}
