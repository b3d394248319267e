/*
 * Edits the description text of a Bed that arrives as a parcelable extra. The Bed's content fills
 * the editor and is also kept as the baseline for change detection. The title bar's confirm action
 * rejects empty text with a toast, and otherwise returns the text under "RESULT_DATA" through
 * finishOkWithResult. Back, from the key or the title bar, closes at once when the text is
 * unchanged and asks for confirmation otherwise.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

public class PublishDescriptionActivity extends ZuberActivity {
    public static final String EXTRA_DESC_BED_KEY = "EXTRA_DESC_BED";

    /**
     * Callers need this factory, or some other way to supply the Bed extra, because onCreate
     * finishes immediately when EXTRA_DESC_BED_KEY is absent.
     */
    public static Intent createIntent(Context context, Bed bed) {
        Intent intent = new Intent(context, PublishDescriptionActivity.class);
        intent.putExtra(EXTRA_DESC_BED_KEY, bed);
        return intent;
    }

    public TitleBar titleBar;
    public EditText contentEditText;
    public TextView hintView;

    /**
     * Baseline read by isContentChanged. It starts empty and is overwritten with the Bed's content
     * in onCreate, which may leave it null.
     */
    public String originalContent = "";

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // Example: the screen opens with content "abc" and the user leaves it as is.
        // isContentChanged is false, so the activity finishes without a dialog. Any edit routes
        // the user through the confirm dialog, where the positive button discards the edit.
        if (!isContentChanged()) {
            finish();
        } else {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_room_description_exit)
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_description);

        // Without the Bed extra the screen closes before any view is bound or any listener is set.
        if (!getIntent().hasExtra(EXTRA_DESC_BED_KEY)) {
            finish();
            return;
        }

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        hintView = (TextView) findViewById(R.id.publish_description_hint);
        contentEditText = (EditText) findViewById(R.id.publish_description_content);

        Bed bed = getIntent().getParcelableExtra(EXTRA_DESC_BED_KEY);
        // The same Bed also sets the hint below. A type of 3 selects the entire-tenancy hint
        // resource, and any other value selects the joint-rent hint.
        originalContent = bed.content;

        // 编辑内容，赋初始值
        contentEditText.setText(bed.content);
        // Puts the cursor after the prefilled text so typing continues from the end.
        contentEditText.setSelection(contentEditText.length());
        // Removes any line cap on the editor so long descriptions grow instead of being clipped.
        contentEditText.setMaxLines(Integer.MAX_VALUE);

        // 提示文本
        hintView.setText(bed.type == 3 ?
                R.string.room_create_desc_entire_tenancy : R.string.room_create_desc_joint_rent);

        titleBar
                .setBackButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBackKey(null);
                    }
                })
                .setRightText(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text blocks submission. Focus and the cursor go back to the editor
                        // so the user can type right after the toast.
                        if (TextUtils.isEmpty(contentEditText.getText())) {
                            ToastUtil.show(context, getString(R.string.room_create_desc_hint));
                            contentEditText.requestFocus();
                            contentEditText.setSelection(contentEditText.length());
                        } else {
                            Intent data = new Intent();
                            data.putExtra("RESULT_DATA", contentEditText.getText().toString());
                            finishOkWithResult(data);
                        }
                    }
                });

        // Raises the soft keyboard automatically only when no text was prefilled.
        if (TextUtils.isEmpty(contentEditText.getText())) KeyboardUtil.setSoftInputVisible(contentEditText, true);
    }

    public final boolean isContentChanged() {
        String text = contentEditText.getText().toString();
        // A null original counts as empty. So a Bed with no content and an untouched, empty editor
        // reads as unchanged.
        return !text.equals(originalContent == null ? "" : originalContent);
    }
}
