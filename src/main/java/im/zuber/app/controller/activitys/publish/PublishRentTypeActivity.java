/*
 * Lets the publisher pick one rental mode before the basic-info step of publishing. The relation
 * type arrives as an intent extra. It decides whether an introductory dialog appears and whether
 * the whole-flat option is hidden, and it is passed on unchanged with the chosen mode to
 * PublishBasicActivity. onClick keeps the radio buttons exclusive and records the mode in
 * rentType, and the next button refuses to continue while rentType is still -1. When that step
 * returns data under request code 4165, the data goes back to this screen's caller and this screen
 * closes.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import app.dialog.ConfirmDialog;

import app.util.ToastUtil;

public class PublishRentTypeActivity extends ZuberActivity implements View.OnClickListener {
    /**
     * Key under which newIntent stores the relation type and onCreate reads it back.
     */
    public static final String PROPERTY_RELATION_TYPE_EXTRA = "EXTRA_PROPERTY_RELATION_TYPE";
    /**
     * 租房类型
     */
    public int rentType = -1;
    /**
     * Read once in onCreate, it chooses the dialog and visibility there and is forwarded with
     * rentType to the next step.
     */
    public int relationType;
    public AppCompatRadioButton entireTenancyRb;
    public AppCompatRadioButton roomEntireTenancyRb;
    public RelativeLayout roomEntireTenancyLayout;
    public AppCompatRadioButton jointRentRb;
    public AppCompatRadioButton bedRb;

    public static Intent newIntent(Context context, int relationType) {
        Intent intent = new Intent(context, PublishRentTypeActivity.class);
        intent.putExtra(PROPERTY_RELATION_TYPE_EXTRA, relationType);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used when starting PublishBasicActivity is handled; results of any
        // other request are ignored.
        if (4165 == requestCode) {
            handlePublishResult(data);
        }
    }

    /**
     * Hands the basic-info step's result on to this screen's caller and closes; without data the
     * step was left unpublished and this screen stays.
     */
    private void handlePublishResult(@Nullable Intent data) {
        if (data != null) {
            finishOkWithResult(data);
        }
    }

    @Override
    public void onClick(View view) {
        // Every button is cleared first and only the tapped one is re-checked, so at most one of
        // the four stays checked.
        entireTenancyRb.setChecked(false);
        roomEntireTenancyRb.setChecked(false);
        jointRentRb.setChecked(false);
        bedRb.setChecked(false);
        switch (view.getId()) {
            case R.id.publish_rent_type_entire_tenancy:
                // 整租
                rentType = 3;
                entireTenancyRb.setChecked(true);
                break;
            case R.id.publish_rent_type_room_entire_tenancy_text:
                // 分租
                rentType = 4;
                roomEntireTenancyRb.setChecked(true);
                break;
            case R.id.publish_rent_type_joint_rent:
                // 合租
                rentType = 1;
                jointRentRb.setChecked(true);
                break;
            case R.id.publish_rent_type_bed:
                // 床位
                rentType = 2;
                bedRb.setChecked(true);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_rent_type);

        // A missing extra falls back to 1, which matches neither the 4 nor the 2 branch below, so
        // no dialog shows and all options stay visible.
        relationType = getIntent().getIntExtra(PROPERTY_RELATION_TYPE_EXTRA, 1);

        // The dialog appears on every create with relation type 4; only the positive button has an
        // action, opening the cooperation page in a web view.
        if (4 == relationType) {
            // 合作介绍提醒
            new ConfirmDialog.Builder(context)
                    .setContent(R.string.publish_create_landload_hint)
                    .setPositiveButton("查看合作介绍", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(WebViewActivity.createIntent(context, "合作介绍", "https://clause.rental.example/agency/cooperation"));
                        }
                    })
                    .setNegativeButton("继续发布", null)
                    .show();
        }

        entireTenancyRb = (AppCompatRadioButton) findViewById(R.id.publish_rent_type_entire_tenancy);
        roomEntireTenancyLayout = (RelativeLayout) findViewById(R.id.publish_rent_type_room_entire_tenancy);
        roomEntireTenancyRb = (AppCompatRadioButton) findViewById(R.id.publish_rent_type_room_entire_tenancy_text);
        jointRentRb = (AppCompatRadioButton) findViewById(R.id.publish_rent_type_joint_rent);
        bedRb = (AppCompatRadioButton) findViewById(R.id.publish_rent_type_bed);

        // The row is hidden, yet its click delegate below stays wired, so rentType 4 is only
        // reachable if the row is shown again.
        roomEntireTenancyLayout.setVisibility(View.GONE);  // 隐藏这个整租模式

        // With relation type 2 the whole-flat button and its divider are hidden, so rentType 3
        // cannot be chosen.
        if (2 == relationType) {
            entireTenancyRb.setVisibility(View.GONE); // 整租
            findViewById(R.id.line_view).setVisibility(View.GONE);
        }

        entireTenancyRb.setOnClickListener(this);
        // A tap on the row is forwarded to onClick as if its radio button were tapped, so both
        // select rentType 4 the same way.
        roomEntireTenancyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishRentTypeActivity.this.onClick(roomEntireTenancyRb);
            }
        });
        roomEntireTenancyRb.setOnClickListener(this);
        jointRentRb.setOnClickListener(this);
        bedRb.setOnClickListener(this);

        // 下一步按钮
        findViewById(R.id.bottom_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the initial value; any tap handled by onClick sets it to 1, 2, 3 or 4.
                if (rentType == -1) {
                    ToastUtil.show(context, "请选择出租方式");
                    return;
                }
                // The request code here must match the check in onActivityResult, or the result is
                // never passed back.
                startActivityForResult(PublishBasicActivity.newCreateIntent(context, relationType, rentType), 4165);
            }
        });
    }
}
