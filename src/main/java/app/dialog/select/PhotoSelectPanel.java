/*
 * Builds in code a white sheet of tappable rows: take photo, the app's album picker, the system
 * gallery, and cancel, with a thin divider between rows. A tap on any of the first three rows
 * first dismisses the sheet. It then writes "shoot" or "select" into the optional
 * MediaSelectHandler's from field, and only after that calls the matching listener method. That
 * order means the handler already knows the source when the listener starts the picker. Both the
 * listener and the handler are optional and are set through chained setters before the sheet is
 * shown.
 */
package app.dialog.select;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.BaseDialog2;
import media.MediaSelectHandler;

/**
 * The sheet that asks where a listing's photos come from: the album picker, the camera, or the
 * phone's own gallery app. The choice goes to the listener, and the media handler learns it
 * through its {@code from} ("select" or "shoot") before the photos reach it.
 */
public class PhotoSelectPanel extends BaseDialog2 {

    /**
     * Each method runs after the sheet has closed and the handler's from has been set.
     */
    public interface PhotoSelectListener {
        /**
         * Pick photos in the app's album picker.
         */
        void onPickPhotos();

        void onTakePhoto();

        /**
         * Pick photos in the phone's gallery app.
         */
        void onPickFromGallery();
    }

    /**
     * Both fields may stay null; each tap checks them, so a missing one is skipped.
     */
    private PhotoSelectListener listener;
    private MediaSelectHandler selectHandler;

    public PhotoSelectPanel(Context context) {
        super(context);
    }

    /**
     * Returns this so calls can be chained with setSelectHandler and show().
     */
    public PhotoSelectPanel setSelectListener(PhotoSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public PhotoSelectPanel setSelectHandler(MediaSelectHandler selectHandler) {
        this.selectHandler = selectHandler;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Rows appear in the order they are added: camera, album picker, system gallery, cancel.
        addRow(layout, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera row is the only one that sets "shoot".
                choose("shoot");
                if (listener != null) {
                    listener.onTakePhoto();
                }
            }
        });
        addRow(layout, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("select");
                if (listener != null) {
                    listener.onPickPhotos();
                }
            }
        });
        addRow(layout, "从系统相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system gallery shares "select" with the album picker; only the listener
                // method tells the two apart.
                choose("select");
                if (listener != null) {
                    listener.onPickFromGallery();
                }
            }
        });
        TextView cancel = addRow(layout, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so an OnCancelListener set on the dialog runs as
                // well; from is not set.
                cancel();
            }
        });
        cancel.setTextColor(Color.parseColor("#999999"));
        setContentView(layout);
    }

    /**
     * Dismisses first, then records the source on the handler, if there is one.
     */
    private void choose(String from) {
        dismiss();
        if (selectHandler != null) {
            selectHandler.from = from;
        }
    }

    private TextView addRow(LinearLayout layout, String text, View.OnClickListener clickListener) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The first row gets no divider, so dividers fall only between rows.
        if (layout.getChildCount() > 0) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.parseColor("#EBEBEB"));
            // The divider is about 1 dp high but never 0 px. At density 0.75 the cast gives 0,
            // raised to 1. At density 3 it is 3 px.
            layout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        }
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setOnClickListener(clickListener);
        // Rows span the full width and are 52 dp high, for example 104 px at density 2.
        layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        // Returns the row so the caller can restyle it, as it does to grey the cancel row.
        return row;
    }
}
