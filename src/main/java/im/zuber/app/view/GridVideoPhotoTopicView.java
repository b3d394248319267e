/*
 * Shows remote photos or videos in a wrapping grid and opens a full-screen pager when a cell is
 * tapped. setPhotos and setVideos turn DTOs into MediaFile items for a VideoUploadAdapter.
 * setNumColumns sizes the columns from the screen width and is the only place the adapter is
 * attached to the grid. Items therefore appear only after it has been called. onItemClick collects
 * each item's path and picks the image or video pager from the item types.
 */
package im.zuber.app.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.adapter.VideoUploadAdapter;

import app.util.DensityUtil;
import app.util.ScreenUtil;

import im.zuber.android.base.views.WrapGridView;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.VideoPagerActivity;
import im.zuber.common.activitys.photo.ImagePagerActivity;
import im.zuber.common.cloudup.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

import navigation.IntentBuilder;

/**
 * 图片或视频表格视图主题
 */
public class GridVideoPhotoTopicView extends LinearLayout implements AdapterView.OnItemClickListener {

    public WrapGridView gridView;
    public VideoUploadAdapter mediaAdapter;

    public GridVideoPhotoTopicView(Context context) {
        super(context);
        initView(context);
    }

    public GridVideoPhotoTopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GridVideoPhotoTopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GridVideoPhotoTopicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 图片视图
     */
    public void setPhotos(List<Photo> photos) {
        // A null list yields an empty list, which clears the grid instead of keeping old items.
        List<MediaFile> files = new ArrayList<>();
        if (photos != null) {
            for (Photo photo : photos) {
                files.add(MediaFile.createMediaImageFromRemote(photo.id, photo.src, photo.medium, true));
            }
        }
        this.mediaAdapter.setItems(files);
    }

    /**
     * 视频视图
     */
    public void setVideos(List<Video> videos) {
        List<MediaFile> files = new ArrayList<>();
        if (videos != null) {
            for (Video video : videos) {
                // The boxed video id is unboxed to int for the MediaFile factory.
                files.add(MediaFile.createMediaVideoFileFromRemote(video.id.intValue(), video.src, video.screenshot));
            }
        }
        this.mediaAdapter.setItems(files);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_prospect_video_photo, this, true);
        gridView = (WrapGridView) findViewById(R.id.wrap_grid_view);

        // The adapter is created here but attached to the grid only in setNumColumns.
        mediaAdapter = new VideoUploadAdapter(getContext());
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> mediaUrls = new ArrayList<>();
        List<MediaFile> files = mediaAdapter.getItems();
        int size = files.size();
        // mediaType ends up as the type of the last item, so a grid mixing both types opens the
        // pager chosen by that last item. Items of a type other than 1 or 2 add no URL to
        // mediaUrls.
        int mediaType = 1;
        for (int i = 0; i < size; i++) {
            MediaFile file = files.get(i);
            mediaType = file.type;
            if (1 == mediaType) {
                mediaUrls.add(file.getValidPath());
            } else if (2 == mediaType) {
                mediaUrls.add(file.getVideoPath());
            }
        }

        // Both pagers receive the same extras: the full URL list under "image_urls" and the tapped
        // cell's position under "image_index".
        if (1 == mediaType) {  // 图片点击進入预览状态
            IntentBuilder.from(getContext()).putStringListExtra("image_urls", mediaUrls)
                    .putIntExtra("image_index", position).setTargetClass(ImagePagerActivity.class).startActivity();

        } else {    // 视频点击进入播放状态
            IntentBuilder.from(getContext()).putStringListExtra("image_urls", mediaUrls)
                    .putIntExtra("image_index", position).setTargetClass(VideoPagerActivity.class).startActivity();
        }
    }

    public void setNumColumns(int numColumns) {
        // Column width is the screen width minus 72dp of margin and 4dp per inner gap, split
        // evenly. For example, with 3 columns that reserves 80dp. On a 1080px screen at density 3
        // this is 240px, so each column is (1080 - 240) / 3 = 280px. Integer division drops any
        // remainder.
        int gap = 4;
        int w = (ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 72 + gap * (numColumns - 1))) / numColumns;
        gridView.setColumnWidth(w);
        gridView.setNumColumns(numColumns);
        // Layout params are replaced with full width and wrapped height so the grid can grow to
        // fit all rows.
        gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The adapter is told the column count so it can size its cells to match.
        mediaAdapter.setColumnCount(numColumns);
        gridView.setAdapter(mediaAdapter);
    }
}
