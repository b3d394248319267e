/*
 * Collects two statements for a room, a relation explanation and a lease explanation. Each is
 * picked from preset radio options whose texts come from string resources, or typed into a
 * free-text field shown when that group's last option is checked. The intent action sets the mode.
 * In publish mode the values are read from a Room extra, sent to the room API through
 * updateAttributes, and on success PublishValidateActivity starts under request code 4161; its
 * RESULT_OK finishes this screen as well. In edit mode the values come from two string extras and
 * go back to the caller under the RESULT_ keys. The fields relationExplain and leaseExplain hold
 * the current choice and are written by the checked listeners, the back handler and the submit
 * listener.
 */
package im.zuber.app.controller.activitys.publish;

import api.ApiClient;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import callback.ApiCallback;
import im.zuber.android.api.params.room.RoomAttributeParamBuilder;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import app.dialog2.PublishHintDialog;

import rx.RxSchedulers;
import app.util.ToastUtil;

import progress.ProgressProvider;
public class PublishRelationLeaseActivity extends ZuberActivity {

    public static final String ACTION_PUBLISH = "ACTION_MODE_PUBLISH";
    public static final String ACTION_EDIT = "ACTION_MODE_EDIT";

    public static final String EXTRA_PUBLISH_ROOM = "EXTRA_PUBLISH_RELATION_LEASE_ROOM";
    public static final String EXTRA_RELATION_EXPLAIN = "EXTRA_ROOM_EXPLAIN_RELATION";
    public static final String EXTRA_LEASE_EXPLAIN = "EXTRA_ROOM_EXPLAIN_LEASE";

    public static final String RESULT_RELATION_EXPLAIN = "RESULT_ROOM_EXPLAIN_RELATION";
    public static final String RESULT_LEASE_EXPLAIN = "RESULT_ROOM_EXPLAIN_LEASE";

    /**
     * Publish mode needs a non-null Room. onCreate reads its propertyRelation and leaseDesc, and
     * submit writes them back and sends its id.
     */
    public static Intent createPublishIntent(Context context, Room room) {
        Intent intent = new Intent(context, PublishRelationLeaseActivity.class);
        intent.setAction(PublishRelationLeaseActivity.ACTION_PUBLISH);
        intent.putExtra(EXTRA_PUBLISH_ROOM, room);
        return intent;
    }

    /**
     * Edit mode carries only the two texts. Submitting makes no server call and just returns the
     * edited values to the caller.
     */
    public static Intent createEditIntent(Context context, String relationExplain, String leaseExplain) {
        Intent intent = new Intent(context, PublishRelationLeaseActivity.class);
        intent.setAction(PublishRelationLeaseActivity.ACTION_EDIT);
        intent.putExtra(EXTRA_RELATION_EXPLAIN, relationExplain);
        intent.putExtra(EXTRA_LEASE_EXPLAIN, leaseExplain);
        return intent;
    }

    public TitleBar titleBar;
    public BottomButton bottomButton;
    public ScrollView scrollView;

    /**
     * The last entry of each array (relation index 4, lease index 2) is the free-text choice. Back
     * and submit read the matching EditText only while that entry is checked.
     */
    public AppCompatRadioButton[] relationOptions;
    public AppCompatRadioButton[] leaseOptions;

    public PublishEditTitleView relationTitle;
    public PublishEditTitleView leaseTitle;

    public EditText relationEditText;
    public EditText leaseEditText;

    /**
     * Preset texts compared by exact equality in onCreate to decide which option starts checked.
     */
    public String relationExplainTop0;
    public String relationExplainTop1;
    public String relationExplainTop2;
    public String relationExplainTop4;
    public String relationExplainTop5;

    public String leaseExplainBottom1;
    public String leaseExplainBottom2;

    /**
     * Snapshots of the incoming values. In edit mode, handleBackKey compares against them to
     * decide whether leaving needs confirmation.
     */
    public String originalRelation;
    public String originalLease;

    public String action;

    /**
     * Current selections. A preset option writes its button text here. The free-text option leaves
     * the field untouched until back or submit copies the EditText into it.
     */
    public String relationExplain = "";
    public String leaseExplain = "";

    public Room room;

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // Copies typed text in first, so the edit-mode comparison below sees the latest free-text
        // value and not an earlier preset.
        if (relationOptions[4].isChecked()) {
            relationExplain = relationEditText.getText().toString();
        }

        if (leaseOptions[2].isChecked()) {
            leaseExplain = leaseEditText.getText().toString();
        }

