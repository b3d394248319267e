package im.zuber.app.controller.activitys.appointment;

import android.text.TextUtils;
import android.view.View;

import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import app.dialog.ConfirmDialog;
import im.zuber.app.R;

/**
 * Checks the required fields in form order and stops at the first empty one, showing a dialog that
 * names it. Only after all checks pass does it ask for confirmation.
 */
class AppointCreateActivity$SubmitClickListener implements View.OnClickListener {
    public final AppointCreateActivity activity;

    public AppointCreateActivity$SubmitClickListener(AppointCreateActivity activity) {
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
        // The bed id itself is not validated, so -1 is sent if the activity was started without
        // the extra.
        builder.bedId = AppointCreateActivity.getBedId(activity);

        //1.手机号
        phone = activity.phoneEdit.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so whitespace-only input passes
        // this and every later check.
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
        // Pet info and the remark are optional. When they are empty the builder fields stay unset,
        // and the next prefill skips them.
        if (!TextUtils.isEmpty(petInfo)) {
            builder.petDescription = petInfo;
        }

        //8.备注
        description = activity.descriptionEdit.getText().toString();
        if (!TextUtils.isEmpty(description)) {
            builder.selfDescription = description;
        }

        // Nothing is sent yet. Only the positive button triggers the request, and cancelling
        // discards this builder.
        ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(activity);
        dialogBuilder.setContent("确定要提交吗？")
                .setPositiveButton(activity.getString(R.string.queren),
                        new AppointCreateActivity$SubmitClickListener$ConfirmClickListener(this, builder));
        dialogBuilder.setNegativeButton(activity.getString(R.string.quxiao), null);
        dialogBuilder.show();
    }

}
