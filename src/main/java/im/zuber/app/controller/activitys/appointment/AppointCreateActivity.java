/*
 * Builds and submits a viewing appointment for one bed, whose id arrives as the "bedId" intent
 * extra. initView wires the views, pre-fills contact fields from the cached login and then from
 * the last successfully submitted request saved in AppPrefs, and loads the room summary shown at
 * the top. The submit button's SubmitClickListener validates the form into a
 * BedAppointParamBuilder and asks for confirmation. ConfirmClickListener then sends the request,
 * and SubmitCallback opens the follow-up screen, posts an event, saves the builder as the next
 * draft and closes this activity.
 */
package im.zuber.app.controller.activitys.appointment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import callback.ApiCallback;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import rx.RxSchedulers;
import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.RoomSimpleItem;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.appointdetail.base.AppointAbstractDetailActivity;
import account.UserCache;
import app.dialog.select.WheelPickerDialog;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.config5.AppPrefs;
import progress.ProgressProvider;

import app.util.ToastUtil;
import app.dialog.ConfirmDialog;
import android.app.Dialog;
import app.event.message.EventBusManager;
import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.common.BaseApplication;

public class AppointCreateActivity extends AppointAbstractDetailActivity {

    private static final String TAG = "AppointCreateActivity";
    private static final boolean DEBUG = false;

    /**
     * Holds -1 when the intent carries no "bedId" extra; the room lookup and the submitted builder
     * both use this value as it stands.
     */
    private int bedId;

    /**
     * Both picker dialogs stay null until their field is first tapped, and are then reused on
     * later taps so the wheel keeps its last state.
     */
    public WheelPickerDialog startTimeDialog;
    public WheelPickerDialog peopleDialog;

    private TitleBar titleBar;
    public ChatBedRoomView chatRoomView;
    public ZuberScrollView scrollView;
    public EditText phoneEdit;
    public EditText wechatEdit;
    public EditText usernameEdit;

    public TextView peopleText;
    public TextView petTypeText;
    public TextView startTimeText;
    public MaxLengthEditText timeDescriptionEdit;
    public MaxLengthEditText descriptionEdit;

    @Override
    public void initView() {
        setContentView(R.layout.activity_appoint_create);

        UserCache.getInstance().getUserLogin();

        titleBar = findViewById(R.id.title_bar);

        chatRoomView = findViewById(R.id.im_view_chat_room_layout);
        scrollView = findViewById(R.id.zuber_scrollview);

        phoneEdit = findViewById(R.id.activity_appoint_phone);
        wechatEdit = findViewById(R.id.activity_appoint_weixin);
        usernameEdit = findViewById(R.id.activity_appoint_username);
        peopleText = findViewById(R.id.activity_appoint_people);
        petTypeText = findViewById(R.id.activity_appoint_pettype);
        startTimeText = findViewById(R.id.activity_appoint_starttime);

        timeDescriptionEdit = findViewById(R.id.activity_appoint_time_description);
        descriptionEdit = findViewById(R.id.activity_appoint_description);

        // The cached login and its user are read without a null check, so this screen expects a
        // logged-in user. The phone fills both the phone and WeChat fields as a default.
        String phone = UserCache.getInstance().getUserLogin().user.phone;
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
            wechatEdit.setText(phone);
        }

        // Runs after the login defaults so a saved draft wins. Each field is overwritten only when
        // its saved value is non-empty. For example, a draft with an empty wechat keeps the login
        // phone in the WeChat field.
        String appointWraper = AppPrefs.getString("BedAppointParamBuilder");
        if (!TextUtils.isEmpty(appointWraper)) {
            BedAppointParamBuilder builder = new Gson().fromJson(appointWraper, BedAppointParamBuilder.class);
            if (!TextUtils.isEmpty(builder.phone))
                phoneEdit.setText(builder.phone);
            if (!TextUtils.isEmpty(builder.wechat))
                wechatEdit.setText(builder.wechat);
            if (!TextUtils.isEmpty(builder.username))
                usernameEdit.setText(builder.username);
            if (!TextUtils.isEmpty(builder.startDate))
                startTimeText.setText(builder.startDate);
            if (!TextUtils.isEmpty(builder.timeDescription))
                timeDescriptionEdit.setText(builder.timeDescription);
            if (!TextUtils.isEmpty(builder.checkinUserinfo))
                peopleText.setText(builder.checkinUserinfo);
            if (!TextUtils.isEmpty(builder.petDescription))
                petTypeText.setText(builder.petDescription);
            if (!TextUtils.isEmpty(builder.selfDescription))
                descriptionEdit.setText(builder.selfDescription);
        }

        // Read before loadRoomDetail, which builds its room id from this field.
        bedId = getIntent().getIntExtra("bedId", -1);

