/*
 * Input panel with two alternative groups of tappable text items, a road group and a street group,
 * of which setType shows one. Each of the six text items reports its text together with the
 * current type to the OnTextClickListener, and the complete button hides the panel and calls
 * onFinish. With no listener set, taps on items and on the complete button do nothing, including
 * no hiding.
 */
package im.zuber.app.controller.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

/**
 * 发布房源-添加地址
 */

public class PublishAddressInputLayout extends LinearLayout {

    /**
     * Defaults to TYPE_ROAD and is sent with every item click, so each click reports the group
     * that setType last chose.
     */
    public int type = TYPE_ROAD;
    public static final int TYPE_ROAD = 0;
    public static final int TYPE_STREET = 1;

    public LinearLayout roadLayout;
    public LinearLayout streetLayout;

    public OnTextClickListener textClickListener;

    public PublishAddressInputLayout(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_address_input_layout, this, true);

        roadLayout = (LinearLayout) findViewById(R.id.view_publish_address_input_road_layout);
        streetLayout = (LinearLayout) findViewById(R.id.view_publish_address_input_street_layout);
        // itemClickHandler is a field initializer, which runs before the constructor body, so it
        // is already non-null when initView attaches it to the six items.
        findViewById(R.id.view_publish_address_input_text_1).setOnClickListener(itemClickHandler);
        findViewById(R.id.view_publish_address_input_text_2).setOnClickListener(itemClickHandler);
        findViewById(R.id.view_publish_address_input_text_3).setOnClickListener(itemClickHandler);
        findViewById(R.id.view_publish_address_input_text_4).setOnClickListener(itemClickHandler);
        findViewById(R.id.view_publish_address_input_text_5).setOnClickListener(itemClickHandler);
        findViewById(R.id.view_publish_address_input_text_6).setOnClickListener(itemClickHandler);
        findViewById(R.id.btn_complete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textClickListener != null) {
                    // Hides itself before notifying, so the listener sees the panel already gone.
                    setVisibility(GONE);
                    textClickListener.onFinish();
                }
            }
        });
    }

    public final OnClickListener itemClickHandler = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (textClickListener != null) {
                // The cast assumes every view wired to this handler is a TextView, which the six
                // items attached in initView are expected to be.
                TextView textView = (TextView) view;
                textClickListener.onTextClick(textView.getText().toString(), type);
            }
        }
    };

    /**
     * Any value other than TYPE_STREET shows the road group, so only 1 selects streets; until the
     * first call, the visibility of both groups comes from the layout file.
     */
    public void setType(@IntRange(from = 0, to = 1) int type) {
        this.type = type;
        if (this.type == TYPE_STREET) {
            roadLayout.setVisibility(GONE);
            streetLayout.setVisibility(VISIBLE);
        } else {
            roadLayout.setVisibility(VISIBLE);
            streetLayout.setVisibility(GONE);

        }
    }

    public PublishAddressInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishAddressInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PublishAddressInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setOnTextClickListener(OnTextClickListener l) {
        textClickListener = l;
    }


    public interface OnTextClickListener {
        void onTextClick(String text, int type);

        void onFinish();
    }
}
