/*
 * Lets the user edit a listing description passed in through the intent, then returns the text to
 * the caller. createIntent packs the starting text. onCreate fills the editor with it and keeps it
 * as the baseline. The title bar's confirm action returns the non-empty text under "RESULT_DATA"
 * through finishOkWithResult. Back navigation compares the editor with the baseline to decide
 * between closing at once and asking first.
 */
package im.zuber.app.controller.activitys.publish.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

/**
 * 房源描述
 */
public class PublishDescriptionV2Activity extends ZuberActivity {


    public static final String EXTRA_DESC_BED_TYPE_KEY = "EXTRA_DESC_BED_TYPE";
    public static final String EXTRA_DESC_CONTENT_KEY = "EXTRA_DESC_CONTENT";

    public TitleBar titleBar;
    public TextView hintView;
    public EditText contentEdit;
    /**
     * Baseline for hasUnsavedChanges, set from the intent in onCreate, so it is null when the
     * caller passed no content.
     */
    public String originalContent = "";

    public static Intent createIntent(
            Context context,
            int bedType,
            String content
    ) {
        Intent intent = new Intent(context, PublishDescriptionV2Activity.class);
        intent.putExtra(EXTRA_DESC_BED_TYPE_KEY, bedType);
        intent.putExtra(EXTRA_DESC_CONTENT_KEY, content);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_description);

        titleBar = findViewById(R.id.title_bar);
        hintView = findViewById(R.id.publish_description_hint);
        contentEdit = findViewById(R.id.publish_description_content);

        String content = getIntent().getStringExtra(EXTRA_DESC_CONTENT_KEY);
        originalContent = content;
        contentEdit.setText(content);
        // Puts the cursor after the last character so typing continues the existing text.
        contentEdit.setSelection(contentEdit.length());
        // Removes any line limit from the layout, so a long description wraps over as many lines
        // as it needs.
        contentEdit.setMaxLines(Integer.MAX_VALUE);

        hintView.setText("请说明清楚你与此房源的关系，你是业主、承租人还是中介？");

        titleBar
                .setTitle("房源描述")
                .setBackButtonListener(v -> handleBackKey(null))
                .setRightText(R.string.enter, (View.OnClickListener) v -> {
                    // Empty text is refused: the user gets an error toast, the cursor returns to
                    // the end of the field, and the page stays open.
                    if (TextUtils.isEmpty(contentEdit.getText())) {
                        ToastUtil.showError(context, getString(R.string.room_create_desc_hint));
                        contentEdit.requestFocus();
                        contentEdit.setSelection(contentEdit.length());
                    } else {
                        Intent intent = new Intent();
                        // The caller reads the edited text from the "RESULT_DATA" extra as a
                        // String.
                        intent.putExtra("RESULT_DATA", contentEdit.getText().toString());
                        finishOkWithResult(intent);
                    }
                });

        //自动弹出输入法
        if (TextUtils.isEmpty(contentEdit.getText())) {
            // The keyboard opens by itself only when there is no text yet to read.
            KeyboardUtil.showSoftInput(contentEdit, true);
        }
    }

    public final boolean hasUnsavedChanges() {
        String current = contentEdit.getText().toString();
        // A null baseline counts as empty, so with no starting content and an empty editor there
        // is nothing to save. For example, baseline "abc" and editor "abc " differ by the trailing
        // space and count as a change.
        return !current.equals(originalContent != null ? originalContent : "");
    }

    @Override
    public boolean handleBackKey(@Nullable KeyEvent event) {
        if (!hasUnsavedChanges()) {
            finish();
        } else {
            // With edits pending, only the dialog's positive button closes the page; the negative
            // button just dismisses the dialog and keeps the edits.
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_room_description_exit)
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
        // Always consumes back. The page closes only through finish(), either directly or from the
        // dialog.
        return true;
    }
}
