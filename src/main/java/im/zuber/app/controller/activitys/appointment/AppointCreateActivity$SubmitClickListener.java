package im.zuber.app.controller.activitys.appointment;

import android.text.TextUtils;
import android.view.View;

import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import im.zuber.android.base.dialog.CommonDialog;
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
            new CommonDialog.Builder(AppointCreateActivity.getPhoneDialogContext(activity))
                    .setMessage("请填写“手机号”")
                    .setPositiveRes(R.string.i_know, null)
                    .show();
            return;
        }
        builder.phone = phone;

        //2.微信号
        wechat = activity.wechatEdit.getText().toString();
        if (TextUtils.isEmpty(wechat)) {
            new CommonDialog.Builder(AppointCreateActivity.getWechatDialogContext(activity))
                    .setMessage("请填写“微信号”")
                    .setPositiveRes(R.string.i_know, null)
                    .show();
            return;
        }
        builder.wechat = wechat;

        //3.名字
        username = activity.usernameEdit.getText().toString();
        if (TextUtils.isEmpty(username)) {
            new CommonDialog.Builder(AppointCreateActivity.getUsernameDialogContext(activity))
                    .setMessage("请选择“姓名”")
                    .setPositiveRes(R.string.i_know, null)
                    .show();
            return;
        }
        builder.username = username;

        //4.人数
        people = activity.peopleText.getText().toString();
        if (TextUtils.isEmpty(people)) {
            new CommonDialog.Builder(AppointCreateActivity.getPeopleDialogContext(activity))
                    .setMessage("请选择“入住人数”")
                    .setPositiveRes(R.string.i_know, null)
                    .show();
            return;
        }
        builder.checkinUserinfo = people;

        //5.入住时间
        startTime = activity.startTimeText.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            new CommonDialog.Builder(AppointCreateActivity.getStartDateDialogContext(activity))
                    .setMessage("请选择“入住时间”")
                    .setPositiveRes(R.string.i_know, null)
                    .show();
            return;
        }
        builder.startDate = startTime;

        //6.看房时间
        timeDescription = activity.timeDescriptionEdit.getText().toString();
        if (TextUtils.isEmpty(timeDescription)) {
            new CommonDialog.Builder(AppointCreateActivity.getTimeDescDialogContext(activity))
                    .setMessage("请填写“看房时间”")
                    .setPositiveRes(R.string.i_know, null)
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
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(activity);
        dialogBuilder.setMessage("确定要提交吗？")
                .setPositiveText(activity.getString(R.string.queren),
                        new AppointCreateActivity$SubmitClickListener$ConfirmClickListener(this, builder));
        dialogBuilder.setNegativeText(activity.getString(R.string.quxiao), null);
        dialogBuilder.show();
    }

}
