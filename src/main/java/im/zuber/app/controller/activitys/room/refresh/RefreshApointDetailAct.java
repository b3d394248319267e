/*
 * Shows one scheduled refresh, loaded by the id from "EXTRA_DATA": its first time, gap, number of
 * times and the record list. Edit opens RefreshApointCreateAct in edit mode for a result and
 * reloads on RESULT_OK. Delete asks for confirmation, cancels the appointment and closes the
 * screen. Tapping the hint text opens an explanatory dialog. appointItem holds the last loaded
 * detail, and both edit and cancel rely on it.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import api.ApiClient;
import callback.ApiCallback;
import app.dialog2.RefreshAppointHintDialog;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.android.beans.dto.room.RoomRefreshApointItem;
import im.zuber.android.beans.dto.room.RoomRefreshApointRecordItem;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

import app.dialog.ConfirmDialog;

import java.util.List;

import rx.RxSchedulers;
import app.util.ToastUtil;

import app.adapter.AppointRecordAdapter;

import progress.ProgressProvider;
public class RefreshApointDetailAct extends ZuberActivity
{

    public TextView                 hintText;
    public TextView                 startTimeText;
    public TextView                 gapText;
    public TextView                 countText;
    public ExpandListView           recordList;
    public ScrollView               scrollView;
    public Button                   deleteButton;
    public Button                   editButton;
    /**
     * Set once in onCreate from "EXTRA_DATA". After a create, the create screen passes its room id
     * here.
     */
    public String                   detailId;
    public AppointRecordAdapter     recordAdapter;
    /**
     * Null until the first successful loadDetail and replaced on each reload. The edit and cancel
     * actions read settingId, roomId and gap from it.
     */
    public RoomRefreshApointItem    appointItem;

    public static Intent newIntent(Context context, String data)
    {
        Intent intent = new Intent(context, RefreshApointDetailAct.class);
        intent.putExtra("EXTRA_DATA", data);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 4179 is the request code the edit button uses. Only that request, when it returns
        // RESULT_OK, triggers a reload.
        if(requestCode == 4179){
            if(resultCode == Activity.RESULT_OK){
                loadDetail();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_refresh_apoint_detail);

        hintText = (TextView) findViewById(R.id.refresh_appoint_hint_text);
        startTimeText = (TextView) findViewById(R.id.refresh_apoint_starttime);
        gapText = (TextView) findViewById(R.id.refresh_apoint_gap);
        countText = (TextView) findViewById(R.id.refresh_apoint_count);
        recordList = (ExpandListView) findViewById(R.id.refresh_apoint_expandlistview);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        editButton = (Button) findViewById(R.id.btn_edit);

        detailId = getIntent().getStringExtra("EXTRA_DATA");


        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancelling requires confirmation. Only the positive button reaches
                // cancelAppoint.
                new ConfirmDialog.Builder(RefreshApointDetailAct.this).setContent(getResources().getString(R.string.quxiaoyuyu61)).setPositiveButton(R.string.enter, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        cancelAppoint();
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps before the detail has loaded are ignored, because the edit intent is built
                // entirely from appointItem.
                if (appointItem != null)
                {
                    // The gap is turned back into display form, e.g. 30 becomes "30分钟", and the
                    // create screen strips the suffix again before sending. A non-null setting id
                    // puts that screen on its update path.
                    startActivityForResult(RefreshApointCreateAct.newEditIntent(RefreshApointDetailAct.this,
                            String.valueOf(appointItem.settingId),appointItem.roomId,appointItem.gap + "分钟"),4179);
                }
            }
        });
        hintText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new RefreshAppointHintDialog(RefreshApointDetailAct.this).show();
            }
        });
        loadDetail();
    }

    public void cancelAppoint()
    {

        // Requires appointItem from a successful loadDetail; before that nothing is cancelled.
        if (appointItem == null)
        {
            return;
        }
        // The id is converted to a string by concatenation, because the cancel API takes a string.
        String settingId = appointItem.settingId + "";
        ApiClient.getInstance().getRoomApi().cancelAppointment(settingId).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<Boolean>(new ProgressProvider(this))
        {
            @Override
            public void onError(int code, String msg)
            {
                super.onError(code, msg);
                ToastUtil.showError(RefreshApointDetailAct.this, msg);
            }

            @Override
            public void onSuccess(Boolean aBoolean)
            {
                ToastUtil.showSuccess(RefreshApointDetailAct.this, "取消成功");
                finish();
            }
        });
    }

    public final void loadDetail()
    {
        // Runs from onCreate and again after a successful edit. A progress provider is shown while
        // it loads.
        ApiClient.getInstance().getRoomApi().getAppointmentDetail(detailId).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<RoomRefreshApointItem>(new ProgressProvider(this))
        {
            @Override
            public void onError(int code, String msg)
            {
                super.onError(code, msg);
                ToastUtil.showError(RefreshApointDetailAct.this, msg);
            }

            @Override
            public void onSuccess(RoomRefreshApointItem data)
            {

                appointItem = data;
                List<String> times = data.times;
                // The start time shown is the first entry in times. If the list is null or empty,
                // the text stays as it was, and the count becomes 0.
                if (times != null && times.size() > 0)
                {
                    startTimeText.setText(times.get(0));
                }
                gapText.setText(data.gap + "");
                countText.setText((times != null ? times.size() : 0) + "");
                List<RoomRefreshApointRecordItem> records = data.records;
                // A new adapter is created and set on every load, replacing the previous one
                // instead of reusing it.
                recordAdapter = new AppointRecordAdapter(RefreshApointDetailAct.this);
                recordList.setAdapter(recordAdapter);
                recordAdapter.setItems(records);

                // Posted so that it runs after the new records are laid out; it then scrolls the
                // page back to the top.
                scrollView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        scrollView.smoothScrollTo(0, 0);
                    }
                });
            }
        });
    }
}
