/*
 * Full-screen dialog that lists videos in a grid, with a type-0 add entry at index 0 and the
 * videos after it. Items are loaded only from the upload layout's media JSON, and EventBus upload
 * events replace matching items by key. A tap on the add entry opens the layout's picker, and a
 * tap on a video opens the gallery router. Deleting only marks the item and removes it locally,
 * with no server call and no cancelling of the upload queue. Setters must be called before show.
 */
package im.zuber.common.uploader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import app.gallery.GalleryRouterHolder;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.adapter.VideoManagerAdapter;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import app.dialog.ConfirmDialog;

import json.JsonUtils;

import com.google.gson.reflect.TypeToken;

/**
 * 视频管理对话框
 */
public class VideoManagerDialog extends RxDialogFragment implements VideoManagerAdapter.VideoActionListener,
        BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener {

    public View rootView;
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    /**
     * Read only by the delayed task in onViewCreated, where true opens the add entry
     * automatically.
     */
    public boolean editable = false;
    public VideoUploadLayout2 uploadLayout;
    public VideoManagerAdapter adapter;
    public String title;
    public TextView hintView;
    /**
     * Called on real dismissal and again after each delete, where it receives null.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_image_upload_manager, container);
        titleBar = rootView.findViewById(R.id.title_bar);
        hintView = rootView.findViewById(R.id.image_upload_manager_hint);
        // The hint row is hidden when the view is inflated and nothing in this class shows it
        // again.
        hintView.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialogFullScreen);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the EventBus before the base onDestroy runs, which pairs with the
        // register call in onViewCreated.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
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
            // For these codes the event data must be a MediaFile, and keys the adapter does not
            // track are ignored.
            MediaFile media = (MediaFile) event.data;
            if (adapter.keyPositions.containsKey(media.key)) {
                adapter.setItem(adapter.keyPositions.get(media.key), media);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBusManager.getInstance().register(this);

        if (title == null) {
            title = getActivity().getString(R.string.xiangce);
        }
        // Unlike the photo dialog, back always dismisses at once with no confirmation.
        titleBar.setTitle(title).setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        int col = getResources().getInteger(R.integer.image_upload_manager_colnum);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), col));
        int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        recyclerView.addItemDecoration(new MediaGridInset(col, spacing, false));

        adapter = new VideoManagerAdapter(getContext());
        adapter.setListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);

        // Without an upload layout nothing is loaded, so the adapter holds no add entry either.
        if (uploadLayout != null) {
            String json = uploadLayout.getMediaJson();
            List<MediaFile> mediaFiles = JsonUtils.getInstance().fromJson(json, new TypeToken<List<MediaFile>>() {
            }.getType());
            // 首位为添加按钮
            MediaFile addMedia = new MediaFile();
            addMedia.type = 0;
            // The add entry at index 0 shifts every video by one, which getMediaItems and the
            // gallery index depend on.
            mediaFiles.add(0, addMedia);
            adapter.setItems(mediaFiles);
        }
        /**
         * 需要时自动打开添加入口
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (VideoManagerDialog.this.editable) {
                    onItemClick(null, 0);
                }
            }
        }, 300);
    }

    /**
     * Returns null when the adapter is empty and an empty list when only the add entry is present.
     * Otherwise it returns a subList view from index 1 onward.
     */
    public List<MediaFile> getMediaItems() {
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
     * The add entry triggers the upload layout's photoSelectClick and does nothing without a
     * layout. Any other item opens the gallery over the paths from index 1 onward, starting at
     * position minus 1.
     */
    @Override
    public void onItemClick(View v, int position) {
        MediaFile mediaFile = adapter.getItem(position);
        if (mediaFile.type == 0) {
            if (this.uploadLayout != null) {
                this.uploadLayout.photoSelectClick.onClick(null);
            }
        } else {
            int itemCount = adapter.getItemCount();
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 1; i < itemCount; i++) {
                arrayList.add(adapter.getItem(i).getValidPath());
            }
            GalleryRouterHolder.getRouter().openGallery(getContext(), arrayList, position - 1);
        }
    }

    /**
     * The position is final so the confirm callback removes the same index that was tapped.
     * Deletion is local only: the item is marked as deleted and removed from the adapter, and the
     * dismiss listener is told with a null dialog.
     */
    @Override
    public void onItemClick(final int position) {
        new ConfirmDialog.Builder(getContext())
                .setContent(R.string.confirm_to_delete_video)
                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MediaFile mediaFile = adapter.getItem(position);
                        // 标记为已删除
                        mediaFile.status = 3;
                        adapter.removeItem(position);
                        if (dismissListener != null) {
                            dismissListener.onDismiss(null);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onItemLongClick(View v, int position) {
        final MediaFile mediaFile = adapter.getItem(position);
        if (mediaFile.type == 0) {
            return;
        }
    }

    @Override
    public void onItemLongClick(VideoManagerAdapter.ViewHolder vh) {

    }

    /**
     * Calling show while the fragment is already added dismisses it instead, so repeated calls
     * toggle the dialog.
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
     * These chained setters only store fields that onViewCreated reads, so they must be called
     * before show.
     */
    public VideoManagerDialog setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public VideoManagerDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public VideoManagerDialog setUploadLayout(VideoUploadLayout2 uploadLayout) {
        this.uploadLayout = uploadLayout;
        return this;
    }

    public VideoManagerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Appends on the UI thread, so a background caller is fine as long as the fragment is
     * attached. No add entry is inserted.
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
