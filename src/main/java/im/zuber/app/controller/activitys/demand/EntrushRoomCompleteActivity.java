/*
 * Completion screen that EntrustDemandAct opens after an entrust request succeeds; its button only
 * finishes it.
 */
package im.zuber.app.controller.activitys.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.common.CommonActivity;

public class EntrushRoomCompleteActivity extends CommonActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_step_complete);
        findViewById(R.id.room_create_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Explicit Intent without extras; the screen reads nothing from it, and EntrustDemandAct
     * starts it just before finishing itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EntrushRoomCompleteActivity.class);
    }

}
