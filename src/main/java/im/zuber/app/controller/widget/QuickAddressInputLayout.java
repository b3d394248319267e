/*
 * Row of quick address suggestions built at runtime from a string list, each entry becoming an
 * equal-width, auto-sizing text item. setData rebuilds the row on every call, tapping an item
 * sends its text to the OnAddressClickListener, and the enter button calls onFinish without hiding
 * the view.
 */
package im.zuber.app.controller.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import im.zuber.app.R;
import im.zuber.app.databinding.ViewQuickAddressInputLayoutBinding;

import java.util.List;

/**
 * 发布房源-添加详细地址
 */

public class QuickAddressInputLayout extends LinearLayout {

    public ViewQuickAddressInputLayoutBinding binding;

    public OnAddressClickListener addressClickListener;
    public LinearLayout container;

    public QuickAddressInputLayout(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // Inflates through the generated view binding and attaches to this layout;
        // binding.inputLayout is the container that setData fills.
        binding = ViewQuickAddressInputLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        findViewById(R.id.btn_enter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressClickListener != null) {
                    addressClickListener.onFinish();
                }
            }
        });
    }

    /**
     * Initialised as a field, so it exists before any constructor body runs and can be shared by
     * every item setData creates; the cast holds because only AppCompatTextViews receive it.
     */
    public final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (addressClickListener != null) {
                TextView textView = (TextView) view;
                addressClickListener.onAddressClick(textView.getText().toString());
            }
        }
    };

    public void setData(List<String> data) {
        // A null list leaves the current items and visibility as they are, while an empty list
        // clears the items and hides the root.
        if (data == null) return;

        binding.inputLayout.removeAllViews();

        boolean hasSetData = false;
        for (String item : data) {
            if (!TextUtils.isEmpty(item)) {
                hasSetData = true;
                break;
            }
        }
        // The root is hidden when every entry is null or empty, and shown again when any entry
        // has text.
        if (!hasSetData) {
            binding.getRoot().setVisibility(GONE);
        } else {
            binding.getRoot().setVisibility(VISIBLE);
        }
        for (String item : data) {
            if (TextUtils.isEmpty(item)) continue;
            // Each item is created through a ContextThemeWrapper, so its attributes resolve
            // against the QuickInpputItem style.
            AppCompatTextView textView = new AppCompatTextView(new ContextThemeWrapper(getContext(), R.style.QuickInpputItem));
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);//设置自动大小
            // Text shrinks uniformly between 1 and 16 sp in 1 sp steps to fit the item's width.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView,
                    1,
                    16,
                    1, TypedValue.COMPLEX_UNIT_SP);

            textView.setText(item);
            textView.setOnClickListener(itemClickListener);
            // Zero width with weight 1 splits the row evenly among the non-empty entries; e.g.
            // ["A", "", "B"] produces two items, each half the width.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            textView.setLayoutParams(params);
            binding.inputLayout.addView(textView);
        }
    }


    public QuickAddressInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuickAddressInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QuickAddressInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setOnTextClickListener(OnAddressClickListener l) {
        addressClickListener = l;
    }


    public interface OnAddressClickListener {
        void onAddressClick(String text);

        void onFinish();
    }
}
