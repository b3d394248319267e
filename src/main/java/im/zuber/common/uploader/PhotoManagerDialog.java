/*
 * Full-screen dialog that shows the photos being uploaded in a grid. Index 0 of the adapter always
 * holds a type-0 add entry, and the photos follow it. Items come either from the upload layout's
 * media JSON or from a list passed to setMediaList. Upload progress events from the EventBus
 * replace matching items by key while the view exists. A tap on the add entry opens the upload
 * layout's picker, and a tap on a photo opens the full-screen pager. A long press moves a photo to
 * the cover slot at index 1, and the adapter's delete button goes through DeleteClickListener.
 * Every setter must be called before show, because onViewCreated reads the fields once.
 */
package im.zuber.common.uploader;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.zuber.app.R;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;


import org.greenrobot.eventbus.Subscribe;
import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.common.activitys.photo.ImagePagerActivity;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.adapter.PhotoManagerAdapter;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.upload.UploadQueue;

import org.greenrobot.eventbus.ThreadMode;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import app.dialog.ConfirmDialog;

import json.JsonUtils;

import com.google.gson.reflect.TypeToken;

/**
 * 图片管理对话框
 */
public class PhotoManagerDialog extends RxDialogFragment
        implements PhotoManagerAdapter.PhotoClickListener,
        BaseRecyclerAdapter.OnItemClickListener,
        BaseRecyclerAdapter.OnItemLongClickListener {
    public View rootView;
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    /**
     * Controls the hint row, the adapter's hint flag, cover changes by long press and the cover
     * reminder on back.
     */
    public boolean editable = true;
    public ImageUploadLayout uploadLayout;
    /**
     * Created in onViewCreated, so getPhotos, getPhotoIdsCsv and findCover need the view to exist
     * before they are called.
     */
    public PhotoManagerAdapter adapter;
    public String title;
    public String hint;
    public TextView hintView;
    /**
     * Read only when no upload layout is set; onViewCreated inserts the add entry into this same
     * list.
     */
    public List<MediaFile> mediaFiles;
    /**
     * Called on real dismissal and also after each local delete, where it receives null.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * When set, it adds a right-hand "完成" action and turns on the unsaved-upload prompt on back.
     */
    public View.OnClickListener finishListener;
    // 删除图片时，是否同时删除服务端图片或取消排队中的上传
    public boolean deleteRemote = false;
    // 是否自动打开添加图片
    public boolean autoPick = false;
    /**
     * Whether the pictures may be picked several at a time; kept for the picker that the upload
     * layout opens.
     */
    public boolean multiSelect = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_image_upload_manager, container);
        titleBar = rootView.findViewById(R.id.title_bar);
        hintView = rootView.findViewById(R.id.image_upload_manager_hint);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog window is built, for the full-screen
        // style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.code;
        // 媒体文件状态更新事件
        if (4131 == code
                || 4132 == code
                || 4133 == code) {
            // For these three codes the event data must be a MediaFile. A key missing from the
            // adapter's keyPositions map, such as an item that was already removed, is ignored.
            MediaFile media = (MediaFile) event.data;
            if (adapter.keyPositions.containsKey(media.key)) {
                adapter.setItem(adapter.keyPositions.get(media.key), media);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered only once the view exists, because the event handler writes into the adapter
        // created below.
        EventBusManager.getInstance().register(this);

        if (title == null) {
            title = getActivity().getString(R.string.xiangce);
        }

        titleBar.setTitle(title)
                .setBackButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button checks three cases in order. First, pending uploads
                        // prompt only when a finish listener is set. Next, an editable list with
                        // at least one photo (item count above 1, counting the add entry) asks the
                        // user to confirm the cover. Otherwise the dialog just dismisses.
                        if (UploadQueue.getInstance().hasPendingTasks()
                                && PhotoManagerDialog.this.finishListener != null) {
                            new ConfirmDialog.Builder(getContext())
                                    .setTitle(R.string.hint)
                                    .setContent("尚未保存要退出吗？")
                                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dismiss();
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, null)
                                    .create()
                                    .show();
                            return;
                        }
                        if (PhotoManagerDialog.this.editable
                                && adapter.getItemCount() > 1) {
                            new ConfirmDialog.Builder(PhotoManagerDialog.this.getContext())
                                    .setContent("请确认已设置合适的封面（禁止使用卫生间、厨房、户型图作为封面）")
                                    .setPositiveButton("已设置", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PhotoManagerDialog.this.dismiss();
                                        }
                                    })
                                    .setNegativeButton("未设置", null)
                                    .show();
                            return;
                        }

                        dismiss();
                    }
                });
        if (finishListener != null) {
            titleBar.setRightText("完成", finishListener);
        }
        // Hiding comes first and showing second, so a non-empty hint is shown even when the dialog
        // is not editable.
        if (!editable) {
            hintView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hint)) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        }
        int col = getResources().getInteger(R.integer.image_upload_manager_colnum);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), col));
        int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        recyclerView.addItemDecoration(new MediaGridInset(col, spacing, false));

        // The dialog itself receives delete-button taps, item taps and long presses from the
        // adapter.
        adapter = new PhotoManagerAdapter(getContext());
        adapter.setClickListener(this);
        adapter.setShowHint(editable);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);

        if (uploadLayout != null) {
            String json = uploadLayout.getMediaJson();
            List<MediaFile> mediaFiles = JsonUtils.getInstance().fromJson(json, new TypeToken<List<MediaFile>>() {
            }.getType());
            // 首位为添加按钮
            MediaFile addMedia = new MediaFile();
            addMedia.type = 0;
            // Putting the add entry at index 0 shifts every photo by one. getPhotos, the pager
            // index and the cover move all depend on that offset.
            mediaFiles.add(0, addMedia);
            adapter.setItems(mediaFiles);
        } else {
            // This path requires that setMediaList was called beforehand; the caller's list gets
            // the add entry inserted in place.
            MediaFile addMedia = new MediaFile();
            addMedia.type = 0;
            mediaFiles.add(0, addMedia);
            adapter.setItems(mediaFiles);
        }

        /**
         * 需要时自动打开添加图片
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhotoManagerDialog.this.autoPick) {
                    onItemClick(null, 0);
                }
            }
        }, 300);
    }

    /**
     * Before the view exists this only stores the list, and onViewCreated later adds the add
     * entry. After that point the list goes straight to the adapter without one, so it must
     * already include it.
     */
    public void setMediaList(List<MediaFile> medias) {
        this.mediaFiles = medias;
        if (adapter != null) {
            adapter.setItems(medias);
        }
    }

    /**
     * Returns the first photo flagged isFace, otherwise the first photo. Returns null when there
     * is no photo, as when the list holds only the add entry.
     */
    public MediaFile findCover() {
        // getPhotos already skips the add entry, so index 0 here is the first real photo, which is
        // the cover slot.
        List<MediaFile> photos = getPhotos();
        if (photos != null && !photos.isEmpty()) {
            int size = photos.size();
            for (int i = 0; i < size; i++) {
                MediaFile mediaFile = photos.get(i);
                if (mediaFile.isFace) {
                    return mediaFile;
                }
            }
            return photos.get(0);
        }
        return null;
    }

    /**
     * Joins the ids above zero with commas and drops the trailing comma. For example, ids 0, 12,
     * 0, 7 give "12,7". An empty adapter, or one with no positive id, gives "".
     */
    public String getPhotoIdsCsv() {
        List<MediaFile> list = adapter.getItems();
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id > 0) {
                sb.append(list.get(i).id).append(",");
            }
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    /**
     * Returns null when the adapter is empty and an empty list when it holds only the add entry.
     * Otherwise it returns a subList view from index 1, which is backed by the list the adapter
     * returned.
     */
    public List<MediaFile> getPhotos() {
        List<MediaFile> list = adapter.getItems();
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return new ArrayList<>();
        }

        return adapter.getItems().subList(1, list.size());
    }

    /**
     * Does nothing when the dialog is not editable or the add entry is pressed. After confirmation
     * the photo moves to index 1, the first photo slot, which findCover falls back to when no
     * photo is flagged isFace.
     */
    @Override
    public void onItemLongClick(View v, final int position) {
        if (!editable) {
            return;
        }
        MediaFile mediaFile = adapter.getItem(position);
        if (mediaFile.type == 0) {
            return;
        }
        new ConfirmDialog.Builder(getContext())
                .setTitle(R.string.hint)
                .setContent(R.string.confirm_to_set_cover)
                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<MediaFile> mediaFiles = adapter.getItems();
                        MediaFile mediaFile = mediaFiles.get(position);
                        // Example: pressing position 4 removes it and inserts it at 1, so the
                        // items that were at 1 to 3 shift to 2 to 4. notifyItemRangeChanged(1, 4)
                        // then refreshes positions 1 through 4.
                        mediaFiles.remove(position);
                        // 移动到首位
                        mediaFiles.add(1, mediaFile);
                        // 位置移动事件
                        adapter.notifyItemMoved(position, 1);
                        // 顺序改变事件
                        adapter.notifyItemRangeChanged(1, position);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Called by the adapter's delete button. The confirm button hands the position to
     * DeleteClickListener, which chooses between local and server deletion.
     */
    @Override
    public void onItemClick(int position) {
        new ConfirmDialog.Builder(getContext())
                .setTitle(R.string.hint)
                .setContent(R.string.confirm_to_delete_photo)
                .setPositiveButton(R.string.enter, new DeleteClickListener(this, position))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The add entry opens the upload layout's picker and does nothing without a layout. Any other
     * item opens the pager over every photo path from index 1 onward. The pager index is position
     * minus 1, so tapping position 3 opens the third photo, index 2.
     */
    @Override
    public void onItemClick(View v, int position) {
        MediaFile mediaFile = adapter.getItem(position);
        if (mediaFile.type == 0) {
            if (this.uploadLayout != null) {
                this.uploadLayout.selectClickListener.onClick(null);
            }
        } else {
            int itemCount = adapter.getItemCount();
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 1; i < itemCount; i++) {
                arrayList.add(adapter.getItem(i).getValidPath());
            }
            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
            intent.putStringArrayListExtra("image_urls", arrayList);
            intent.putExtra("image_index", position - 1);
            startActivity(intent);
        }

    }

    /**
     * Calling show while the fragment is already added closes it instead, so repeated calls toggle
     * the dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // 当前Fragment已经被显示时关闭
        if (isAdded()) {
            dismiss();
        } else {
            super.show(manager, tag);
        }
    }

    /**
     * These chained setters only store fields, which onViewCreated reads, so they must be called
     * before show.
     */
    public PhotoManagerDialog setDeleteRemote(boolean deleteRemote) {
        this.deleteRemote = deleteRemote;
        return this;
    }

    public PhotoManagerDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public PhotoManagerDialog setFinishListener(View.OnClickListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public PhotoManagerDialog setUploadLayout(ImageUploadLayout uploadLayout) {
        this.uploadLayout = uploadLayout;
        return this;
    }

    public PhotoManagerDialog setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public PhotoManagerDialog setAutoPick(boolean autoPick) {
        this.autoPick = autoPick;
        return this;
    }

    public PhotoManagerDialog setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public PhotoManagerDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PhotoManagerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Posts the append to the UI thread, so a background thread may call it, but the fragment must
     * be attached because getActivity is used. Items go after the existing ones, and no add entry
     * is inserted.
     */
    public void updateItems(final List<MediaFile> items) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.appendItems(items);
            }
        });
    }
}
