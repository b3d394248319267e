/*
 * Edits a free-text contract remark and returns it to the caller in the RESULT_REMARK_KEY extra
 * with RESULT_OK. The starting text comes from EXTRA_REMARK_KEY. When that extra is empty, a
 * cached remark from an earlier confirm is offered in a dialog, and confirmed non-empty text is
 * written back to that cache. Back, whether from the title bar or the key, compares the field with
 * the remark passed in and asks before discarding a change.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config5.AppPrefs;
import app.dialog.ConfirmDialog;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

public class ContractRemarkActivity extends ZuberActivity {

    public static final String EXTRA_REMARK_KEY = "EXTRA_CONTRACT_REMARK";

    // 为 true 时隐藏提示, 且不填充备注
    public static final String EXTRA_HIDE_REMARK_KEY = "EXTRA_HIDE_CONTRACT_REMARK";

    public static final String RESULT_REMARK_KEY = "RESULT_CONTRACT_REMARK";

    public TitleBar titleBar;
    public EditText remarkEditText;
    public View hintView;
    /**
     * The remark passed in, used as the baseline for detecting changes; it stays "" when the extra
     * is absent or hidden, and becomes null if the extra holds null.
     */
    public String remarkText = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_remark);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        remarkEditText = findViewById(R.id.contract_remark_edit_text);
        hintView = findViewById(R.id.contract_remark_hint);

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null because this is a title bar tap rather than a key press;
                // handleBackKey never reads the event.
                handleBackKey(null);
            }
        })
                .setRightText(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        // This local shadows the field, so the field keeps the original baseline.
                        // An empty remark is still returned, but only a non-empty one updates the
                        // cache.
                        String remarkText = remarkEditText.getText().toString();
                        if (!TextUtils.isEmpty(remarkText)) {
                            AppPrefs.setContractDescribeCache(remarkText);
                        }
                        data.putExtra(RESULT_REMARK_KEY, remarkText);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Lifts the line cap so a long remark keeps growing the field.
        remarkEditText.setMaxLines(Integer.MAX_VALUE);

        boolean hasHideKey = false;
        // An absent key leaves the hint as the layout defines it; true hides the hint and also
        // skips filling in the remark below; false shows the hint.
        if (getIntent().hasExtra(EXTRA_HIDE_REMARK_KEY)) {
            hasHideKey = getIntent().getBooleanExtra(EXTRA_HIDE_REMARK_KEY, false);
            hintView.setVisibility(hasHideKey ? View.GONE : View.VISIBLE);
        }

        if (!hasHideKey && getIntent().hasExtra(EXTRA_REMARK_KEY)) {
            remarkText = getIntent().getStringExtra(EXTRA_REMARK_KEY);
            // Example: with an empty remark and cached text "abc", the dialog offers "abc".
            // Accepting puts it in the field with the cursor at the end, but remarkText stays
            // empty, so leaving by back then asks for confirmation.
            if (TextUtils.isEmpty(remarkText)) {
                final String describe = AppPrefs.getContractDescribeCache();

                if (!TextUtils.isEmpty(describe)) {
                    // 提示是否填入上次的补充条款
                    new ConfirmDialog.Builder(this)
                            .setTitle(getString(R.string.tianrushangcidebuchongtiaokuan))
                            .setContent(describe)
                            .setNegativeButton(getString(R.string.butianru), null)
                            .setPositiveButton(getString(R.string.tianru), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remarkEditText.setText(describe);
                                    remarkEditText.setSelection(describe.length());
                                }
                            })
                            .create()
                            .show();

                }
            } else {
                remarkEditText.setText(remarkText);
            }
        }
    }

    @Override
    public boolean handleBackKey(KeyEvent event) {

        String newDescribe = this.remarkEditText.getText().toString();
        // A null baseline is treated as "" so the equals check below cannot throw.
        String resultDescribe = remarkText == null ? "" : remarkText;
        // Any difference opens the dialog. "Continue editing" has no listener, and "exit" finishes
        // with RESULT_CANCELED. The method returns true on every path, so the back event is always
        // consumed here.
        if (!newDescribe.equals(resultDescribe)) {
            // 内容有改动时, 提示继续编辑还是退出
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.shangweibaocunquedingyaolikaim))
                    .setPositiveButton(R.string.room_continue_edit, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    })
                    .show();
            return true;
        }

        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