        // Publish mode always asks before leaving, whether or not anything changed.
        if (ACTION_PUBLISH.equals(action)) { // 添加房源
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_hint_room_create_on_back)
                    .setPositiveButton(R.string.publish_back_continue, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        } else { // 编辑房源
            // Example: opened with relation "A" and lease "B". Checking a different preset
            // replaces relationExplain with that button's text, the comparison fails and the
            // discard dialog appears. Re-checking the original option restores equality only if
            // the button text equals "A".
            if (originalRelation.equals(relationExplain) && originalLease.equals(leaseExplain)) {
                finish();
            } else {
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(R.string.publish_back_hint)
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completion of the validation step, started under 4161 after a successful upload, also
        // closes this screen.
        if (4161 == requestCode && RESULT_OK == resultCode) {
            finishOk();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_room_relation_lease);

        // The action fixes the mode for the whole screen. Anything other than ACTION_PUBLISH,
        // including a missing action, is handled as edit.
        action = getIntent().getAction();

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        bottomButton = (BottomButton) findViewById(R.id.btn_enter);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        // Array positions are used directly by the pre-check logic and by back and submit, so the
        // order must follow the five relation and three lease views.
        relationOptions = new AppCompatRadioButton[]{
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_1),
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_2),
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_3),
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_4),
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_5)
        };

        leaseOptions = new AppCompatRadioButton[]{
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_6),
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_7),
                (AppCompatRadioButton) findViewById(R.id.publish_room_relation_lease_explain_checkbox_8)
        };

        relationTitle = (PublishEditTitleView) findViewById(R.id.publish_room_relation_lease_explain_title_1);
        leaseTitle = (PublishEditTitleView) findViewById(R.id.publish_room_relation_lease_explain_title_2);

        relationEditText = (EditText) findViewById(R.id.publish_room_relation_lease_explain_top_edit_text);
        leaseEditText = (EditText) findViewById(R.id.publish_room_relation_lease_explain_bottom_edit_text);

        relationExplainTop0 = getString(R.string.publish_room_relation_lease_explain_top_0);
        relationExplainTop1 = getString(R.string.publish_room_relation_lease_explain_top_1);
        relationExplainTop2 = getString(R.string.publish_room_relation_lease_explain_top_2);
        // These two fields are loaded from the top_3 and top_4 resources. Below they are matched
        // to the third and fourth relation options.
        relationExplainTop4 = getString(R.string.publish_room_relation_lease_explain_top_3);
        relationExplainTop5 = getString(R.string.publish_room_relation_lease_explain_top_4);
        leaseExplainBottom1 = getString(R.string.publish_room_relation_lease_explain_bottom_1);
        leaseExplainBottom2 = getString(R.string.publish_room_relation_lease_explain_bottom_2);

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        });

        if (ACTION_PUBLISH.equals(action)) { // 添加房源
            // Publish mode takes its starting values from the Room itself.
            room = getIntent().getParcelableExtra(EXTRA_PUBLISH_ROOM);
            relationExplain = room.propertyRelation;
            leaseExplain = room.leaseDesc;

            // Only publish mode makes the title show an icon whose tap opens PublishHintDialog,
            // and only there does the bottom button submit.
            titleBar.setNameImageRes(R.drawable.title_bar_title_icon).setNameLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PublishHintDialog(context).show();
                }
            });

            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.getEnterButton().setOnClickListener(submitListener);
        } else { // 编辑房源

            relationExplain = getIntent().getStringExtra(EXTRA_RELATION_EXPLAIN);
            leaseExplain = getIntent().getStringExtra(EXTRA_LEASE_EXPLAIN);

            // Edit mode submits from the title bar's right text and hides the bottom button.
            titleBar.setRightText(R.string.enter, submitListener);
            bottomButton.setVisibility(View.GONE);
        }

        // Taken before the listeners are attached and options are pre-checked, so the snapshot
        // holds the incoming values rather than button texts the listeners write.
        originalRelation = relationExplain;
        originalLease = leaseExplain;

        // 关系监听器
        relationOptions[0].setOnCheckedChangeListener(relationCheckedListener);
        relationOptions[1].setOnCheckedChangeListener(relationCheckedListener);
        relationOptions[2].setOnCheckedChangeListener(relationCheckedListener);
        relationOptions[3].setOnCheckedChangeListener(relationCheckedListener);
        relationOptions[4].setOnCheckedChangeListener(relationCheckedListener);

        // 租约监听器
        leaseOptions[0].setOnCheckedChangeListener(leaseCheckedListener);
        leaseOptions[1].setOnCheckedChangeListener(leaseCheckedListener);
        leaseOptions[2].setOnCheckedChangeListener(leaseCheckedListener);

        // An empty value leaves every relation option unchecked. A value that matches no preset
        // checks the free-text option and loads the value into its editor. The listeners are
        // already attached, so each setChecked here also resets the title style, toggles the
        // editor and, for a preset, rewrites relationExplain with the button text.
        if (!TextUtils.isEmpty(relationExplain)) {
            if (relationExplainTop1.equals(relationExplain)) {
                relationOptions[0].setChecked(true);
            } else if (relationExplainTop2.equals(relationExplain)) {
                relationOptions[1].setChecked(true);
            } else if (relationExplainTop4.equals(relationExplain)) {
                relationOptions[2].setChecked(true);
            } else if (relationExplainTop5.equals(relationExplain)) {
                relationOptions[3].setChecked(true);
            } else {
                relationOptions[4].setChecked(true);
                relationEditText.setText(relationExplain);
            }
        }

        // Same matching for the lease group: two presets, then the free-text option for any other
        // non-empty value.
        if (!TextUtils.isEmpty(leaseExplain)) {
            if (leaseExplainBottom1.equals(leaseExplain)) {
                leaseOptions[0].setChecked(true);
            } else if (leaseExplainBottom2.equals(leaseExplain)) {
                leaseOptions[1].setChecked(true);
            } else {
                leaseOptions[2].setChecked(true);
                leaseEditText.setText(leaseExplain);
            }
        }
    }

    /**
     * Ignores unchecking events and reacts only to the newly checked button. Checking clears any
     * error style that submit set on the title. The free-text option only shows the editor, so
     * relationExplain keeps its earlier value until back or submit reads the editor.
     */
    public final CompoundButton.OnCheckedChangeListener relationCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                relationTitle.setNormalStyle();
                if (buttonView.getId() == R.id.publish_room_relation_lease_explain_checkbox_5) {
                    relationEditText.setVisibility(View.VISIBLE);
                } else {
                    relationExplain = buttonView.getText().toString();
                    relationEditText.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Mirrors the relation listener for the lease group. When the free-text option is picked, the
     * scroll is posted so it runs after the editor's visibility change has been laid out, bringing
     * the newly shown field into view.
     */
    public final CompoundButton.OnCheckedChangeListener leaseCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                leaseTitle.setNormalStyle();
                if (buttonView.getId() == R.id.publish_room_relation_lease_explain_checkbox_8) {
                    leaseEditText.setVisibility(View.VISIBLE);
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    leaseExplain = buttonView.getText().toString();
                    leaseEditText.setVisibility(View.GONE);
                }
            }
        }
    };

    public final View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 提交操作
            boolean pass = true;
            // Reads typed text only when the free-text option is checked. Otherwise
            // relationExplain already holds the preset text from the listener.
            if (relationOptions[4].isChecked()) {
                relationExplain = relationEditText.getText().toString();
            }
            if (TextUtils.isEmpty(relationExplain)) {
                relationTitle.setErrorStyle();
                pass = false;
                // Both groups are always validated so both titles can show the error style. Only
                // the first failure opens a dialog. Example: both empty gives two error titles but
                // only the relation dialog.
                new ConfirmDialog.Builder(context)
                        .setContent(getString(R.string.qingxuanzewoyucifangyuandeguan))
                        .setPositiveButton(R.string.i_know, null)
                        .show();
            }

            if (leaseOptions[2].isChecked()) {
                leaseExplain = leaseEditText.getText().toString();
            }

            if (TextUtils.isEmpty(leaseExplain)) {
                leaseTitle.setErrorStyle();
                if (pass) {
                    pass = false;
                    new ConfirmDialog.Builder(context)
                            .setContent(getString(R.string.qingxuanzeruzhuzukeyusheiqiand))
                            .setPositiveButton(R.string.i_know, null)
                            .show();
                }
            }

            // Nothing is saved or returned until both values are non-empty.
            if (!pass) return;

            if (ACTION_PUBLISH.equals(action)) { // 添加房源
                // The local Room is updated too, so the Room passed to PublishValidateActivity
                // carries the new statements.
                room.propertyRelation = relationExplain;
                room.leaseDesc = leaseExplain;

                // The request carries only the room id and the two statements.
                RoomAttributeParamBuilder payload = new RoomAttributeParamBuilder();
                payload.id = room.id;
                payload.propertyRelation = relationExplain;
                payload.leaseDesc = leaseExplain;

                // 提交租约和租客申明
                ApiClient.getInstance().getRoomApi()
                        .updateAttributes(payload)
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiCallback(new ProgressProvider(PublishRelationLeaseActivity.this.context)) {
                            // After the superclass's failure handling, the server's error message
                            // is toasted and the screen stays open for another attempt.
                            @Override
                            public void onFailure(int code, String error) {
                                super.onFailure(code, error);
                                ToastUtil.show(PublishRelationLeaseActivity.this.context, error);
                            }

                            // On success this screen stays open. It finishes only when the
                            // validation screen reports RESULT_OK to onActivityResult.
                            @Override
                            public void onSuccess() {
                                // 下一步
                                startActivityForResult(PublishValidateActivity.createPublishIntent(PublishRelationLeaseActivity.this.context, room), 4161);
                            }
                        });
            } else { // 编辑房源
                // Edit mode returns both statements under the RESULT_ keys, with no network call.
                Intent data = new Intent();
                data.putExtra(RESULT_RELATION_EXPLAIN, relationExplain);
                data.putExtra(RESULT_LEASE_EXPLAIN, leaseExplain);
                finishOkWithResult(data);
            }
        }
    };
}
