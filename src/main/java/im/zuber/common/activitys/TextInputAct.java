/*
 * Full-screen text editor that returns the edited text to its caller. onCreate reads optional
 * extras for the title, the description above the field, the field hint and the starting text. The
 * title bar's confirm button returns RESULT_OK with the text under RESULT_TEXT_DESCRIPTION. Back,
 * from either the key or the title-bar button, first asks for confirmation and leaves with
 * RESULT_CANCELED only when the exit option is chosen.
 */
package im.zuber.common.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import im.zuber.app.R;

import im.zuber.common.CommonActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

/**
 * @desc  文字输入界面
 */

public class TextInputAct extends CommonActivity {

    /**
        Intent.putExtra("EXTRA_TEXT",string)
     */
    public static final String EXTRA_TEXT="EXTRA_TEXT";
    /**
        返回的文字描述
     */
    public static final String RESULT_TEXT_DESCRIPTION="RESULT_TEXT_DESCRIPTION";

    public TitleBar titleBar;
    public EditText editText;
    public TextView descTextView;


    @Override
    public boolean handleBackKey(KeyEvent event) {
        // Returns true whether or not the user exits; leaving happens only inside the negative
        // button's listener.
        ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(context)
                .setTitle(R.string.hint)
                .setContent(R.string.dialog_need_edit)
                .setPositiveButton(R.string.dialog_continue_edit, null)
                .setNegativeButton(R.string.exit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
        dialog.show();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);

        int title_bar = R.id.title_bar;
        titleBar = (TitleBar) findViewById(title_bar);
        descTextView = (TextView) findViewById(R.id.desc_titlehint);
        editText = (EditText) findViewById(R.id.editText);
        // These three keys are plain strings with no constants; any that are absent leave the
        // layout's own text in place.
        String title_name = getIntent().getStringExtra("title_name");
        String title_hint = getIntent().getStringExtra("title_hint");
        String edit_hint = getIntent().getStringExtra("content_hint");
        if (title_name != null) {//用来设置标题
            titleBar.setTitle(title_name);
        }
        if (title_hint != null) {//设置顶部的描述文字
            descTextView.setText(title_hint);
        }
        if (edit_hint != null) {//设置提示的文字
            editText.setHint(edit_hint);
        }
        titleBar = (TitleBar) findViewById(title_bar);
        editText = (EditText) findViewById(R.id.editText);

        if (getIntent().hasExtra(EXTRA_TEXT)){
            editText.setText(getIntent().getStringExtra(EXTRA_TEXT));
            // Posting delays focus and cursor placement until the view is laid out; setSelection
            // then puts the cursor after the last character, for example at index 5 for "hello".
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    editText.setSelection(editText.length());

                }
            });
        }
        // Removes any line cap set by the layout, so long text can keep growing the field.
        editText.setMaxLines(Integer.MAX_VALUE);

        titleBar.setRightText(R.string.enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // 输出描述信息
                intent.putExtra(RESULT_TEXT_DESCRIPTION, editText.getText().toString());
                // 设置返回值
                setResult(RESULT_OK, intent);

                finish();
            }
        }).setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handleBackKey never reads its event, so null works here, and the title-bar back
                // button gets the same confirmation as the hardware key.
                handleBackKey(null);
            }
        });
    }
}
