/*
 * Block view that shows a validation sample: a title, a description and a picture loaded by Glide.
 * Layout inflation and view lookup happen in initViews and data filling in bind, both overriding
 * BaseItemBlockView's methods.
 */
package im.zuber.app.controller.views.publish;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import im.zuber.android.beans.dto.room.ValidateSample;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class ValidateSampleView extends BaseItemBlockView<ValidateSample> {
    public TextView titleView;
    public TextView descriptionView;
    public ImageView sampleImage;

    /**
     * The constructors do no setup of their own; the fields stay null until initViews runs.
     */
    public ValidateSampleView(Context context) {
        super(context);
    }

    public ValidateSampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidateSampleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ValidateSampleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void initViews(Context context) {
        // inflate
        LayoutInflater.from(context).inflate(R.layout.view_validate_sample_picture, this, true);
        //findViews
        titleView = findViewById(R.id.item_rent_out_room_name);
        descriptionView = findViewById(R.id.item_rent_out_room_remark);
        sampleImage = findViewById(R.id.view_validate_sample_img);

    }

    @Override
    public void bind(ValidateSample bean) {
        // bean must be non-null, and initViews must have run so that the text views exist.
        titleView.setText(bean.title);
        descriptionView.setText(bean.description);

        // HIGH priority lets Glide start this load ahead of lower-priority requests waiting at the
        // same time.
        Glide.with(getContext())
                .load(bean.url)
                .priority(Priority.HIGH)
                .into(sampleImage);
    }
}
