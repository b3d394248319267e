/*
 * A chat input bar with a text field and send button, a hold-to-talk voice button, an emoji panel
 * and an extension toolbar panel. initView inflates the layout and connects each widget to the
 * listener fields declared at the end of the class. Field initializers run before the constructor
 * body, so those fields are already set when initView runs. Outgoing text, voice and picked images
 * go to ControlListener, while toolbar buttons and switching back to voice go to ControlProvider.
 * Most handlers keep the emoji and extension panels exclusive and reset the face icon whenever the
 * emoji panel closes.
 */
package im.zuber.android.imkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

import im.zuber.android.imlib.models.IMLocalImage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import voice.VoicePlayer;
import voice.VoiceRecorder;

import com.jakewharton.rxbinding2.view.RxView;

import watcher.TextWatcherAdapter;

public class IMInputMessageControl extends LinearLayout {

    public static final int REQUEST_CODE = 12345;

    public IMEmojiView emojiLayout;
    public LinearLayout topExtLayout;
    public LinearLayout roomLayout;
    public LinearLayout extLayout;

    public LinearLayout inputLayout;
    public ImageView voiceButton;
    public ImageView addButton;
    public ImageView faceButton;
    public Button sendButton;
    public TextView pressToTalkText;
    public EditText inputEdit;

    public ControlListener controlListener;

    public IMVoiceRecorderView voiceRecorderView;

    public ControlProvider controlProvider;

    /**
     * 录音
     */
    public VoiceRecorder recorderListener;

    /**
     * Null when the power service is unavailable, and every use checks for that. It is held only
     * while a recording is in progress.
     */
    public PowerManager.WakeLock wakeLock;

    public IMInputMessageControl(Context context) {
        super(context);
        initView();
    }

