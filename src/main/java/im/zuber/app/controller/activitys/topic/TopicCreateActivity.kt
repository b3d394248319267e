/*
 * Screen for writing and publishing a topic with text, a contact, tags, a location and either
 * pictures or one video. onCreate restores a draft stored in AppPrefs under "paramSaveBuilder",
 * wires the buttons to pickers whose results come back through the result launchers and
 * onActivityResult, and gives the media grid its two uploader handlers. The picture and video
 * buttons lock each other: adding images disables video, adding a video disables pictures, and
 * only onAllRemoved re-enables both. Back and cancel go through saveDraft, and publishing goes
 * through showPublishConfirm and publishTopic. Both paths check UploadQueue for pending tasks, and
 * a successful publish clears the stored draft.
 */
package im.zuber.app.controller.activitys.topic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import rx.RxSchedulers
import com.trello.rxlifecycle3.android.ActivityEvent
import app.util.ArrayUtils
import app.util.FilePathUtils
import app.util.KeyboardUtil
import app.util.ToastUtil
import im.zuber.android.api.params.file.FileTokenParamBuilder
import im.zuber.android.api.params.topic.TopicParamBuilder
import im.zuber.android.beans.dto.PoiResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.views.topic.ItemTopicGridView
import im.zuber.app.databinding.ActivityTopicCreate2Binding
import im.zuber.common.cloudup.model.MediaFile
import im.zuber.common.cloudup.model.TopicParamSaveBuilder
import im.zuber.common.permission.PermissionUtil
import im.zuber.common.views.flowlayout.TagFlowAdapter
import java.io.File
import app.upload.MediaUploader
import app.upload.UploadQueue
import kotlin.jvm.JvmStatic
import media.UploadHandler
import app.contract.LocationHelper
import account.MediaUtils
import account.VideoCompressor
import api.ApiClient
import pub.devrel.easypermissions.EasyPermissions
import app.config5.AppPrefs
import app.dialog.select.ImageSelectPanel
import app.dialog.select.LoadingDialog
import api.observer.DataDialogObserver
import app.event.message.MessageEvent
import media.MediaSelectHandler
import app.dialog.ConfirmDialog

