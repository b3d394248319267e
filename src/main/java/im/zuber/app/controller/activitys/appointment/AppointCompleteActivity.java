/*
 * Confirmation screen reached after an appointment is submitted or the address step is skipped.
 * The continue button posts event 4162 on the app's event bus and closes. The complete button
 * opens the appointment manager list and closes.
 */
package im.zuber.app.controller.activitys.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.event.message.EventBusManager;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;

public class AppointCompleteActivity extends CommonActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AppointCompleteActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appoint_complete);

        findViewById(R.id.appoint_create_continue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish, so listeners are notified as this screen
                // closes.
                EventBusManager.getInstance().post(4162);
                finish();

            }
        });
        findViewById(R.id.appoint_create_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the list drops this screen from the back stack, so
                // pressing back from the list skips it.
                startActivity(AppointmentManagerListActivity.createIntent(AppointCompleteActivity.this));
                finish();
            }
        });
    }

}
