/*
 * Lets the user pick appointment time slots for workdays and weekends in two grids and saves the
 * choice to the server. Each grid has its own adapter, and tapping a cell flips that item's
 * selected flag and redraws the grid, so the adapters' data lists hold the whole selection.
 * Pressing the bottom button reads both lists, joins the selected times into two comma-separated
 * strings, and sends them through the appointment service. On success the screen closes through
 * finishOk; on failure the server message is shown in a toast.
 */
package im.zuber.app.controller.activitys.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import callback.ApiCallback;
import io.reactivex.functions.Function;

import api.ApiClient;
import im.zuber.android.api.params.appointment.AppointSettingTimeParamBuilder;
import rx.RxSchedulers;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.appoint.AppointSettingTime;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.appointment.AppointSettingAdapter;
import im.zuber.common.views.BottomButton;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import app.util.ToastUtil;

import progress.ProgressProvider;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

/**
 * 预约设置
 */
public class AppointmentSettingActivity extends ZuberActivity {

    /**
     * Both adapters are assigned in onCreate after the button listener is registered, which is
     * fine because the listener only reads them when the button is clicked.
     */
    public AppointSettingAdapter workdayAdapter;
    public AppointSettingAdapter weekendAdapter;
    public GridView workdayGrid;
    public GridView weekendGrid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_setting);

        //确定
        BottomButton bottomButton = (BottomButton) findViewById(R.id.bottom_button);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read and joined inside the observable, so this work runs on
                // whatever scheduler RxSchedulers.background() applies rather than directly in the
                // click handler.
                Observable.create(new ObservableOnSubscribe<AppointSettingTimeParamBuilder>() {
                    @Override
                    public void subscribe(ObservableEmitter<AppointSettingTimeParamBuilder> emitter) throws Exception {
                        AppointSettingTimeParamBuilder appointSettingTimeParamBuilder = new AppointSettingTimeParamBuilder();

                        List<AppointSettingTime> appointSettingTimeWorkDayList = workdayAdapter.getData();
                        // Each selected time is appended with a leading comma, and the first
                        // character is then dropped; for example, times 09:00 and 10:00 build
                        // ",09:00,10:00" and then become "09:00,10:00".
                        appointSettingTimeParamBuilder.workday = "";
                        for (AppointSettingTime temp : appointSettingTimeWorkDayList) {
                            if (temp.selected) {
                                appointSettingTimeParamBuilder.workday += String.format(",%s", temp.time);
                            }
                        }
                        // With nothing selected the string stays empty, and skipping substring(1)
                        // avoids the StringIndexOutOfBoundsException it would throw on "".
                        if (appointSettingTimeParamBuilder.workday.length() > 0) {
                            appointSettingTimeParamBuilder.workday = appointSettingTimeParamBuilder.workday.substring(1);
                        }
                        // The weekend list uses the same join, giving an empty string when no
                        // weekend slot is selected.
                        List<AppointSettingTime> appointSettingTimeRestDayList = weekendAdapter.getData();
                        appointSettingTimeParamBuilder.weekend = "";
                        for (AppointSettingTime temp : appointSettingTimeRestDayList) {
                            if (temp.selected) {
                                appointSettingTimeParamBuilder.weekend += String.format(",%s", temp.time);
                            }
                        }
                        if (appointSettingTimeParamBuilder.weekend.length() > 0) {
                            appointSettingTimeParamBuilder.weekend = appointSettingTimeParamBuilder.weekend.substring(1);
                        }

                        emitter.onNext(appointSettingTimeParamBuilder);
                        emitter.onComplete();
                    }
                }).compose(RxSchedulers.background())
                        .flatMap(new Function<AppointSettingTimeParamBuilder, ObservableSource<Response<Boolean>>>() {
                            @Override
                            public ObservableSource<Response<Boolean>> apply(AppointSettingTimeParamBuilder appointSettingTimeParamBuilder) throws Exception {
                                // flatMap turns the single built parameter object into the update
                                // request, so exactly one request is made per click.
                                return ApiClient.getInstance().appointmentService().updateSettingTime(appointSettingTimeParamBuilder);
                            }
                        })
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new ApiCallback<Boolean>(new ProgressProvider(context)) {
                            @Override
                            public void onError(int code, String message) {
                                super.onError(code, message);
                                ToastUtil.showMessage(AppointmentSettingActivity.this.context, message);
                            }

                            @Override
                            public void onSuccess() {
                                // Only the success path closes the screen; onError does not call
                                // finishOk, so after a failure the user's selection stays on
                                // screen and can be submitted again.
                                AppointmentSettingActivity.this.finishOk();
                            }
                        });
            }
        });

        workdayGrid = (GridView) findViewById(R.id.appointment_setting_grid_1);
        workdayGrid.setAdapter(workdayAdapter = new AppointSettingAdapter(context));
        workdayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The flag is changed on the adapter's own item, so the next submit sees it, and
                // notifyDataSetChanged redraws the cell with its new state.
                workdayAdapter.getItem(i).selected = !workdayAdapter.getItem(i).selected;
                workdayAdapter.notifyDataSetChanged();
            }
        });

        weekendGrid = (GridView) findViewById(R.id.appointment_setting_grid_2);
        // The adapter is stored in the field in the same expression that attaches it, so the click
        // listener and the submit code use the same instance.
        weekendGrid.setAdapter(weekendAdapter = new AppointSettingAdapter(context));
        weekendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                weekendAdapter.getItem(i).selected = !weekendAdapter.getItem(i).selected;
                weekendAdapter.notifyDataSetChanged();
            }
        });
    }
}
