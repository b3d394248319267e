/*
 * Renders one MyRoom entry in the landlord's room list and drives the actions on its single bed.
 * bind stores the MyRoom, its Room and that room's bed in fields. It then either shows the bed
 * through updateBed and enables the action buttons, or hides the bed area and disables them. The
 * click handlers it installs read those fields later, so bind must run before any click. updateBed
 * and updateOnlineStatus serve both binding and the take-offline request, whose success path
 * changes the bed's state and re-renders this same view. Putting a bed back online goes through
 * the bed editor screen, not a direct request.
 */
package im.zuber.app.controller.views.room;

import rx.RxSchedulers;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;
import im.zuber.android.api.params.bed.BedStateParamBuilder;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;
import im.zuber.app.controller.activitys.publish.PublishBedActivity;
import im.zuber.app.controller.activitys.room.refresh.RefreshAct;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.views.publish.PublishBedPhotoView;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.dialog2.PublishHintDialog;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class RoomManageNewItemView extends BaseItemBlockView<MyRoom> implements View.OnClickListener {

    public TextView titleText;
    public TextView titleTagText;
    public TextView onlineText;
    public TextView subtitleText;
    public View bedLayout;
    public PublishBedPhotoView bedPhoto;
    //编辑
    public TextView editText;
    //发起合同
    public TextView contractText;
    //上下架
    public TextView offOnText;
    /**
     * Called only after a take-offline request succeeds, with the same Bed object whose state was
     * just set to 2; it may stay null.
     */
    public OnBedRentStatusListener bedRentStatusListener;
    //刷新
    public TextView refreshText;
    //刷新引导
    public TextView refreshHintText;

    /**
     * Set by bind; updateBed reads its todayRefresh flag, so updateBed must not run before the
     * first bind.
     */
    public MyRoom myRoom;
    public Room room;
    /**
     * Bed of the currently bound room, or null when it has none; the click handlers and
     * updateBed's refresh hint read this field rather than any parameter.
     */
    public Bed bed;
    /**
     * Optional link pattern applied to the title text; it has to be set before bind for the title
     * to pick it up.
     */
    public Link link;

    public interface OnBedRentStatusListener{
        void onRentStatusChanged(Bed bed);
    }

    public RoomManageNewItemView(Context context) {
        super(context);
    }

    public RoomManageNewItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    public RoomManageNewItemView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomManageNewItemView(Context context, AttributeSet set, int i, int i1) {
        super(context, set, i, i1);
    }

    public void setLink(Link link) {
        this.link = link;
    }

    @Override
    public void initViews(Context context) {
        // Inflates into this view itself (attachToRoot true), so the lookups below search this
        // view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_manager_list_newitem, this, true);
        bedPhoto = view.findViewById(R.id.rp_item_room_manage_child_image);
        titleText = view.findViewById(R.id.rp_item_room_manage_child_title);
        titleTagText = view.findViewById(R.id.rp_item_room_manage_child_title_tag);
        onlineText = view.findViewById(R.id.rp_item_room_manage_child_online_layout);
        subtitleText = view.findViewById(R.id.rp_item_room_manage_child_subtitle);
        bedLayout = view.findViewById(R.id.rp_item_room_manage_child_bed_layout);
        editText = view.findViewById(R.id.item_room_manager_list_newitem_edit_tx);
        contractText = view.findViewById(R.id.item_room_manager_list_newitem_contract_tx);
        offOnText = view.findViewById(R.id.item_room_manager_list_newitem_off_on_tx);
        refreshText = view.findViewById(R.id.item_room_manager_list_newitem_refresh_tx);
        refreshHintText = view.findViewById(R.id.item_room_manage_refresh_hint);
    }

    //下架设置
    public void setOfflineChecked() {
        updateOnlineStatus(false, getResources().getString(R.string.yixiajia));
    }

    //上架设置
    public void setOnlineChecked() {
        updateOnlineStatus(true, getResources().getString(R.string.yishangjia));
    }

    //更房间下的床位状态
    public final void updateBed(Bed bed) {
        // The status tag, the on/off button label and the refresh button's state all follow
        // bed.online(), applied through updateOnlineStatus.
        if (bed.online()) {
            //在线
            updateOnlineStatus(true, getResources().getString(R.string.yishangjia));
        } else {
            updateOnlineStatus(false, getResources().getString(R.string.yixiajia));
        }
        // The bed area is shown and its click listener attached on each update, because bind hides
        // that area for a room with no bed.
        bedLayout.setVisibility(View.VISIBLE);
        bedLayout.setOnClickListener(this);
        bedPhoto.setBedPhoto(bed);
        onlineText.setText(bed.getMoneyDateStringBuilder());
        subtitleText.setText(bed.getDotSubTitle());
        // When called from bind, the title still holds its previous text at this point; bind
        // applies the link again after setting the new title.
        if (link != null) {
            LinkBuilder.on(titleText).addLink(link).build();
        }
        //在线状态下处理刷新相关的提示
        if (this.bed.online() && !myRoom.todayRefresh) {
            refreshHintText.setText(R.string.refresh_expired_hint);
            refreshHintText.setVisibility(VISIBLE);
        } else {
            refreshHintText.setVisibility(GONE);
        }
    }

    @Override
    public void bind(MyRoom myRoom) {
        this.myRoom = myRoom;
        room = myRoom.room;
        // With a bed, the three action buttons are enabled here, and the refresh button's enabled
        // state is left to updateOnlineStatus, which ties it to online status.
        if (room.bed != null) {
            bed = room.bed;
            editText.setEnabled(true);
            contractText.setEnabled(true);
            offOnText.setEnabled(true);
            updateBed(bed);
        } else {
            // Without a bed every action button is disabled and bed is cleared, so taps on these
            // buttons do not reach the handlers below, which dereference bed.
            bed = null;
            bedLayout.setVisibility(View.GONE);
            refreshHintText.setVisibility(GONE);
            editText.setEnabled(false);
            contractText.setEnabled(false);
            offOnText.setEnabled(false);
            refreshText.setEnabled(false);
        }

        String titleStr = room.getRoadAndStreet();
        // The road-and-street text is put into a formatted resource string, then the link, if any,
        // is applied to the new text.
        titleText.setText(String.format(getContext().getString(R.string.room_tag_blankspace), titleStr));
        if (link != null) {
            LinkBuilder.on(titleText).addLink(link).build();
        }

        // Tapping the status tag opens a hint dialog; this listener is set whether or not the room
        // has a bed.
        titleTagText.setOnClickListener(v -> new PublishHintDialog(getDialogContext(RoomManageNewItemView.this)).show());

        // Opens the bed editor for bed.id with request code 4163; the context must be an Activity
        // or the cast fails, and that Activity receives the result.
        editText.setOnClickListener(v -> ((Activity) getActivityContext(RoomManageNewItemView.this))
                .startActivityForResult(PublishBedActivity.createEditIntent(getEditContext(RoomManageNewItemView.this), bed.id), 4163));

        // Starts lease contract creation for this bed with a plain startActivity, so no result is
        // returned.
        contractText.setOnClickListener(v -> getContext().startActivity(ContractLeaseCreateActivity.newIntentForRoom(getContext(), bed.id)));

        // A single button toggles: for an offline bed it opens the editor to put the bed back
        // online, and for an online bed it asks for confirmation and then sends a take-offline
        // request.
        offOnText.setOnClickListener(v -> {
//          上架
            if (!bed.online()) {
                // Reaches openBedEditor through the static helper with isTogether true, which uses
                // request code 4162 rather than the edit button's 4163.
                startBedEdit(RoomManageNewItemView.this, true);
            } else {
//              下架
                new ConfirmDialog.Builder(getContext())
                        .setContent("确定下架？")
                        .setPositiveButton(R.string.enter, v1 -> {
                            // The request sets the bed's state to 2 with an empty hide reason; on
                            // success the local bed object gets the same state 2 below.
                            BedStateParamBuilder builder = new BedStateParamBuilder();
                            builder.id = bed.id;
                            builder.hideReason = "";
                            builder.state = 2;
                            ApiClient.getInstance().getTerminal().updateBedState(builder)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(getRequestContext(RoomManageNewItemView.this))) {
                                        @Override
                                        public void onApiError(int resultCode, String msg) {
                                            // The observer's own error handling runs first, then
                                            // the server message is shown as an error toast.
                                            super.onApiError(resultCode, msg);
                                            ToastUtil.showError(getErrorToastContext(RoomManageNewItemView.this), msg);
                                        }

                                        @Override
                                        public void onData(Boolean data) {
                                            // A false result changes nothing: no status update, no
                                            // toast and no listener call.
                                            if (data) {
                                                RoomManageNewItemView.this.setOfflineChecked();
                                                bed.state = 2;
                                                ToastUtil.showSuccess(getOfflineToastContext(RoomManageNewItemView.this), RoomManageNewItemView.this.getResources().getString(R.string.fangyuanyixiajia));
                                                // refreshBed runs updateBed again on the changed
                                                // bed, so the tag, button label, refresh button and
                                                // refresh hint are recomputed from its new state.
                                                refreshBed(RoomManageNewItemView.this, bed);
                                                if (bedRentStatusListener != null) {
                                                    bedRentStatusListener.onRentStatusChanged(bed);
                                                }
                                            }
                                        }
                                    });
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });

        // Reads room.bed.id rather than the bed field; the button is disabled when the room has no
        // bed.
        refreshText.setOnClickListener(v -> RefreshAct.start(getContext(), "" + room.bed.id));
    }

    public void setOnBedRentStatusButtonListener(OnBedRentStatusListener listener) {
        bedRentStatusListener = listener;
    }

    //编辑单间或床位
    public final void openBedEditor(boolean isTogether) {
        ((Activity) context).startActivityForResult(PublishBedActivity.createEditIntentWithFlags(getContext(), this.bed.id, isTogether, true), 4162);
    }

    /**
     * The one place that maps online status to visuals: isonline true gives the on background, the
     * label "下架", refresh alpha 1 and enabled; false gives the offline background, "上架", alpha 0.5
     * and disabled.
     */
    public final void updateOnlineStatus(boolean isonline, String status) {
        titleTagText.setText(status);
        titleTagText.setBackgroundResource(isonline ? R.drawable.bg_on : R.drawable.bg_offline);
        offOnText.setText(isonline ? "下架" : "上架");
        refreshText.setAlpha(isonline ? 1f : 0.5f);
        refreshText.setEnabled(isonline);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the bed area open the bed detail screen, passing the id as a string and
        // null as the third argument; nothing happens when no bed is bound.
        if (this.bed != null && v.getId() == R.id.rp_item_room_manage_child_bed_layout) {
            getContext().startActivity(BedDetailV2Activity.createIntent(getContext(), String.valueOf(this.bed.id), null));
        }
    }

    /**
     * The static helpers below only forward to the given instance. startBedEdit and refreshBed
     * call its methods, and each get...Context helper returns its inherited context field, so
     * every dialog, request, toast and intent here uses that one context.
     */
    public static void startBedEdit(RoomManageNewItemView RoomManageNewItemView, boolean isTogether) {
        RoomManageNewItemView.openBedEditor(isTogether);
    }

    public static Context getDialogContext(RoomManageNewItemView RoomManageNewItemView) {
        return RoomManageNewItemView.context;
    }

    public static Context getEditContext(RoomManageNewItemView RoomManageNewItemView) {
        return RoomManageNewItemView.context;
    }

    public static Context getActivityContext(RoomManageNewItemView RoomManageNewItemView) {
        return RoomManageNewItemView.context;
    }

    public static void refreshBed(RoomManageNewItemView RoomManageNewItemView, Bed bed) {
        RoomManageNewItemView.updateBed(bed);
    }

    public static Context getRequestContext(RoomManageNewItemView RoomManageNewItemView) {
        return RoomManageNewItemView.context;
    }

    public static Context getOfflineToastContext(RoomManageNewItemView RoomManageNewItemView) {
        return RoomManageNewItemView.context;
    }

    public static Context getErrorToastContext(RoomManageNewItemView RoomManageNewItemView) {
        return RoomManageNewItemView.context;
    }

}
