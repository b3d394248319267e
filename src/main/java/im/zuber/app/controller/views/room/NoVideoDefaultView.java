/*
 * Fallback panel for a bed with no playable video, holding an ask-for-video button. Each
 * constructor inflates the layout through initView and caches the button. setData only makes the
 * panel visible and does not read the bed.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;

public class NoVideoDefaultView extends RelativeLayout {
	/**
	 * Public, so callers can reach the ask button after inflation. No listener is attached to it
	 * in this class.
	 */
	public TextView askVideoButton;

	public NoVideoDefaultView(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_bed_no_video_default, this, true);
		askVideoButton = (TextView) findViewById(R.id.item_bed_ask4video_btn);
	}

	public void setData(Bed bed) {
		setVisibility(VISIBLE);
	}

	public NoVideoDefaultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NoVideoDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public NoVideoDefaultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}
}
