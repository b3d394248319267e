/*
 * Shows up to nine images or videos in a grid, with a trailing "add" tile that is a MediaFile of
 * type 0, and passes newly added files to an upload handler. Local URIs and remote photos are
 * turned into MediaFile objects and go through addMediaFiles, which caps the total, moves the add
 * tile to the end and filters the new items for upload. Upload progress comes back through
 * onMediaEvent, which replaces the matching item by key. Tapping a tile either asks the host to
 * add media or opens a pager, the adapter's item action asks before deleting, and a long press
 * starts a drag. initView runs from every constructor, because every other method uses mAdapter.
 */
package im.zuber.app.controller.views.topic

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import io.reactivex.Observable

import com.zhihu.matisse.internal.ui.widget.MediaGridInset

import rx.RxSchedulers
import app.util.ToastUtil

import app.dialog.ConfirmDialog

import app.event.message.MessageEvent

import app.upload.UploadQueue

import im.zuber.android.base.adapter.BaseRecyclerAdapter
import im.zuber.android.beans.dto.Photo
import im.zuber.app.R
import im.zuber.app.controller.activitys.commons.VideoPagerActivity
import im.zuber.app.databinding.ItemTopicGridviewBinding
import im.zuber.common.activitys.photo.ImagePagerActivity
import im.zuber.common.cloudup.model.MediaFile
import im.zuber.common.uploader.adapter.VideoManagerAdapter

import java.util.ArrayList

import io.reactivex.functions.Predicate

import navigation.IntentBuilder

import media.MediaSelectHandler

/**
 * 动态查看控件
 */
