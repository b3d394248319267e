/*
 * Builds a row of tags inside an inflated container from two inputs. Each entry of the list
 * becomes an arrow-styled tag. Clicking any of them opens WebViewActivity with a fixed title and
 * an address chosen by the API client's server flag. Each non-empty extra string becomes a plain
 * tag with no click action. setTags clears the container first, so a later call replaces the tags
 * instead of adding to them. Every constructor runs initView, so the container exists before
 * setTags is called.
 */
package im.zuber.app.controller.views.room.bed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import java.util.List;

import navigation.IntentBuilder;

import api.ApiClient;

public class BedDetailClientTagView extends LinearLayout {

    /**
     * Parent of every generated tag view; it is assigned in initView and stays null until that
     * runs.
     */
    public LinearLayout tagContainer;

    public BedDetailClientTagView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates with attachToRoot true, so the layout's children are added under this view, and
     * then looks up the container. Every constructor calls this.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bedclient_detail_tag, this, true);
        tagContainer = findViewById(R.id.view_beddetail_tag_container);
    }

    public void setTags(List<String> tags, String... tags1) {
        // Removing the old tags first makes repeated calls idempotent; without it, every call
        // would append another full set.
        tagContainer.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0, len = tags.size(); i < len; i++) {
                String tag = tags.get(i);
                // TextViews built in code cannot take a style attribute, so wrapping the context
                // in a ContextThemeWrapper is how the RoomTagArrowItem style reaches the new view.
                TextView textTag = new TextView(new ContextThemeWrapper(getContext(), R.style.RoomTagArrowItem));
                textTag.setText(tag);
                textTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag's own text is not used here; every list tag opens the same page,
                        // and only ApiClient's test-server flag decides which of the two addresses
                        // is passed.
                        IntentBuilder.from(getContext())
                                .setTargetClass(WebViewActivity.class)
                                .putStringExtra("EXTRA_TITLE_NAME",
                                        getResources().getString(R.string.rental_guarantee_that)
                                        //租金保障
                                )
                                .putStringExtra("EXTRA", ApiClient.getInstance().isTestServer() ?
                                        "http://recordation.staging.example/ensurance" : "http://recordation.example/ensurance")
                                .startActivity();

                    }
                });
                tagContainer.addView(textTag);
            }
        }

        // Calling with no extra strings gives an empty array, so only list tags appear. Null and
        // empty strings are skipped, and these tags get the RoomTagItem style with no click
        // listener.
        if (tags1 != null && tags1.length > 0) {
            for (int i = 0, len = tags1.length; i < len; i++) {
                String tag = tags1[i];
                if (!TextUtils.isEmpty(tag)) {
                    TextView textTag = new TextView(new ContextThemeWrapper(getContext(), R.style.RoomTagItem));
                    textTag.setText(tag);
                    tagContainer.addView(textTag);
                }
            }
        }
    }

    /**
     * Used when inflating from XML; like the other constructors it ends in initView.
     */
    public BedDetailClientTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedDetailClientTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * This four-argument constructor exists only on API 21 and later, matching the super
     * constructor it calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BedDetailClientTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