    public IMInputMessageControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMInputMessageControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IMInputMessageControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.im_input_message_control, this, true);

        emojiLayout = (IMEmojiView) findViewById(R.id.im_imc_emoji_layout);

        topExtLayout = (LinearLayout) findViewById(R.id.im_input_top_ext_ll);

        extLayout = (LinearLayout) findViewById(R.id.im_imc_ext_layout);
        inputLayout = (LinearLayout) findViewById(R.id.im_imc_input_layout);
        voiceButton = (ImageView) findViewById(R.id.im_imc_btn_voice);
        addButton = (ImageView) findViewById(R.id.im_imc_btn_add);
        sendButton = (Button) findViewById(R.id.im_imc_btn_send);
        inputEdit = (EditText) findViewById(R.id.im_imc_message_text);
        pressToTalkText = (TextView) findViewById(R.id.im_imc_btn_voice_input);
        faceButton = (ImageView) findViewById(R.id.im_imc_btn_face);

        roomLayout = (LinearLayout) findViewById(R.id.im_imc_btn_room);

        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // A partial wake lock keeps the CPU running with the screen off, so a recording is not
            // cut off. The class name serves as the lock tag.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
        }

        emojiLayout.setOnEmojiItemClickListener(new IMEmojiView.OnEmojiClickListener() {
            @Override
            public void onEmojiClicked(boolean isDel, String emoji) {
                if (isDel) {
                    // Deletion is simulated as a key-down and key-up pair of the delete key, so
                    // the EditText removes text at the cursor the same way a hardware backspace
                    // does.
                    KeyEvent actionDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent actionUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, actionDown);
                    inputEdit.onKeyUp(KeyEvent.KEYCODE_DEL, actionUp);
                } else {
                    inputEdit.append(emoji);
                }
            }
        });

        pressToTalkText.setOnTouchListener(voiceTouchListener);

        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // double tap sends the message once.
        RxView.clicks(sendButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(sendClickConsumer);

        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(inputEdit);
                emojiLayout.setVisibility(GONE);
                faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);

                // Toggles the toolbar panel after the keyboard and emoji panel have been put away,
                // so the toolbar panel never opens on top of either.
                if (extLayout.getVisibility() == VISIBLE)
                    extLayout.setVisibility(GONE);
                else
                    extLayout.setVisibility(VISIBLE);
            }
        });

        voiceButton.setOnClickListener(voiceToggleClickListener);

        inputEdit.setOnFocusChangeListener(focusChangeListener);
        inputEdit.setOnClickListener(editClickListener);

        inputEdit.addTextChangedListener(textWatcher);

        faceButton.setOnClickListener(faceClickListener);

        findViewById(R.id.im_imc_btn_photo).setOnClickListener(toolbarClickListener);
        findViewById(R.id.im_imc_btn_take).setOnClickListener(toolbarClickListener);
        findViewById(R.id.im_imc_btn_location).setOnClickListener(toolbarClickListener);
        findViewById(R.id.im_imc_btn_contract).setOnClickListener(toolbarClickListener);
        findViewById(R.id.im_imc_btn_sale).setOnClickListener(toolbarClickListener);
        roomLayout.setOnClickListener(toolbarClickListener);
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    /**
     * Removes any previous content, so at most one top view is shown at a time.
     */
    public void addTopExtView(View view) {
        topExtLayout.setVisibility(View.VISIBLE);
        topExtLayout.removeAllViews();
        topExtLayout.addView(view);
    }

    public void hideTopExtView() {
        topExtLayout.setVisibility(View.GONE);
    }

    public void setIMInputMessageControlListener(ControlListener listener) {
        this.controlListener = listener;
    }

    public void setIMInputMessageControlProvider(ControlProvider provider) {
        this.controlProvider = provider;
    }

    public void setRoomButtonVisible(int visibility) {
        roomLayout.setVisibility(visibility);
    }

    /**
     * Returns to voice mode: the talk text is shown, the text row is hidden, and the voice button
     * shows the keyboard icon that switches back to typing.
     */
    public void resetInputState() {
        voiceButton.setImageResource(R.drawable.im_icon_btn_keyboard_selector);
        KeyboardUtil.hideKeyboard(voiceButton);
        emojiLayout.setVisibility(GONE);
        faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);
        extLayout.setVisibility(GONE);
        sendButton.setVisibility(GONE);
        addButton.setVisibility(VISIBLE);
        inputLayout.setVisibility(GONE);
        pressToTalkText.setVisibility(VISIBLE);
    }

    public void onImagesSelected(List<IMLocalImage> images) {
        // A null or empty selection does nothing, and the panels stay as they are.
        if (images == null || images.isEmpty())
            return;

        extLayout.setVisibility(GONE);
        emojiLayout.setVisibility(GONE);
        faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);

        if (controlListener != null)
            controlListener.onLocalImagesPicked(images);
    }

    /**
     * Always returns true, whether or not a panel was open.
     */
    public boolean hideExtPanels() {
        if (extLayout.getVisibility() == VISIBLE) {
            extLayout.setVisibility(View.GONE);
        }

        if (emojiLayout.getVisibility() == VISIBLE) {
            emojiLayout.setVisibility(GONE);
            faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);
        }
        return true;
    }

    public void setVoiceRecorderView(IMVoiceRecorderView voiceRecorderView) {
        this.voiceRecorderView = voiceRecorderView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the watcher before adding it keeps it registered only once. initView has
        // already added it, and a view can be attached more than once.
        inputEdit.removeTextChangedListener(textWatcher);
        inputEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        inputEdit.removeTextChangedListener(textWatcher);
    }

    public final OnClickListener toolbarClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a provider the tap does nothing and the panel stays open.
            if (controlProvider == null)
                return;

            int viewId = v.getId();

            if (viewId == R.id.im_imc_btn_photo) {
                controlProvider.onPhotoClick();
            } else if (viewId == R.id.im_imc_btn_take) {
                controlProvider.onTakeClick();
            } else if (viewId == R.id.im_imc_btn_location) {
                controlProvider.onLocationClick();
            } else if (viewId == R.id.im_imc_btn_room) {
                controlProvider.onRoomClick();
            } else if (viewId == R.id.im_imc_btn_sale) {
                controlProvider.onSaleClick();
            } else if (viewId == R.id.im_imc_btn_contract) {
                controlProvider.onContractClick();
            }

            // Runs after any recognised button, so the panel closes once its action has been
            // dispatched.
            extLayout.setVisibility(GONE);
        }
    };

    /**
     * 语音输入按钮
     */
    public final OnClickListener voiceToggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the talk text is visible, the bar is in voice mode and this switches it to
            // typing. Otherwise it asks the provider to switch, so controlProvider must be set by
            // then.
            if (pressToTalkText.getVisibility() == VISIBLE) {
                ((ImageView) v).setImageResource(R.drawable.im_icon_btn_voice_selector);
                extLayout.setVisibility(GONE);
                emojiLayout.setVisibility(GONE);
                faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);
                inputLayout.setVisibility(VISIBLE);
                pressToTalkText.setVisibility(GONE);

                KeyboardUtil.showKeyboard(inputEdit, true);

                // The send and add buttons are set here because the text watcher fires only when
                // the text changes, and text kept from before would otherwise leave the wrong
                // button showing.
                if (TextUtils.isEmpty(inputEdit.getText())) {
                    sendButton.setVisibility(GONE);
                    addButton.setVisibility(VISIBLE);
                } else {
                    sendButton.setVisibility(VISIBLE);
                    addButton.setVisibility(GONE);
                }
            } else {
                controlProvider.onVoiceToggle();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public final OnTouchListener voiceTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new recorder is bound to the handler of voiceRecorderView on each press, so
                // setVoiceRecorderView must have been called first.
                recorderListener = new VoiceRecorder(voiceRecorderView.handler);
                recorderListener.setControlListener(controlListener);
                if (wakeLock != null)
                    wakeLock.acquire();

                try {
                    v.setPressed(true);
                    pressToTalkText.setText("松开 结束");

                    voiceRecorderView.setVisibility(View.VISIBLE);
                    recorderListener.startRecording(getContext());
                } catch (Exception e) {
                    e.printStackTrace();

                    v.setPressed(false);
                    if (wakeLock != null && wakeLock.isHeld())
                        wakeLock.release();
                    if (recorderListener != null)
                        recorderListener.discardRecording(true);

                    voiceRecorderView.setVisibility(View.GONE);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A negative Y means the finger has moved above the top edge of the button. The
                // recorder view is told false when outside and true when inside, so it can show
                // the cancel state.
                if (event.getY() < 0) {
                    voiceRecorderView.setRecording(false);
                } else {
                    voiceRecorderView.setRecording(true);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                try {
                    // Any voice playback is stopped before the recording ends, and failures are
                    // ignored so the UI reset below still happens.
                    if (VoicePlayer.getInstance().isPlaying())
                        VoicePlayer.getInstance().stop();
                } catch (Exception ignored) {
                }

                v.setPressed(false);
                pressToTalkText.setText("按下 说话");
                voiceRecorderView.setVisibility(View.GONE);
                if (wakeLock != null && wakeLock.isHeld())
                    wakeLock.release();
                // Without an earlier ACTION_DOWN there is no recorder, and the event is reported
                // as not handled.
                if (recorderListener == null)
                    return false;

                // Releasing above the button discards the clip, for example at y=-20. Otherwise
                // the clip is sent only if stopRecording reports a positive length.
                if (event.getY() < 0) {
                    recorderListener.discardRecording(true);
                } else {
                    try {
                        int length = recorderListener.stopRecording();
                        if (length > 0 && controlListener != null) {
                            controlListener.onVoiceSend(recorderListener.getVoiceFilePath(), length);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Consuming the event keeps the MOVE and UP events coming to this listener after the
            // DOWN.
            return true;
        }
    };

    /**
     * 发送消息。防重复点击
     */
    public final Consumer<Object> sendClickConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object view) throws Exception {
            // Empty text is ignored silently. Text that is only whitespace, such as "  ", shows a
            // toast and clears the field. Other text is sent untrimmed.
            if (TextUtils.isEmpty(inputEdit.getText()))
                return;

            if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                ToastUtil.show(getContext(), "请输入内容");
                inputEdit.setText("");
                return;
            }

            if (controlListener != null)
                controlListener.onTextSend(inputEdit.getText().toString());

            // Clearing the field triggers the text watcher, which swaps the send button back to
            // the add button.
            inputEdit.setText("");
        }
    };

    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Send and add are kept exclusive: empty text shows add, and any text shows send.
            if (TextUtils.isEmpty(s)) {
                sendButton.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
            } else {
                sendButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.GONE);
            }
        }
    };

    public final OnClickListener editClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            extLayout.setVisibility(GONE);
            emojiLayout.setVisibility(GONE);
            faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);
        }
    };

    public final OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus reuses the click handler, so the panels close whether focus comes from
            // a tap or from code.
            if (hasFocus)
                editClickListener.onClick(v);
        }
    };

    /**
     * 表情按钮
     */
    public final OnClickListener faceClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing the emoji panel brings the keyboard back. Opening it from voice mode first
            // switches to text mode, which shows the keyboard, and the next step hides the
            // keyboard again.
            if (emojiLayout.getVisibility() == VISIBLE) {
                emojiLayout.setVisibility(GONE);
                faceButton.setImageResource(R.drawable.im_icon_btn_face_selector);

                KeyboardUtil.showKeyboard(inputEdit, false);
            } else {
                if (pressToTalkText.getVisibility() == VISIBLE) {
                    voiceToggleClickListener.onClick(voiceButton);
                }

                KeyboardUtil.hideKeyboard(v);
                extLayout.setVisibility(GONE);
                emojiLayout.setVisibility(VISIBLE);
                faceButton.setImageResource(R.drawable.im_icon_btn_keyboard_selector);
            }
        }
    };

    /**
     * Receives outgoing content. onVoiceSend is given the path of the recorded file and the
     * positive length returned by stopRecording.
     */
    public interface ControlListener {
        void onTextSend(String text);

        void onVoiceSend(String filePath, int length);

        void onEmojiSend(String message);

        void onFileSend(String filePath);

        void onLocalImagesPicked(List<IMLocalImage> images);
    }

    /**
     * Receives toolbar actions and the request to switch back to voice mode. Each toolbar callback
     * is followed by the toolbar panel closing.
     */
    public interface ControlProvider {
        void onLocationClick();

        void onPhotoClick();

        void onTakeClick();

        void onContractClick();

        void onSaleClick();

        void onRoomClick();

        void onVoiceToggle();
    }
}
