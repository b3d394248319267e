/*
 * Shows the photos of one sale listing full screen in a swipeable pager, fetched from the stat
 * service by the string key passed in the intent. onCreate reads the start index and key, requests
 * the listing, and once it arrives builds the pager from the photo URLs, jumps to the start index
 * and fills the caption. showIndicator runs for the first page and again on every page change,
 * reading the same photo list the pager was built from, so a page index is also a list index.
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

import rx.RxSchedulers;
import app.util.ToastUtil;

import api.ApiClient;

import api.observer.DataDialogObserver;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;
import im.zuber.common.activitys.photo.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SaleImagePreviewDetailAct extends CommonActivity {

    /**
     * Key for the start page index; onCreate falls back to -1 when the extra is absent.
     */
    public static final String POSITION_EXTRA = "EXTRA_DATA_POSITION";

    public TextView indicatorView;
    public TextView photoTagView;
    public AppViewPager pager;
    public View placeholderView;
    public LinearLayout closeButton;

    public int position;

    public Bundle saveDetail = null;

    public String extraData;

    /**
     * Builds the launch intent; extraData is stored under "EXTRA_DATA" and later sent as the key
     * to getViewUserSale.
     */
    public static Intent newIntent(Context context, int position, String extraData) {
        Intent intent = new Intent(context, SaleImagePreviewDetailAct.class);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra("EXTRA_DATA", extraData);
        return intent;
    }

    public ImagePagerAdapter adapter;

    /**
     * Keeps the photos' order, so pager page i shows the URL of photos.get(i), the same entry
     * showIndicator reads for that page's caption and tag.
     */
    public final ArrayList<String> collectPhotoUrls(List<Photo> photos) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0, size = photos.size(); i < size; i++) {
            Photo photo = photos.get(i);
            urls.add(photo.src);
        }
        return urls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and setContentView, because Android
        // rejects requestWindowFeature once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_imagepreview);
        closeButton = findViewById(R.id.close_btn);
        placeholderView = findViewById(R.id.placeholder);
        pager = (AppViewPager) findViewById(R.id.pager);
        indicatorView = (TextView) findViewById(R.id.indicator);
        photoTagView = (TextView) findViewById(R.id.photo_layout_tag);


        final Intent intent = getIntent();
        position = intent.getIntExtra(POSITION_EXTRA, -1);
        extraData = intent.getStringExtra("EXTRA_DATA");

        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClick);


        final SaleImagePreviewDetailAct self = this;
        // Bound to DESTROY, so the subscription is dropped when the activity is destroyed and the
        // callbacks below no longer run against its views.
        ApiClient.getInstance().getStatService().getViewUserSale(extraData).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.mainThread()).subscribe(new DataDialogObserver<ViewUserSale>() {
            @Override
            public void onApiError(int code, String msg) {
                super.onApiError(code, msg);

                // With the listing unavailable there is nothing to preview, so the message is
                // shown and the screen closes.
                ToastUtil.show(self, msg);
                finish();
            }

            @Override
            public void onData(ViewUserSale data) {

                final List<Photo> photos = data.room.photos;
                // A null or empty photo list leaves the pager and caption unset, but the
                // placeholder below is still hidden.
                if (photos != null && !photos.isEmpty()) {

                    final int photoSize = photos.size();
                    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            showIndicator(photos, photoSize, position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });


                    // In this call, position is the activity field read from the intent, not the
                    // page listener's parameter of the same name.
                    adapter = new ImagePagerAdapter(getSupportFragmentManager(), collectPhotoUrls(photos));
                    pager.setAdapter(adapter);
                    pager.setCurrentItem(position);

                    showIndicator(photos, photoSize, position);

                }


                // Runs for every successful response, whether or not any photos were set up.
                placeholderView.setVisibility(View.GONE);

            }
        });


    }

    public final void showIndicator(List<Photo> photos, int photoSize, int position) {
        Photo photo = photos.get(position);


        // The counter uses the photo's own offset and total from the response, not the pager index
        // or photoSize.
        String indicatorText = getString(R.string.viewpager_indicator, photo.offset, photo.total);

        // A non-empty group is placed directly before the counter text with no separator between
        // them.
        if (!TextUtils.isEmpty(photo.group)) {
            this.indicatorView.setText(String
                    .format("%s%s", photo.group, indicatorText));
        } else {
            this.indicatorView.setText(indicatorText);
        }

        if (!TextUtils.isEmpty(photo.label)) {
            this.photoTagView.setText(photo.label);
            this.photoTagView.setVisibility(View.VISIBLE);
        } else {
            this.photoTagView.setVisibility(View.GONE);
        }
        // A single photo hides the counter; this method never sets it back to visible.
        if (photoSize == 1) {
            this.indicatorView.setVisibility(View.GONE);
        }
    }


    private void onCloseClick(View v) {
        finish();
    }
}