class TopicCreateActivity : ZuberActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate, so any method that touches views needs onCreate to have run first.
     */
    lateinit var binding: ActivityTopicCreate2Binding
    /**
     * Stays null until the first tag is shown. addTag and saveDraft branch on that, and
     * TopicTagAdapter removes chips through this field.
     */
    var tagAdapter: TagFlowAdapter<String>? = null
    var extraTag: String? = null
    var poiResult: PoiResult? = null

    lateinit var locationCompet: LocationHelper
    /**
     * Set when the camera option of the picture panel starts a capture, and read back when request
     * 4096 returns.
     */
    var photoFile: File? = null
    /**
     * Set by the camera option of the video panel, and read when request 4101 returns.
     */
    var videoFile: File? = null

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity starts, as registerForActivityResult requires. A returned tag goes through addTag,
     * so duplicates are ignored.
     */
    val tagSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val tag = result.data?.getStringExtra("RESULT_DATA")
            tag?.also { addTag(it) }
        }
    }
    /**
     * Stores the chosen place, shows its name on the button and reveals deleteBtn so that
     * onLocationClear can undo it.
     */
    val locationSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            poiResult = result.data?.getParcelableExtra("RESULT_DATA")
            binding.addPoiBtn.text = poiResult?.poiName
            binding.deleteBtn.visibility = View.VISIBLE
        }
    }

    /**
     * The first tag creates the adapter through showTags with a one-item list. Later tags are
     * appended only if they are not already present, so adding "a" to ["a", "b"] changes nothing.
     */
    fun addTag(tag: String) {
        if (tagAdapter == null) {
            val list = ArrayList<String>()
            list.add(tag)
            showTags(list)
        } else {
            val list = tagAdapter!!.getData()
            if (list != null && !list.contains(tag)) {
                tagAdapter?.addItem(tag)
            }
        }
    }

    /**
     * Publishing is blocked while any upload is pending. Cancelling the dialog keeps editing, and
     * queued uploads go on.
     */
    fun showPublishConfirm() {
        ConfirmDialog.Builder(this)
                .setTitle("确定发布？")
                .setPositiveButton("确定") { view: View? ->
                    if (UploadQueue.getInstance().hasPendingTasks()) {
                        ToastUtil.showToast(context, getString(R.string.zhaopianhuoshipinzhengzaishang))
                    } else {
                        publishTopic()
                    }
                }
                .setNegativeButton("取消", null)
                .create()
    }

    /**
     * The limit check is an equality test against the grid's media count of 9. Below that,
     * requestPermission is given a rationale, the camera permission and a block that calls
     * requestCameraPermission.
     */
    fun pickImage() {
        when {
            binding.itemTopicGridView.getMediaCount() == 9 -> {
                ToastUtil.show(this, "最多上传9张")
            }
            else -> {
                requestPermission("开启手机存储和相机权限仅作为动态发布使用", Manifest.permission.CAMERA) {
                    requestCameraPermission(this)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TopicCreateActivity::class.java))
        }

        @JvmStatic
        fun startWithTag(context: Context, tag: String?) {
            context.startActivity(Intent(context, TopicCreateActivity::class.java)
                    .putExtra("EXTRA_DATA", tag))
        }
    }

    /**
     * Collects the current form into a TopicParamSaveBuilder. If anything is filled in, it asks
     * whether to keep the edit; otherwise it just finishes. Keeping is refused with a toast while
     * UploadQueue has pending tasks. Discarding removes the stored draft and cancels every queued
     * upload before finishing.
     */
    fun saveDraft() {
        val builder = TopicParamSaveBuilder()
        builder.content = binding.noticeContent.text.toString()
        builder.setContact(binding.publishContact.text.toString())
        if (tagAdapter != null && tagAdapter!!.getData() != null) {
            // The tag list is copied, so the saved draft does not share the adapter's list.
            builder.setTagList(ArrayList(tagAdapter!!.getData()))
        }
        builder.poiName = builder.poiResult?.poiName
        builder.poiId = builder.poiResult?.poiId
        builder.latitude = builder.poiResult?.latitude
        builder.longitude = builder.poiResult?.longitude

        // Media is saved from the grid's remoteFiles only when that list is non-null.
        val remoteFiles = binding.itemTopicGridView.remoteFiles
        if (remoteFiles != null) {
            val list: MutableList<MediaFile?> = ArrayList()
            list.addAll(remoteFiles)
            builder.setMediaFiles(list)
        }
        if (!builder.isEmpty) {
            ConfirmDialog.Builder(this)
                    .setTitle("保留此次编辑？")
                    .setPositiveButton("保留") { v: View? ->
                        if (UploadQueue.getInstance().hasPendingTasks()) {
                            ToastUtil.showToast(context, getString(R.string.zhaopianhuoshipinzhengzaishang))
                        } else {
                            // onCreate reads this key back with Gson to fill the form.
                            AppPrefs.putString("paramSaveBuilder", builder.toString())
                            finish()
                        }
                    }
                    .setNegativeButton("不保留") { v: View? ->
                        AppPrefs.remove("paramSaveBuilder")
                        UploadQueue.getInstance().cancelAll()
                        finish()
                    }
                    .create()
        } else {
            finish()
        }
    }

    /**
     * Reverses the location launcher's result, so a later publishTopic sends no location.
     */
    private fun onLocationClear() {
        poiResult = null
        binding.addPoiBtn.text = "添加位置"
        binding.deleteBtn.visibility = View.GONE
    }

    /**
     * An empty list hides the layout and leaves any existing tagAdapter in place. A non-empty list
     * replaces the adapter, which drops the old adapter's items.
     */
    fun showTags(tagList: ArrayList<String>) {
        if (!ArrayUtils.isEmpty(tagList)) {
            tagAdapter = TopicTagAdapter(tagList, this)
            binding.tagflowlayout.setAdapter(tagAdapter)
            binding.tagflowlayout.visibility = View.VISIBLE
        } else {
            binding.tagflowlayout.visibility = View.GONE
        }
    }

    /**
     * Nothing reopens the panel after a grant, so the user has to tap the picture or video button
     * again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Only a permanent denial shows PermissionUtil's camera and storage dialog; an ordinary denial
     * does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD)
        }
    }

    /**
     * Handles the picker results: 4096 is the camera photo, 4100 is gallery images, 4101 uses the
     * file in videoFile, and 4102 is a gallery video. Image results go through addMediaFiles or
     * addImageUris and disable the video button. Video results go through setSingleMedia and
     * disable the picture button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (4096 == requestCode) {//拍照返回
            if (resultCode == RESULT_OK && photoFile != null) {
                val mediaFile = MediaFile.createMediaImageFile(photoFile!!)
                val list: MutableList<MediaFile> = ArrayList()
                list.add(mediaFile)
                binding.itemTopicGridView.addMediaFiles(list)
                binding.selectVideo.isEnabled = false
            }
        } else if (4100 == requestCode) {
            if (RESULT_OK == resultCode) {
                val fileList: MutableList<Uri> = ArrayList()
                val uri = data!!.data
                // A single pick comes back as data with no clipData, while a multi-pick fills
                // clipData. The lone uri is therefore used only when clipData is absent, so no uri
                // is added twice. Picking three images gives an itemCount of 3 and one
                // addImageUris call with three uris.
                if (uri != null && data.clipData == null) {
                    fileList.add(uri)
                    binding.itemTopicGridView.addImageUris(fileList)
                }
                val clipData = data.clipData
                if (null != clipData) {
                    val size = clipData.itemCount
                    for (i in 0 until size) {
                        val mUri = clipData.getItemAt(i).uri
                        fileList.add(mUri)
                    }
                    binding.itemTopicGridView.addImageUris(fileList)
                }
                binding.selectVideo.isEnabled = false
            }
        } else if (4101 == requestCode) {
            if (RESULT_OK == resultCode && videoFile != null) {
                val filePath = videoFile!!.absolutePath
                val mediaFile = MediaFile.createMediaVideoFile(filePath, filePath)
                binding.itemTopicGridView.setSingleMedia(mediaFile)
                binding.selectPic.isEnabled = false
            }
        } else if (4102 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    val clipData = data.clipData
                    if (null != clipData) {
                        val mediaFiles: MutableList<MediaFile> = ArrayList()
                        val size = clipData.itemCount
                        for (i in 0 until size) {
                            val mUri = clipData.getItemAt(i).uri
                            val path = FilePathUtils.getRealPath(this, mUri, "im.zuber.app.fileprovider")
                            val mediaFile = MediaFile.createMediaVideoFile(path, path)
                            mediaFiles.add(mediaFile)
                        }
                        // Every picked item is converted, but only the first becomes the grid's
                        // single video.
                        binding.itemTopicGridView.setSingleMedia(mediaFiles[0])
                        binding.selectPic.isEnabled = false
                    } else {
                        if (data.data != null) {
                            val mUri = data.data
                            val path = FilePathUtils.getRealPath(this, mUri, "im.zuber.app.fileprovider")
                            // A null path, or one ending in jpg or jpeg, is refused with the same
                            // dialog as an empty result. For example, ".../clip.jpg" is rejected,
                            // while ".../clip.mp4" is accepted if the file exists.
                            if (path != null &&
                                    !path.endsWith("jpg") && !path.endsWith("jpeg")) {
                                val file = File(path)
                                // A path that resolves to no file on disk shows a toast, logs a
                                // trace and returns without touching the grid.
                                if (!file.exists()) {
                                    ToastUtil.show(this, getString(R.string.wufaxuanzegaishipin))
                                    ApiClient.getInstance().logTrace("无法选择该视频: BedCreateActivity.onActivityResult(行号:993)")
                                    return
                                }
                                val mediaFile = MediaFile.createMediaVideoFile(path, path)
                                binding.itemTopicGridView.setSingleMedia(mediaFile)
                                binding.selectPic.isEnabled = false
                            } else {
                                ConfirmDialog.Builder(this)
                                        .setTitle(getString(R.string.nixuanzedeshipinwufashiyongqin54))
                                        .setNegativeButton(R.string.I_kown, null)
                                        .create()
                                        .show()
                            }
                        } else {
                            ConfirmDialog.Builder(this)
                                    .setTitle(getString(R.string.nixuanzedeshipinwufashiyongqin54))
                                    .setNegativeButton(R.string.I_kown, null)
                                    .create()
                                    .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The title bar's cancel text runs saveDraft, and its right-hand text runs showPublishConfirm.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicCreate2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        extraTag = intent.getStringExtra("EXTRA_DATA")
        binding.titleBar.setBackText("取消")
                .setBackButtonListener { v: View? -> saveDraft() }
                .setRightText("发布") { v: View? -> showPublishConfirm() }

        // A stored draft takes priority. When one is present the form is filled from it and the
        // keyboard is not focused. Only without a draft is extraTag added directly and the content
        // field focused.
        val json = AppPrefs.getString("paramSaveBuilder")
        if (json != null) {
            val builder = com.google.gson.Gson().fromJson(json, TopicParamSaveBuilder::class.java)
            if (builder != null) {
                binding.noticeContent.setText(builder.content)
                binding.publishContact.setEditTextValue(builder.getContact())

                // The location is rebuilt only when a name was saved, and deleteBtn always ends up
                // visible here because poiResult was just assigned.
                if (!TextUtils.isEmpty(builder.poiName)) {
                    poiResult = PoiResult()
                    poiResult?.apply {
                        longitude = builder.longitude
                        latitude = builder.latitude
                        poiId = builder.poiId
                        poiName = builder.poiName
                    }
                    binding.addPoiBtn.text = poiResult?.poiName
                    binding.deleteBtn.visibility = if (poiResult != null) View.VISIBLE else View.GONE
                }

                // A non-empty saved list gets extraTag appended if it is absent, then replaces the
                // adapter. A null list falls back to addTag(extraTag).
                val tagList = builder.getTagList()
                if (tagList != null) {
                    if (tagList.size > 0) {
                        if (extraTag != null && !tagList.contains(extraTag)) {
                            tagList.add(extraTag!!)
                        }
                        showTags(tagList)
                    }
                } else if (extraTag != null) {
                    addTag(extraTag!!)
                }
                val mediaFiles = builder.mediaFiles
                if (mediaFiles != null) {
                    // Several files, or a single file of type 1, go to the grid and lock the video
                    // button. A single file of any other type is set as the single media and locks
                    // the picture button, matching how onActivityResult handles pictures and
                    // videos.
                    if (mediaFiles.size > 1) { //判断是否多图文件，更新展示内容
                        binding.itemTopicGridView.addMediaFiles(mediaFiles)
                        binding.selectVideo.isEnabled = false
                    } else if (mediaFiles.size == 1) {
                        val mediaFile = mediaFiles[0]
                        if (mediaFile.type == 1) {
                            binding.itemTopicGridView.addMediaFiles(mediaFiles)
                            binding.selectVideo.isEnabled = false
                        } else {
                            binding.itemTopicGridView.setSingleMedia(mediaFile)
                            binding.selectPic.isEnabled = false
                        }
                    }
                }
            }
        } else {
            if (extraTag != null) {
                addTag(extraTag!!)
            }
            KeyboardUtil.requestFocus(binding.noticeContent, true)
        }
        binding.addPoiBtn.setOnClickListener { v: View? ->
            locationSearchLauncher.launch(SearchLocationByTextAct.newIntent(this))
        }
        binding.selectPic.setOnClickListener { v: View? -> pickImage() }
        binding.selectVideo.setOnClickListener { v: View? -> pickVideo() }
        binding.selectTag.setOnClickListener { v: View? -> tagSearchLauncher.launch(TagSearchAct.newIntent(this)) }

        binding.deleteBtn.setOnClickListener { v: View? -> onLocationClear() }


        // Both handlers are property initializers, so they already exist when onCreate hands them
        // to the grid.
        binding.itemTopicGridView.imageUploaderProvider = imageUploaderProvider
        binding.itemTopicGridView.videoUploaderProvider = videoUploaderProvider
        // onAllRemoved is the only place that re-enables both media buttons. onAddClick reuses
        // pickImage, including its limit check.
        binding.itemTopicGridView.mButtonClickCallback = object : ItemTopicGridView.ButtonClickCallback {
            override fun onAllRemoved() {
                binding.selectPic.isEnabled = true
                binding.selectVideo.isEnabled = true
            }

            override fun onAddClick() {
                pickImage()
            }
        }
    }

    /**
     * Follows the same flow as pickImage, but with the audio permission and no count limit, and
     * ends in requestVideoPermission.
     */
    fun pickVideo() {
        requestPermission("开启手机存储和相机权限仅作为动态发布使用", Manifest.permission.RECORD_AUDIO) {
            requestVideoPermission(this)
        }
    }

    /**
     * Both request methods check this array as a whole, and if any entry is missing they request
     * all of them.
     */
    var permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Picture-panel requests use 10001 and video requests use 10001 + 1; onPermissionsDenied
     * treats both the same.
     */
    var permissionRequestCode = 10001
    var permissionRequestCodeNext = 10001 + 1

    val imageUploaderProvider: MediaSelectHandler = PreviewImageUploader()

    /**
     * Has the same shape as PreviewImageUploader, but uses the "preview_video" category and sets a
     * VideoCompressor on the uploader, which reports its progress to onCompressProgress.
     */
    val videoUploaderProvider: MediaSelectHandler = object : MediaSelectHandler() {
        private fun requestVideoUpload(count: Int) =
                ApiClient.getInstance().houseService.getFileToken(buildTokenParams(count).build())

        override fun buildTokenParams(count: Int): FileTokenParamBuilder {
            val fileTokenBuilder = FileTokenParamBuilder()
            fileTokenBuilder.category = "preview_video"
            fileTokenBuilder.count = count
            fileTokenBuilder.from = from
            return fileTokenBuilder
        }

        override fun uploadFiles(fileList: List<MediaFile>?) {
            MediaUploader.create(
                    { count: Int -> requestVideoUpload(count) }
            ).setCompressor(VideoCompressor(this@TopicCreateActivity) { progress: Double? -> onCompressProgress(progress) }
            ).setUploadHandler(UploadHandler(buildTokenParams(0)))
                    .upload(fileList)
        }

        private fun onCompressProgress(progress: Double?) {
        }
    }

    /**
     * Without all permissions it only requests them. With them, it opens the picture panel: the
     * gallery option returns under 4100, and the camera option returns under 4096 after storing
     * the photo file for onActivityResult.
     */
    private fun requestCameraPermission(activity: TopicCreateActivity) {
        if (!EasyPermissions.hasPermissions(activity, *activity.permissions)) {
            EasyPermissions.requestPermissions(activity, "开启手机存储和相机权限", activity.permissionRequestCode, *activity.permissions)
        } else {
            ImageSelectPanel(activity, false)
                    .setSelectHandler(activity.imageUploaderProvider)
                    .setSelectListener(object : ImageSelectPanel.ImageSelectListener {
                        override fun onGalleryClick() {
                            MediaUtils.pickImageFromGallery(true, activity, 4100)
                        }

                        override fun onCameraClick() {
                            activity.photoFile = MediaUtils.takePhoto(activity, 4096)
                        }
                    })
                    .show()
        }
    }

    /**
     * Opens a panel created with true and the video uploader. Gallery picks return under 4102, and
     * the camera option stores the recorded file in videoFile.
     */
    private fun requestVideoPermission(activity: TopicCreateActivity) {
        if (!EasyPermissions.hasPermissions(activity, *activity.permissions)) {
            EasyPermissions.requestPermissions(activity, "开启手机存储和相机权限", activity.permissionRequestCode + 1, *activity.permissions)
        } else {
            val imageSelectPanel = ImageSelectPanel(activity, true)
                    .setSelectHandler(activity.videoUploaderProvider)
                    .setSelectListener(object : ImageSelectPanel.ImageSelectListener {
                        override fun onGalleryClick() {
                            MediaUtils.pickVideo(false, activity, 4102)
                        }

                        override fun onCameraClick() {
                            activity.videoFile = MediaUtils.recordVideo(activity)
                        }
                    })
            imageSelectPanel.show()
            imageSelectPanel.refresh()
        }
    }

    /**
     * Forwards every message event to the grid after the base handling.
     */
    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        binding.itemTopicGridView.onMediaEvent(event)
    }

    /**
     * Consumes the back key and leaves it to saveDraft to decide whether and when to finish.
     */
    override fun handleBackKey(event: KeyEvent?): Boolean {
        saveDraft()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 设置权限回调监听
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Reads the form at publish time. Tags are null when no adapter exists, and the grid's ids are
     * split into picture ids from joinIds(false) and video ids from joinIds(true). The request is
     * disposed on DESTROY and observed on the main thread. Success clears the stored draft, opens
     * the new topic's detail screen and finishes, while an API error shows its message.
     */
    fun publishTopic() {
        val builder = TopicParamBuilder()
        builder.setContent(binding.noticeContent.text.toString())
        builder.setContact(binding.publishContact.text.toString())
        builder.setTagList(tagAdapter?.getData())
        builder.setPoiInfo(poiResult)
        builder.poiName = poiResult?.poiName
        builder.poiId = poiResult?.poiId
        builder.latitude = poiResult?.latitude
        builder.longitude = poiResult?.longitude
        builder.setFileIds(binding.itemTopicGridView.joinIds(false))
        builder.setVideoFileIds(binding.itemTopicGridView.joinIds(true))
        ApiClient.getInstance().adService.createTopic(builder)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(object : DataDialogObserver<TopicBean>(LoadingDialog(this)) {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(this@TopicCreateActivity, msg)
                    }

                    override fun onData(data: TopicBean) {
                        ToastUtil.show(this@TopicCreateActivity, "发布成功")
                        AppPrefs.remove("paramSaveBuilder")
                        TopicDetailActivity.start(this@TopicCreateActivity, data.id)
                        finish()
                    }
                })
    }
}
