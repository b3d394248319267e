/*
 * Shows a full-screen, swipeable gallery of one bed's photos for a room fetched by id. onCreate
 * reads the start position, room id and source uid from the intent that createIntent builds, then
 * requests the room. When the room arrives, the photo URLs go into an ImagePagerAdapter, the pager
 * jumps to the requested page, and updateIndicator refreshes the caption and label for that page
 * and for every later page change. A missing room id or an API error shows a toast and closes the
 * screen. The static helpers at the end let the anonymous callbacks reach the activity's members.
 */
package im.zuber.app.controller.activitys.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;

import app.util.ToastUtil;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;
import im.zuber.common.activitys.photo.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;
public class BedImagePreviewDetailAct extends CommonActivity {
    /**
     * Key name only; createIntent and onCreate use the same literal string, so all three must be
     * changed together or the position is lost.
     */
    public static final String EXTRA_DATA_POSITION = "EXTRA_DATA_POSITION";
    public LinearLayout closeButton;
    public View placeholder;
    public AppViewPager pager;
    public TextView indicator;
    public TextView photoLayoutTag;
    /**
     * Page to open first; -1 when the intent carries no position.
     */
    public int position;
    /**
     * Room id passed to the room API; when it is null, onCreate closes the screen before any
     * request.
     */
    public String extraData;
    public String sourceUid;
    public ImagePagerAdapter adapter;
    public Bundle savedState = null;

    /**
     * Builds the launch intent; the three extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, int position, String extraData, String sourceUid) {
        Intent intent = new Intent(context, BedImagePreviewDetailAct.class);
        intent.putExtra("EXTRA_DATA_POSITION", position);
        intent.putExtra("EXTRA_DATA", extraData);
        intent.putExtra("sourceUid", sourceUid);
        return intent;
    }

    /**
     * Maps each photo to its src URL in list order, so pager page i shows photos.get(i); an empty
     * list gives an empty result.
     */
    public final ArrayList collectPhotoUrls(List<Photo> photos) {
        ArrayList urls = new ArrayList<>();
        int size = photos.size();
        for (int i = 0; i < size; i++) {
            urls.add(photos.get(i).src);
        }
        return urls;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_bed_imagepreview);
        closeButton = (LinearLayout) findViewById(R.id.close_btn);
        placeholder = findViewById(R.id.placeholder);
        pager = (AppViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        photoLayoutTag = (TextView) findViewById(R.id.photo_layout_tag);
        Intent intent = getIntent();
        position = intent.getIntExtra("EXTRA_DATA_POSITION", -1);
        extraData = intent.getStringExtra("EXTRA_DATA");
        sourceUid = intent.getStringExtra("sourceUid");
        findViewById(R.id.close_btn).setOnClickListener(view -> onCloseClick(view));
        // Without a room id nothing can be loaded, so a toast is shown and the activity finishes
        // before any request is made.
        if (extraData == null) {
            ToastUtil.show(this, getString(R.string.no_room_photo));
            finish();
            return;
        }
        // The subscription is bound to the DESTROY event through RxLifecycle, so the callbacks
        // stop once the activity is destroyed.
        ApiClient.getInstance().roomApi().viewUserRoom("" + extraData, 1, sourceUid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<ViewUserRoom>() {
            @Override
            public void onApiError(int code, String message) {
                // Shows the server's message and closes, so the user is not left on an empty
                // gallery.
                super.onApiError(code, message);
                ToastUtil.show(BedImagePreviewDetailAct.this, message);
                BedImagePreviewDetailAct.this.finish();
            }

            @Override
            public void onData(ViewUserRoom room) {
                // Only the bed's photos are shown; with none, no adapter is set and only the
                // placeholder is removed.
                List photos = room.room.bed.photos;
                if (photos != null && !photos.isEmpty()) {
                    int total = photos.size();
                    // The listener is added before the adapter, so every later swipe refreshes the
                    // caption and label.
                    BedImagePreviewDetailAct.this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {}

                        @Override
                        public void onPageScrolled(int index, float offset, int offsetPixels) {}

                        @Override
                        public void onPageSelected(int index) {
                            BedImagePreviewDetailAct.updateIndicatorOf(BedImagePreviewDetailAct.this, photos, total, index);
                        }
                    });
                    BedImagePreviewDetailAct.setAdapterOf(BedImagePreviewDetailAct.this,
                            new ImagePagerAdapter(BedImagePreviewDetailAct.this.getSupportFragmentManager(),
                            BedImagePreviewDetailAct.photoUrlsOf(BedImagePreviewDetailAct.this, photos)));
                    BedImagePreviewDetailAct.this.pager.setAdapter(BedImagePreviewDetailAct.adapterOf(BedImagePreviewDetailAct.this));
                    BedImagePreviewDetailAct.this.pager.setCurrentItem(BedImagePreviewDetailAct.positionOf(BedImagePreviewDetailAct.this));
                    // The starting page's caption is set by this explicit call rather than through
                    // the page-change listener.
                    BedImagePreviewDetailAct.updateIndicatorOf(BedImagePreviewDetailAct.this, photos, total,
                            BedImagePreviewDetailAct.positionOf(BedImagePreviewDetailAct.this));
                }
                // Runs whether or not photos exist, uncovering the pager.
                BedImagePreviewDetailAct.this.placeholder.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The caption text comes from the photo's own offset and total fields, not from index; the
     * total parameter is only used to hide the indicator. A non-empty group is prefixed directly
     * to the formatted text. When a photo has no label, the tag view is hidden.
     */
    public final void updateIndicator(List<Photo> photos, int total, int index) {
        Photo photo = photos.get(index);
        String indicatorText = getString(R.string.viewpager_indicator, photo.offset, photo.total);
        if (!TextUtils.isEmpty(photo.group)) {
            indicator.setText(String.format("%s%s", photo.group, indicatorText));
        } else {
            indicator.setText(indicatorText);
        }
        if (!TextUtils.isEmpty(photo.label)) {
            photoLayoutTag.setText(photo.label);
            photoLayoutTag.setVisibility(View.VISIBLE);
        } else {
            photoLayoutTag.setVisibility(View.GONE);
        }
        // a single photo needs no page indicator
        if (total == 1) {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors used by the anonymous callbacks in onCreate; each one reads or writes a
     * single field or forwards to an instance method.
     */
    public static ImagePagerAdapter adapterOf(BedImagePreviewDetailAct act) {
        return act.adapter;
    }

    public static int positionOf(BedImagePreviewDetailAct act) {
        return act.position;
    }

    public static void setAdapterOf(BedImagePreviewDetailAct act, ImagePagerAdapter adapter) {
        act.adapter = adapter;
    }

    public static ArrayList photoUrlsOf(BedImagePreviewDetailAct act, List photos) {
        return act.collectPhotoUrls(photos);
    }

    public static void updateIndicatorOf(BedImagePreviewDetailAct act, List photos, int total, int index) {
        act.updateIndicator(photos, total, index);
    }

    private void onCloseClick(View view) {
        finish();
    }
}