        loadRoomDetail();

        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The six start-time options are built once. Confirming a wheel item copies its
                // text into startTimeText, and that text is what the submit step sends as
                // startDate.
                if (startTimeDialog == null) {
                    List<String> list = new ArrayList<>();
                    list.add("尽快入住");
                    list.add("3天内");
                    list.add("7天内");
                    list.add("15天内");
                    list.add("30天内");
                    list.add("不着急入住");

                    startTimeDialog = new WheelPickerDialog(AppointCreateActivity.this, list) {

                        @Override
                        public void onItemConfirmed(int position, String item) {
                            startTimeText.setText(item);
                        }
                    };
                }

                startTimeDialog.show();
                // The title is set after show() on the reused dialog, so every opening shows the
                // same title.
                startTimeDialog.setTitle("入住时间");
            }
        });

        peopleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lazy pattern as the start-time picker. The chosen label becomes
                // checkinUserinfo on submit.
                if (peopleDialog == null) {
                    List<String> list = new ArrayList<>();
                    list.add("1男");
                    list.add("1女");
                    list.add("1男1女");
                    list.add("2男");
                    list.add("2女");
                    list.add("家庭入住");
                    list.add("其他");

                    peopleDialog = new WheelPickerDialog(AppointCreateActivity.this, list) {

                        @Override
                        public void onItemConfirmed(int position, String item) {
                            peopleText.setText(item);
                        }
                    };
                }

                peopleDialog.show();
                peopleDialog.setTitle("入住人数");
            }
        });

        findViewById(R.id.activity_appoint_create_btn_enter).setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Fetches the simple room record for bedId, sent as a string ("-1" when the extra was absent).
     * Binding to DESTROY drops the subscription if the activity is destroyed first. On success the
     * room goes to the chat room header view; on failure the server message is toasted after the
     * base callback's handling.
     */
    private void loadRoomDetail() {
        final String roomId = "" + bedId;
        ApiClient.getInstance()
                .getRoomApi()
                .getRoomSimple(roomId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<RoomSimpleItem>(new ProgressProvider(context)) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);

                        ToastUtil.show(AppointCreateActivity.this, message);
                    }

                    @Override
                    public void onSuccess(RoomSimpleItem recommendItem) {
                        Room room = recommendItem.room;
                        chatRoomView.setRoom(room, false);
                    }
                });
    }

    /**
     * These six getters all return the same activity context. They only give the nested listener a
     * context for its validation dialogs.
     */
    public static Context getPhoneDialogContext(AppointCreateActivity activity) {
        return activity.context;
    }

    public static Context getWechatDialogContext(AppointCreateActivity activity) {
        return activity.context;
    }

    public static Context getUsernameDialogContext(AppointCreateActivity activity) {
        return activity.context;
    }

    public static Context getPeopleDialogContext(AppointCreateActivity activity) {
        return activity.context;
    }

    public static Context getStartDateDialogContext(AppointCreateActivity activity) {
        return activity.context;
    }

    public static Context getTimeDescDialogContext(AppointCreateActivity activity) {
        return activity.context;
    }

    public static int getBedId(AppointCreateActivity activity) {
        return activity.bedId;
    }


    /**
     * The extra key must match the "bedId" key that initView reads.
     */
    public static Intent createIntent(Context context, int bedId) {
        Intent intent = new Intent(context, AppointCreateActivity.class);
        intent.putExtra("bedId", bedId);
        return intent;
    }

    /**
     * Static nested listener that reaches the activity only through the reference it is given, not
     * through an implicit outer instance.
     */
    static class SubmitClickListener implements View.OnClickListener {
        public final AppointCreateActivity activity;

        public SubmitClickListener(AppointCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            final String phone;
            final String wechat;
            final String username;
            final String people;
            final String startTime;
            final String timeDescription;
            final String petInfo;
            final String description;

            BedAppointParamBuilder builder = new BedAppointParamBuilder();
            // A fresh builder is made per tap, so values from an earlier aborted tap never leak
            // in.
            builder.bedId = AppointCreateActivity.getBedId(activity);

            //1.手机号
            phone = activity.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                new ConfirmDialog.Builder(AppointCreateActivity.getPhoneDialogContext(activity))
                        .setContent("请填写“手机号”")
                        .setPositiveButton(R.string.i_know, null)
                        .show();
                return;
            }
            builder.phone = phone;

            //2.微信号
            wechat = activity.wechatEdit.getText().toString();
            if (TextUtils.isEmpty(wechat)) {
                new ConfirmDialog.Builder(AppointCreateActivity.getWechatDialogContext(activity))
                        .setContent("请填写“微信号”")
                        .setPositiveButton(R.string.i_know, null)
                        .show();
                return;
            }
            builder.wechat = wechat;

            //3.名字
            username = activity.usernameEdit.getText().toString();
            if (TextUtils.isEmpty(username)) {
                new ConfirmDialog.Builder(AppointCreateActivity.getUsernameDialogContext(activity))
                        .setContent("请选择“姓名”")
                        .setPositiveButton(R.string.i_know, null)
                        .show();
                return;
            }
            builder.username = username;

            //4.人数
            people = activity.peopleText.getText().toString();
            if (TextUtils.isEmpty(people)) {
                new ConfirmDialog.Builder(AppointCreateActivity.getPeopleDialogContext(activity))
                        .setContent("请选择“入住人数”")
                        .setPositiveButton(R.string.i_know, null)
                        .show();
                return;
            }
            builder.checkinUserinfo = people;

            //5.入住时间
            startTime = activity.startTimeText.getText().toString();
            if (TextUtils.isEmpty(startTime)) {
                new ConfirmDialog.Builder(AppointCreateActivity.getStartDateDialogContext(activity))
                        .setContent("请选择“入住时间”")
                        .setPositiveButton(R.string.i_know, null)
                        .show();
                return;
            }
            builder.startDate = startTime;

            //6.看房时间
            timeDescription = activity.timeDescriptionEdit.getText().toString();
            if (TextUtils.isEmpty(timeDescription)) {
                new ConfirmDialog.Builder(AppointCreateActivity.getTimeDescDialogContext(activity))
                        .setContent("请填写“看房时间”")
                        .setPositiveButton(R.string.i_know, null)
                        .show();
                return;
            }
            builder.timeDescription = timeDescription;

            //7.宠物信息
            petInfo = activity.petTypeText.getText().toString();
            if (!TextUtils.isEmpty(petInfo)) {
                builder.petDescription = petInfo;
            }

            //8.备注
            description = activity.descriptionEdit.getText().toString();
            if (!TextUtils.isEmpty(description)) {
                builder.selfDescription = description;
            }

            // Nothing is sent yet. The builder is handed to the positive button's listener, and
            // cancelling just closes the dialog with the builder discarded.
            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(activity);
            dialogBuilder.setContent("确定要提交吗？")
                    .setPositiveButton(activity.getString(R.string.queren),
                            new ConfirmClickListener(this, builder));
            dialogBuilder.setNegativeButton(activity.getString(R.string.quxiao), null);
            dialogBuilder.show();
        }

    }

    /**
     * Holds the validated builder and the submit listener, which it uses to reach the activity for
     * the progress dialog and for the callback.
     */
    static class ConfirmClickListener implements View.OnClickListener {

        public final BedAppointParamBuilder builder;

        public ConfirmClickListener(SubmitClickListener submitListener, BedAppointParamBuilder builder) {
            this.submitListener = submitListener;
            this.builder = builder;
        }

        @Override
        public void onClick(View view) {
            // Unlike loadRoomDetail, this request is not bound to the activity lifecycle. The
            // ProgressProvider built on the activity is passed to the callback as its dialog.
            ApiClient.getInstance().getAppointApi().createAppoint(builder)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new SubmitCallback(this, new ProgressProvider(submitListener.activity)));
        }

        public final SubmitClickListener submitListener;

    }

    /**
     * Finishes the create flow. It reaches the activity through
     * confirmListener.submitListener.activity and toasts through the application instance.
     */
    static class SubmitCallback extends ApiCallback<Appoint> {
        private final ConfirmClickListener confirmListener;

        public SubmitCallback(ConfirmClickListener confirmListener, Dialog dialog) {
            super(dialog);
            this.confirmListener = confirmListener;
        }

        @Override
        public void onFailure(int code, String message) {
            super.onFailure(code, message);

            // Uses the application context for the toast instead of the activity.
            ToastUtil.show(BaseApplication.instance, message);
        }

        /**
         * The order matters: the next screen is started with the new appointment id as a string,
         * the event is posted, and the builder is stored as JSON under the key that initView
         * restores. The activity finishes last, so the next create screen opens pre-filled.
         */
        @Override
        public void onSuccess(Appoint appoint) {
            ToastUtil.show(BaseApplication.instance, confirmListener.submitListener.activity.getString(R.string.faqiyuyuec6));
            confirmListener.submitListener.activity.startActivity(AppointCreate2Act.newIntentWithData(confirmListener.submitListener.activity, "" + appoint.id));
            EventBusManager.getInstance().post(4158, appoint);

            //保存上次信息
            AppPrefs.putString("BedAppointParamBuilder", new Gson().toJson(confirmListener.builder));

            confirmListener.submitListener.activity.finish();
        }
    }
}
