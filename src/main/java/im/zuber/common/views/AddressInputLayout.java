/*
 * Compound view that inflates view_address_input_layout and switches between a road panel and a
 * street panel by type. Six text views share textClickListener, which reports the tapped text
 * together with the current type to an AddressListener. An enter button reports onFinish to the
 * same listener. Constructors with an AttributeSet run initView before applyAttributes, because
 * setType changes the visibility of the panels that initView looks up.
 */
package im.zuber.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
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

public class AddressInputLayout extends LinearLayout {
    public static final int TYPE_ROAD = 0;
    public static final int TYPE_STREET = 1;

    public LinearLayout roadLayout;
    public View streetLayout;

    /**
     * Read by textClickListener at tap time, so changing the type changes what later taps report.
     */
    public int type = TYPE_ROAD;

    /**
     * Skips applyAttributes, so type stays TYPE_ROAD and both panels keep the visibility the
     * layout inflates them with.
     */
    public AddressInputLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Reads addressInputLayout_type, defaulting to TYPE_ROAD when it is absent, applies it through
     * setType, then recycles the TypedArray.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddressInputLayout);
        int type = a.getInt(R.styleable.AddressInputLayout_addressInputLayout_type, TYPE_ROAD);
        setType(type);
        a.recycle();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_address_input_layout, this, true);
        roadLayout = findViewById(R.id.view_address_input_road_layout);
        streetLayout = findViewById(R.id.view_address_input_street_layout);

        findViewById(R.id.view_address_input_text_1).setOnClickListener(textClickListener);
        findViewById(R.id.view_address_input_text_2).setOnClickListener(textClickListener);
        findViewById(R.id.view_address_input_text_3).setOnClickListener(textClickListener);
        findViewById(R.id.view_address_input_text_4).setOnClickListener(textClickListener);
        findViewById(R.id.view_address_input_text_5).setOnClickListener(textClickListener);
        findViewById(R.id.view_address_input_text_6).setOnClickListener(textClickListener);

        findViewById(R.id.view_address_input_btn_enter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Only TYPE_STREET shows the street panel. Any other value, even one outside the annotated
     * range, shows the road panel but is still stored; for example, 5 shows the road panel and
     * later taps report 5.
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

    public AddressInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        applyAttributes(attrs);
    }

    public AddressInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AddressInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        applyAttributes(attrs);
    }

    public final OnClickListener textClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The cast requires each of the six views to be a TextView; the text is read at
                // tap time.
                TextView textView = (TextView) v;
                listener.onTextClick(textView.getText().toString(), type);
            }
        }
    };

    /**
     * The same listener also receives onFinish from the enter button; passing null silences both
     * callbacks.
     */
    public void setOnTextClickListener(AddressListener listener) {
        this.listener = listener;
    }

    public AddressListener listener;

    public interface AddressListener {
        void onTextClick(String word, int type);

        void onFinish();
    }
}
