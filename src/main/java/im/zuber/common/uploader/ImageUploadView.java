/*
 * Shows one image slot: a tap asks the picker for exactly one item, setMediaFile loads the chosen
 * file with Glide and can hand it to the upload handler, and onUploadEvent updates a text overlay
 * for events about that same file. The current file is the only state the methods share, and
 * upload events are ignored until setMediaFile has stored one.
 */
package im.zuber.common.uploader;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

import com.bumptech.glide.Glide;

import im.zuber.common.cloudup.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

import media.MediaPickListener;

import app.event.message.MessageEvent;

import media.MediaSelectHandler;

import image.GlideTransforms;

public class ImageUploadView extends RelativeLayout {

    public MediaFile mediaFile;
    public MediaPickListener pickerCallback;
    public MediaSelectHandler uploadCallback;

    public ImageView imageView;
    public TextView progressText;
    public int placeholderRes = 0;

    /**
     * Always requests a single item, whatever the slot already holds. Nothing happens when no
     * picker is set.
     */
    private final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pickerCallback != null) {
                pickerCallback.onPick(1);
            }
        }
    };

    public ImageUploadView(Context context) {
        super(context);
        init();
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageUploadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.image_upload_view, this, true);
        //照片mode下的控件
        imageView = (ImageView) findViewById(R.id.image_upload_view_image);
        imageView.setOnClickListener(imageClickListener);
        progressText = (TextView) findViewById(R.id.image_upload_view_text);
        // The default drawable that Glide uses both while loading and on failure, until
        // setPlaceholder changes it.
        placeholderRes = R.drawable.button_photo_image;
    }


    /**
     * A null file is ignored and the previous image stays. The upload handler is called only when
     * notifySelect is true, so a file can be shown again without being uploaded a second time.
     */
    public void setMediaFile(final MediaFile mediaFile, final boolean notifySelect) {
        if (mediaFile == null) return;
        this.mediaFile = mediaFile;
        Glide.with(getContext())
                .load(this.mediaFile.getValidPath())
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transforms(GlideTransforms.create(getContext()))
                .into(imageView);
        if (uploadCallback != null && notifySelect) {
            List<MediaFile> files = new ArrayList<>(1);
            files.add(mediaFile);
            uploadCallback.uploadFiles(files);
        }
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }


    public ImageUploadView setPickerCallback(MediaPickListener adapterCallback) {
        this.pickerCallback = adapterCallback;
        return this;
    }

    public ImageUploadView setUploadCallback(MediaSelectHandler uploadCallback) {
        this.uploadCallback = uploadCallback;
        return this;
    }


    /**
     * Shows the drawable at once with FIT_START scaling and keeps it as the placeholder and error
     * image for later loads.
     */
    public ImageUploadView setPlaceholder(@DrawableRes int placeholderRes) {
        imageView.setImageResource(placeholderRes);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        this.placeholderRes = placeholderRes;
        return this;
    }


    /**
     * Only codes 4131 to 4133 are handled, and only for an event whose file key matches the
     * current file's key. The stored file is then replaced by the event's object, so getMediaFile
     * returns the latest state.
     */
    public void onUploadEvent(MessageEvent event) {
        if (mediaFile == null) return;
        switch (event.code) {
            case 4131:
            case 4132:
            case 4133:
                MediaFile event_mediaFile = (MediaFile) event.data;
                if (event_mediaFile.key.equals(mediaFile.key)) {
                    mediaFile = event_mediaFile;
                    switch (event.code) {
                        case 4132:
                            progressText.setVisibility(GONE);
                            break;
                        case 4131:
                            progressText.setVisibility(VISIBLE);
                            // The percent is shown followed by a percent sign, so a percent of 45
                            // reads "45%".
                            progressText.setText(event_mediaFile.percent + "%");
                            break;
                        case 4133:
                            progressText.setVisibility(VISIBLE);
                            progressText.setText(getResources().getString(R.string.shangchuanshibai));
                            break;
                    }
                }
                break;
        }
    }
}
