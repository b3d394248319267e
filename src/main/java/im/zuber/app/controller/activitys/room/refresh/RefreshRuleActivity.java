/*
 * Shows the rule text passed in the "doctext" extra and closes when the confirm button is tapped.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

/**
 * 查看 刷新 规则 页
 */
public class RefreshRuleActivity extends ZuberActivity  {

    public String remark;

    public TextView remarkView;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_roomrefresh_remark);

        remarkView = findViewById(R.id.activity_roomrefresh_remark_tx);
        // A missing extra yields null, which setText shows as an empty text view.
        remark = getIntent().getStringExtra("doctext");

        remarkView.setText(remark);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
