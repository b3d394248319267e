/*
 * Builds its three rows in code when created: camera, album and a cancel row, each added through
 * addRow with a divider between rows. The mode flag picks the row texts, which refresh applies
 * whenever the views exist, so setVideoMode before showing only stores the flag until onCreate
 * applies it.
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
 * The sheet that asks where new pictures (or, in video mode, videos) come from: the camera or the
 * album. The choice goes to the listener, and the media handler learns it through its
 * {@code from} ("shoot" or "select") before the picked files reach it.
 */
public class ImageSelectPanel extends BaseDialog2 {

    public interface ImageSelectListener {
        void onGalleryClick();

        void onCameraClick();
    }

    private boolean videoMode;
    private ImageSelectListener listener;
    private MediaSelectHandler selectHandler;
    private TextView cameraView;
    private TextView galleryView;

    public ImageSelectPanel(Context context) {
        this(context, false);
    }

    public ImageSelectPanel(Context context, boolean videoMode) {
        super(context);
        this.videoMode = videoMode;
    }

    public ImageSelectPanel setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
        refresh();
        return this;
    }

    public ImageSelectPanel setSelectListener(ImageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageSelectPanel setSelectHandler(MediaSelectHandler selectHandler) {
        this.selectHandler = selectHandler;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        cameraView = addRow(layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, then the handler's from is set before the listener
                // runs, so the handler already holds the source when the listener is told. Either
                // the handler or the listener may be null and is then skipped.
                dismiss();
                if (selectHandler != null) {
                    selectHandler.from = "shoot";
                }
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        });
        galleryView = addRow(layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the camera row, with from set to select.
                dismiss();
                if (selectHandler != null) {
                    selectHandler.from = "select";
                }
                if (listener != null) {
                    listener.onGalleryClick();
                }
            }
        });
        TextView cancelView = addRow(layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so a cancel listener set on the dialog runs, the
                // same as for a touch outside.
                cancel();
            }
        });
        cancelView.setText("取消");
        cancelView.setTextColor(Color.parseColor("#999999"));
        setContentView(layout);
        refresh();
    }

    private TextView addRow(LinearLayout layout, View.OnClickListener clickListener) {
        float density = getContext().getResources().getDisplayMetrics().density;
        TextView row = new TextView(getContext());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setOnClickListener(clickListener);
        // Every row but the first gets a divider above it. Sizes scale with density: at 2.75 the
        // divider is (int)2.75 = 2 px and the row (int)(52 × 2.75) = 143 px; at 0.75 the cast
        // gives 0, so Math.max keeps the divider at 1 px.
        if (layout.getChildCount() > 0) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.parseColor("#EBEBEB"));
            layout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        }
        layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        return row;
    }

    /**
     * Shows the texts of the current mode (pictures or videos).
     */
    public void refresh() {
        // The views exist only after onCreate; before that the check skips, and onCreate calls
        // refresh itself. Both views are created together, so checking one covers both.
        if (cameraView != null) {
            cameraView.setText(videoMode ? "拍摄视频" : "拍照");
            galleryView.setText(videoMode ? "从相册选择视频" : "从相册选择");
        }
    }
}