class ItemTopicGridView : LinearLayout, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Binding inflated in initView and attached to this layout.
     */
    lateinit var inflate: ItemTopicGridviewBinding
    /**
     * Holds real media items and, when the grid has room, one add tile at the end.
     */
    lateinit var mAdapter: VideoManagerAdapter
    /**
     * Gets the uploadable items added through addMediaFiles; when it is null, nothing is uploaded.
     */
    var imageUploaderProvider: MediaSelectHandler? = null
    /**
     * Gets the single item set through setSingleMedia.
     */
    var videoUploaderProvider: MediaSelectHandler? = null
    /**
     * Host hook for add-tile taps and for when the grid becomes empty.
     */
    var mButtonClickCallback: ButtonClickCallback? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * 追加数据
     *
     * @param photoUris 图片文件
     */
    fun addImageUris(photoUris: List<Uri>) {
        val files: MutableList<MediaFile> = ArrayList()
        for (photoUri in photoUris) {
            // Each URI becomes a local image MediaFile, using the FileProvider authority given
            // here.
            val file: MediaFile = MediaFile.createMediaImageFileByUri(context, photoUri, "im.zuber.app.fileprovider")
            files.add(file)
        }
        addMediaFiles(files)
    }

    /**
     * 追加远程的图片列表
     *
     * @param remoteFiles 图片文件列表
     */
    fun addRemotePhotos(remoteFiles: List<Photo>) {
        val medias: MutableList<MediaFile> = ArrayList()
        for (remoteFile in remoteFiles) {
            // Remote photos keep their server id, so joinIds and remoteFiles can find them later.
            val media = MediaFile.createMediaImageFromRemote(remoteFile.id, remoteFile.src, remoteFile.medium, true)
            medias.add(media)
        }
        addMediaFiles(medias)
    }

    /**
     * 追加数据到图片管理面板中，如果超过总长度，则只取前面的数据，主要是远程的数据和本地的数据合并
     *
     * @param mediaFiles mediaFiles
     */
    fun addMediaFiles(mediaFiles: List<MediaFile>) {
        var mediaFiles = mediaFiles
        val datas: MutableList<MediaFile> = ArrayList()
        // getMediaCount leaves out the add tile. For example, with 7 items shown and 4 incoming, 7
        // + 4 = 11 > 9, so only the first 9 - 7 = 2 are kept and a toast is shown.
        if (mediaFiles.size + getMediaCount() > 9) {
            ToastUtil.show(context, "最多上传9张")
            datas.addAll(mediaFiles.subList(0, 9 - getMediaCount()))
            mediaFiles = datas
        }
        // Takes off the old add tile so the new items go before it and not after it.
        if (mAdapter.itemCount > 0 && (mAdapter.getItem(mAdapter.itemCount - 1) as MediaFile).type == 0) {
            mAdapter.removeItem(mAdapter.itemCount - 1)
        }
        mAdapter.appendItems(mediaFiles)

        // add image
        val file = MediaFile()
        file.type = 0
        // Adds the add tile again at the end.
        mAdapter.addItem(file)
        // Nine real items plus the add tile make 10 entries, so the add tile at index 9 is dropped
        // and a full grid shows no add button.
        if (mAdapter.itemCount == 10) {
            mAdapter.removeItem(9)
        }
        // 交给上传提供者处理待上传的资源
        uploadItems(mediaFiles, imageUploaderProvider)
    }

    /**
     * 根据索引移除
     *
     * @param index index
     */
    fun removeItem(index: Int) {
        val mediaFile = mAdapter.getItem(index) as MediaFile
        // Status 3 makes UploadablePredicate skip this object if it is offered for upload later.
        mediaFile.status = 3
        mAdapter.removeItem(index)
        // 最后一项不是添加按钮时补上添加按钮
        if (mAdapter.itemCount - 1 > 0 && (mAdapter.getItem(mAdapter.itemCount - 1) as MediaFile).type != 0) {
            val file = MediaFile()
            file.type = 0
            mAdapter.addItem(file)
        }
        // 只剩添加按钮时将其移除
        if (mAdapter.itemCount == 1 && (mAdapter.getItem(0) as MediaFile).type == 0) {
            mAdapter.removeItem(0)
        }
        // 全部移除后通知回调
        if (mAdapter.itemCount == 0) {
            mButtonClickCallback?.onAllRemoved()
        }
    }

    /**
     * 上传单个文件
     *
     * @param files singleMedia
     */
    fun setSingleMedia(files: MediaFile) {
        //取消所有上传队列
        UploadQueue.getInstance().cancelAll()
        //清空已有数据
        mAdapter.clear()
        // Replaces everything with this one item and adds no add tile; the pending upload queue is
        // cancelled first.
        mAdapter.addItem(files)
        val items: List<MediaFile> = mAdapter.items
        uploadItems(items, videoUploaderProvider)
    }

    /**
     * Joins the ids above 0 of images (type 1) or videos (type 2) with commas. For example, ids 5
     * and 8 give "5,8". It returns null when the adapter is empty and an empty string when no item
     * matches.
     */
    fun joinIds(isVideo: Boolean): String? {
        val mediaFiles = mAdapter.items
        if (mediaFiles == null || mediaFiles.isEmpty()) return null
        val builder = StringBuilder("")
        val type = if (isVideo) 2 else 1
        val size = mediaFiles.size
        for (i in 0 until size) {
            val mediaFile = mediaFiles[i]
            if (mediaFile.id > 0 && mediaFile.type == type) {
                builder.append(mediaFile.id).append(",")
            }
        }
        // Cuts off the trailing comma.
        return if (builder.length > 0) builder.substring(0, builder.length - 1) else builder.toString()
    }

    /**
     * 获取远程的图片列表
     */
    val remoteFiles: List<MediaFile?>?
        get() {
            // Keeps items with an id above 0 of any type; the add tile has no such id here and is
            // left out.
            val mediaFiles = mAdapter.items
            if (mediaFiles != null) {
                val datas: MutableList<MediaFile?> = ArrayList()
                for (mediaFile in mediaFiles) {
                    if (mediaFile != null && mediaFile.id > 0) {
                        datas.add(mediaFile)
                    }
                }
                return datas
            }
            return null
        }

    /**
     * Counts the real items, without the add tile.
     */
    fun getMediaCount(): Int {
        val mediaFiles = mAdapter.items
        if (mediaFiles != null) {
            val datas: MutableList<MediaFile?> = ArrayList()
            for (mediaFile in mediaFiles) {
                if (mediaFile != null && mediaFile.type != 0) {
                    datas.add(mediaFile)
                }
            }
            return datas.size
        }
        return 0
    }

    /**
     * 点击中间区域
     *
     * @param holder   holder
     * @param position position
     */
    override fun onItemClick(holder: View?, position: Int) {
        // Type 0 is the add tile, 1 is an image and 2 is a video.
        val type: Int = (mAdapter.getItem(position) as MediaFile).type
        // add image
        if (type == 0) {
            mButtonClickCallback?.onAddClick()
            return
        }

        // click images
        val valid_path_list = ArrayList<String>()
        val mediaFiles = mAdapter.items
        val mediaFilesSize = mediaFiles.size
        for (i in 0 until mediaFilesSize) {
            val mediaFile: MediaFile = mediaFiles[i]
            val typea: Int = mediaFile.type
            if (1 == typea) {
                // Images use validPath and videos use videoPath.
                valid_path_list.add(mediaFile.validPath)
            } else if (2 == typea) {
                valid_path_list.add(mediaFile.videoPath)
            }
        }
        if (1 == type) {
            // The adapter position is passed as the start index. Images and videos send the same
            // extras and differ only in the target activity.
            IntentBuilder.from(context)
                    .putStringListExtra("image_urls", valid_path_list)
                    .putIntExtra("image_index", position)
                    .setTargetClass(ImagePagerActivity::class.java)
                    .startActivity()
        } else if (2 == type) {
            IntentBuilder.from(context)
                    .putStringListExtra("image_urls", valid_path_list)
                    .putIntExtra("image_index", position)
                    .setTargetClass(VideoPagerActivity::class.java)
                    .startActivity()
        }
    }

    /**
     * 构造控件
     */
    fun initView() {
        inflate = ItemTopicGridviewBinding.inflate(LayoutInflater.from(context), this, true)
        //spanCount定义每行元素的个数
        val spanCount = resources.getInteger(R.integer.image_upload_manager_colnum)
        inflate.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        val size = resources.getDimensionPixelSize(R.dimen.media_grid_spacing)
        inflate.recyclerView.addItemDecoration(
                MediaGridInset(spanCount, size, false))
        mAdapter = VideoManagerAdapter(context)
        // Dragging is started only by the long-press callback below.
        val helperCallback = DragItemCallback(mAdapter, false)
        val helper = ItemTouchHelper(helperCallback)
        helper.attachToRecyclerView(inflate.recyclerView)
        mAdapter.setListener(object : VideoManagerAdapter.VideoActionListener {

            // The adapter's own item action is different from the tile tap handled by this class,
            // and it asks before deleting. The position is taken when the dialog opens.
            override fun onItemClick(position: Int) {
                ConfirmDialog.Builder(context)
                        .setContent("确定要删除吗?")
                        .setPositiveButton(R.string.enter) { view: View? -> confirmDelete(this@ItemTopicGridView, position, view) }
                        .setNegativeButton(R.string.cancel, null).show()
            }

            override fun onItemLongClick(viewHolder: VideoManagerAdapter.ViewHolder) {
                // Starts the ItemTouchHelper drag on the pressed holder.
                helper.startDrag(viewHolder)
            }
        })
        // Tile taps reach onItemClick in this class.
        mAdapter.setOnItemClickListener(this)
        inflate.recyclerView.adapter = mAdapter
    }

    /**
     * Only the three codes checked here are cast to MediaFile. Events whose key the adapter no
     * longer tracks are dropped, so a cleared or replaced grid is not changed by late events.
     */
    fun onMediaEvent(event: MessageEvent<*>) {
        val code = event.code
        if (code == 4131 || code == 4132 || code == 4133) {
            val data = event.data as MediaFile
            if (mAdapter.keyPositions.containsKey(data.key)) {
                mAdapter.updateItemByKey(data.key, data)
            }
        }
    }

    /**
     * Keeps files that have a local path and whose status is neither 1 nor 3.
     */
    class UploadablePredicate : Predicate<MediaFile?> {
        override fun test(mediaFile: MediaFile): Boolean {
            val status: Int = mediaFile.status
            // 状态为 1、3（已移除）或没有本地文件的不处理
            return ((status != 1 && status != 3
                    && !TextUtils.isEmpty(mediaFile.localFilePath)))
        }
    }

    /**
     * 提交上传
     *
     * @param items items
     */
    fun uploadItems(items: List<MediaFile?>?, provider: MediaSelectHandler?) {
        //添加上传临时任务
        Observable.fromIterable(items)
                .filter(UploadablePredicate())
                .compose(RxSchedulers.background())
                .toList()
                .subscribe { mediaFiles: List<MediaFile?> ->
                    ItemTopicGridView.Companion.notifyProvider(provider, mediaFiles)
                }
    }

    /**
     * 确定删除
     *
     * @param view     view
     * @param position p
     */
    private fun confirmDelete(view: ItemTopicGridView, position: Int, v: View?) {
        // The click view is not used; deletion goes through removeItem.
        ItemTopicGridView.Companion.deleteItemAt(view, position)
    }

    /**
     * Implemented by the host to supply new media and to react when the grid is emptied.
     */
    interface ButtonClickCallback {
        /**
         * 添加数据
         */
        fun onAddClick()

        /**
         * 事件移除完毕
         */
        fun onAllRemoved()
    }

    companion object {
        /**
         * 删除指定位置的数据
         *
         * @param imageUploadManageView imageUploadManageView
         * @param position              position
         */
        fun deleteItemAt(imageUploadManageView: ItemTopicGridView, position: Int) {
            // Same path as a user deletion, including restoring the add tile.
            imageUploadManageView.removeItem(position)
        }

        /**
         * 把待上传的文件交给上传提供者
         *
         * @param uploadManageView uploadManageView
         * @param mediaFiles       mediaFiles
         */
        private fun notifyProvider(uploadManageView: MediaSelectHandler?, mediaFiles: List<MediaFile?>?) {
            // With no handler set, the filtered files are dropped without being uploaded.
            if (uploadManageView != null) {
                uploadManageView.uploadFiles(mediaFiles)
            }
        }
    }
}
