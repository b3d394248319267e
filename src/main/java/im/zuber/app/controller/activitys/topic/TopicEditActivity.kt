/*
 * Drives a screen that loads an existing topic by the ID in its EXTRA_DATA extra, fills a form
 * with its text, contact, location, tags and media, lets the user change them, and saves the
 * result with saveTopic. Tags and locations come back through two result launchers into addTag and
 * onLocationResult, while photos and videos come back through the older onActivityResult under
 * fixed request codes and are handed to the media grid. The grid uploads through the two
 * MediaSelectHandler fields, and publishing is allowed only once UploadQueue has no pending work.
 * poiResult, tagAdapter, photoFile and videoFile are shared state: the last two are set just
 * before a camera opens and read when it returns. The enabled flags of selectPic and selectVideo
 * keep images and a video from being mixed, and the grid re-enables both when it becomes empty.
 */
package im.zuber.app.controller.activitys.topic

import app.dialog.ConfirmDialog
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.dialog.select.ImageSelectPanel
import app.dialog.select.LoadingDialog
import app.event.message.MessageEvent
import im.zuber.android.api.params.file.FileTokenParamBuilder
import im.zuber.android.api.params.topic.TopicParamBuilder
import im.zuber.android.beans.dto.PoiResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.views.topic.ItemTopicGridView
import im.zuber.app.databinding.ActivityTopicCreate2Binding
import im.zuber.app.databinding.ViewTopicTagSmallBinding
import im.zuber.common.cloudup.model.MediaFile
import im.zuber.common.permission.PermissionUtil
import im.zuber.common.views.flowlayout.FlowLayout
import im.zuber.common.views.flowlayout.TagAdapter
import java.io.File
import app.contract.LocationHelper
import account.MediaUtils
import account.VideoCompressor
import api.observer.DataDialogObserver
import media.MediaSelectHandler
import pub.devrel.easypermissions.EasyPermissions
import rx.RxSchedulers
import media.UploadHandler
import app.upload.MediaUploader
import app.upload.UploadQueue
import app.util.ArrayUtils
import app.util.FilePathUtils
import app.util.ToastUtil

/**
 * 圈子编辑界面
 */
class TopicEditActivity : ZuberActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate before any listener, launcher callback or grid callback can run.
     */
    lateinit var binding: ActivityTopicCreate2Binding
    /**
     * Stays null until showTags first runs; addTag treats null as no tags yet, and publishTopic
     * sends its item list, or null, as the tag list.
     */
    var tagAdapter: TagAdapter<String?>? = null

    // 编辑主题的ID
    var topicId: String? = null

    //  选中tag结果
    private val tagSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Registered as a field initializer, because AndroidX requires result launchers to exist
        // before the activity reaches STARTED; the tag search screen returns its choice under
        // RESULT_DATA.
        onTagResult(it)
    }

    /**
     * 选中tag
     *
     * @param result
     */
    private fun onTagResult(result: ActivityResult) {
        // A cancelled search, or one without a RESULT_DATA string, leaves the tags untouched.
        if (result.resultCode == RESULT_OK) {
            val tagName = result.data?.getStringExtra("RESULT_DATA")
            if (tagName != null) {
                addTag(tagName)
            }
        }
    }

    /**
     * 添加标签
     *
     * @param tagName
     */
    private fun addTag(tagName: String) {
        // The first tag builds the adapter through showTags; later tags go into the existing
        // adapter, and a name that is already present is skipped, so adding "a" twice leaves a
        // single chip.
        val adapter = tagAdapter
        if (adapter == null) {
            val list = ArrayList<String?>()
            list.add(tagName)
            showTags(list)
        } else {
            val list = adapter.getItems()
            // If the adapter has no item list, the new tag is dropped.
            if (list != null) {
                // 已经存在标签，所以不添加了
                val index = list.indexOf(tagName)
                if (index == -1) { // 不存在该标签
                    adapter.addItem(tagName)
                }
            }
        }
    }

    /**
     * 位置请求结果
     *
     * @param result 结果数据
     */
    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // The returned PoiResult replaces any earlier location, and the delete button appears
            // so that onClearLocation can undo the choice.
            poiResult = result.data?.getParcelableExtra("RESULT_DATA")
            binding.addPoiBtn.text = poiResult?.poiName
            binding.deleteBtn.visibility = View.VISIBLE
        }
    }

    // 当前位置
    var poiResult: PoiResult? = null

    //  选中位置结果
    private val locationSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onLocationResult(it)
    }

    lateinit var locationCompet: LocationHelper
    /**
     * Target file of the last camera capture, set by MediaUtils.takePhoto before the camera opens
     * and read back when request 4096 returns.
     */
    var photoFile: File? = null
    /**
     * Target file of the last video recording, set by MediaUtils.recordVideo and read back when
     * request 4101 returns.
     */
    var videoFile: File? = null
    /**
     * pickImages and pickVideo both need all three of these permissions before they open a
     * selection panel.
     */
    var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * The image picker requests permissions with this code, and the video picker uses this code
     * plus one.
     */
    var permissionRequestCode = 10001
    var secondPermissionRequestCode = permissionRequestCode + 1

    /**
     * 加载主题信息
     *
     * @param topicId 主题ID
     */
    private fun loadTopic(topicId: String?) {
        // Runs from onCreate even when topicId is null; bindUntilEvent drops the response once the
        // activity is destroyed, so a late reply cannot touch the released views.
        ApiClient.instance.getAdService()
            .getTopic(topicId, null)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<TopicBean>(LoadingDialog(this)) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // After the base observer has handled it, an API error is also shown to the
                    // user as a toast.
                    ToastUtil.show(this@TopicEditActivity, msg)
                }

                override fun onData(bean: TopicBean) {
                    fillTopic(bean)
                }
            })
    }

    /**
     * 填充主题信息
     *
     * @param topic 主题信息
     */
    private fun fillTopic(topic: TopicBean) {
        binding.noticeContent.setText(topic.content)
        binding.publishContact.setEditTextValue(topic.contact)
        // The location is rebuilt only when the topic has a POI name; its coordinates come from
        // poiInfo, so they stay null if poiInfo is missing.
        if (!TextUtils.isEmpty(topic.poiName)) {
            val result = PoiResult()
            result.longitude = topic.poiInfo?.longitude
            result.latitude = topic.poiInfo?.latitude
            result.poiId = topic.poiId
            result.poiName = topic.poiName
            result.city = topic.city
            poiResult = result
            binding.addPoiBtn.text = poiResult?.poiName
            binding.deleteBtn.visibility = if (poiResult != null) View.VISIBLE else View.GONE
        }
        // Tags are shown only for a non-empty list; otherwise tagAdapter stays null until the user
        // adds a tag.
        if (topic.tagList != null && topic.tagList!!.size > 0) {
            showTags(topic.tagList!!)
        }

        // 统一处理-填充图片视频
        val mediaFiles: MutableList<MediaFile> = ArrayList()
        if (topic.videos != null) for (video in topic.videos!!) {
            val file = MediaFile.createMediaVideoFileFromRemote(
                video.id.toInt(), video.src, video.screenshot
            )
            mediaFiles.add(file)
        }
        if (topic.photos != null) for (photo in topic.photos!!) {
            val file = MediaFile.createMediaImageFromRemote(
                photo.id, photo.src, true
            )
            mediaFiles.add(file)
        }
        // Two or more files go to the grid as a collection and lock the video button. A single
        // file of type 1 takes that same grid path, and any other type is shown as the single
        // video, which locks the image button instead. With no files, both buttons stay enabled.
        if (mediaFiles.size > 1) {
            // 显示图片集合(最多9张), 直接显示
            binding.itemTopicGridView.addMediaFiles(mediaFiles)
            binding.selectVideo.isEnabled = false
        } else if (mediaFiles.size == 1) {
            val file = mediaFiles[0]
            if (file.type == 1) {
                // 显示图片集合(最多9张), 直接显示
                binding.itemTopicGridView.addMediaFiles(mediaFiles)
                binding.selectVideo.isEnabled = false
            } else {
                // 直接显示视频(最多1个)
                binding.itemTopicGridView.setSingleMedia(file)
                binding.selectPic.isEnabled = false
            }
        }
    }

    /**
     * 显示标签
     *
     * @param tags 标签集合
     */
    private fun showTags(tags: ArrayList<String?>) {
        // Each call builds a new adapter over the given list and replaces the old one; an empty
        // list hides the layout but leaves the previous tagAdapter in place.
        if (!ArrayUtils.isEmpty(tags)) {
            tagAdapter = TagFlowAdapter(tags, this)
            binding.tagflowlayout.setAdapter(tagAdapter)
            binding.tagflowlayout.visibility = View.VISIBLE
        } else {
            binding.tagflowlayout.visibility = View.GONE
        }
    }

    /**
     * 检查权限
     *
     * @param requestCode
     * @param list
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, so
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionUtil.showPermissionDialog(
                this, PermissionUtil.PermissionType.CAMERA_SDCARD
            )
        }
    }

    /**
     * 发布主题
     */
    private fun publishTopic() {
        // Passing topicId makes the save apply to the loaded topic; image IDs come from
        // joinIds(false) and video IDs from joinIds(true).
        val builder = TopicParamBuilder()
        builder.setContent(binding.noticeContent.text.toString())
        builder.setContact(binding.publishContact.text.toString())
        builder.setTagList(tagAdapter?.getItems())
        builder.setPoiName(poiResult?.poiName)
        builder.setId(topicId)
        builder.setPoiId(poiResult?.poiId)
        // 提交位置信息
        builder.setLatitude(poiResult?.latitude)
        builder.setLongitude(poiResult?.longitude)
        // 提交位置详情
        builder.setPoiInfo(poiResult)
        builder.setFileIds(binding.itemTopicGridView.joinIds(false))
        builder.setVideoFileIds(binding.itemTopicGridView.joinIds(true))
        ApiClient.instance.getAdService()
            .saveTopic(builder)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<TopicBean>(LoadingDialog(this)) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@TopicEditActivity, msg)
                }

                // On success, the saved topic's detail screen opens and this editor finishes, so
                // pressing back does not return to it.
                override fun onData(item: TopicBean) {
                    ToastUtil.show(this@TopicEditActivity, "发布成功")
                    TopicDetailActivity.start(this@TopicEditActivity, item.id)
                    this@TopicEditActivity.finish()
                }
            })
    }

    /**
     * Handles the camera and gallery returns under request codes 4096 (photo), 4100 (image
     * gallery), 4101 (recorded video) and 4102 (video gallery); every other code is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (4096 == requestCode) { // 拍照返回
            if (resultCode == RESULT_OK) {
                // With no photoFile prepared, a successful capture adds nothing.
                if (photoFile != null) {
                    val file = MediaFile.createMediaImageFile(photoFile!!)
                    val files: MutableList<MediaFile> = ArrayList()
                    files.add(file)
                    binding.itemTopicGridView.addMediaFiles(files)
                    binding.selectVideo.isEnabled = false
                }
            }
        } else if (4100 == requestCode) { // 选择
            if (RESULT_OK == resultCode) {
                val uris: MutableList<Uri> = ArrayList()
                val uri = data!!.data
                // A single pick arrives in data.data with no clipData, and a multi-pick arrives in
                // clipData. data.data is ignored when clipData is present, so the first image is
                // not added twice.
                if (uri != null && data.clipData == null) {
                    uris.add(uri)
                    binding.itemTopicGridView.addImageUris(uris)
                }
                val clipData = data.clipData
                if (clipData != null) {
                    val itemCount = clipData.itemCount
                    for (i in 0 until itemCount) {
                        val itemUri = clipData.getItemAt(i).uri
                        uris.add(itemUri)
                    }
                    binding.itemTopicGridView.addImageUris(uris)
                }
                // Any successful gallery return disables the video button, even when no URI was
                // found.
                binding.selectVideo.isEnabled = false
            }
        } else if (4101 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (null != videoFile) {
                    val videoPath = videoFile!!.absolutePath
                    val file = MediaFile.createMediaVideoFile(
                        videoPath, videoPath
                    )
                    binding.itemTopicGridView.setSingleMedia(file)
                    binding.selectPic.isEnabled = false
                }
            }
        } else if (4102 == requestCode) { // 选择视频
            if (RESULT_OK == resultCode) {
                if (null != data) {
                    //判断是否有剪贴数据（多选或单选）从而确定返回的是剪贴板列表还是单条数据
                    val clipData = data.clipData
                    // For a multi-select, every item is turned into a video file, but only the
                    // first is shown as the single video.
                    if (clipData != null) {
                        val videos: MutableList<MediaFile> = ArrayList()
                        val itemCount = clipData.itemCount
                        for (i in 0 until itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            // Content URIs are resolved to file paths through the app's file
                            // provider authority.
                            val realPathFromURI = FilePathUtils.getRealPath(this, uri, "im.zuber.app.fileprovider")
                            val file = MediaFile.createMediaVideoFile(realPathFromURI, realPathFromURI)
                            videos.add(file)
                        }
                        binding.itemTopicGridView.setSingleMedia(videos.get(0))
                        binding.selectPic.isEnabled = false
                    } else { // 单个视频.
                        if (data.data != null) {
                            val uri = data.data
                            val realPathFromURI = FilePathUtils.getRealPath(this, uri, "im.zuber.app.fileprovider")
                            //  视频格式的处理
                            if (realPathFromURI != null && !realPathFromURI.endsWith("jpg", false) && !realPathFromURI.endsWith("jpeg", false)) {
                                // A resolved path that no longer exists on disk is reported with a
                                // toast and a trace log, and nothing is added.
                                if (!File(realPathFromURI!!).exists()) {
                                    ToastUtil.show(this, getString(R.string.wufaxuanzegaishipin))
                                    ApiClient.instance.logTrace("无法选择该视频: BedCreateActivity.onActivityResult(行号:993)")
                                    return
                                }
                                val file = MediaFile.createMediaVideoFile(
                                    realPathFromURI, realPathFromURI
                                )
                                binding.itemTopicGridView.setSingleMedia(file)
                                binding.selectPic.isEnabled = false
                            } else {
                                ConfirmDialog.Builder(this)
                                    .setContent(getString(R.string.nixuanzedeshipinwufashiyongqin54))
                                    .setPositiveButton(R.string.I_kown, null)
                                    .create().show()
                            }
                        } else {
                            ConfirmDialog.Builder(this)
                                .setContent(getString(R.string.nixuanzedeshipinwufashiyongqin54))
                                .setPositiveButton(R.string.I_kown, null)
                                .create().show()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicCreate2Binding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // launch() puts the topic ID here; the same ID is loaded below and sent back when the
        // topic is published.
        topicId = intent.getStringExtra("EXTRA_DATA")
        binding.titleBar.setBackText("取消")
            .setBackButtonListener { this.onCancelClick(it) }
            .setRightText("发布") { this.onPublishClick(it) }
        loadTopic(topicId)
        binding.addPoiBtn.setOnClickListener(View.OnClickListener { v: View? -> onLocationClick(v) })
        binding.selectPic.setOnClickListener(View.OnClickListener { v: View? -> onPickImageClick(v) })
        binding.selectVideo.setOnClickListener(View.OnClickListener { v: View? -> onPickVideoClick(v) })
        binding.selectTag.setOnClickListener(View.OnClickListener { v: View? -> onTagClick(v) })
        binding.deleteBtn.setOnClickListener(View.OnClickListener { v: View? -> onClearLocation(v) })

        // 初始化grid view
        binding.itemTopicGridView.imageUploaderProvider = imageUploader
        // imageUploader and videoUploader are property initializers, so they are already set when
        // onCreate hands them to the grid for its uploads.
        binding.itemTopicGridView.videoUploaderProvider = videoUploader
        // The grid's add tile reopens the image picker, and removing its last item re-enables both
        // buttons so that images or a video can be chosen again.
        binding.itemTopicGridView.mButtonClickCallback = object : ItemTopicGridView.ButtonClickCallback {
            override fun onAddClick() {
                pickImages()
            }

            override fun onAllRemoved() {
                binding.selectPic.isEnabled = true
                binding.selectVideo.isEnabled = true
            }
        }

    }

    val imageUploader: MediaSelectHandler = ImageUploadProvider()

    /**
     * Asks for upload tokens in the "preview" category. uploadFiles builds a MediaUploader whose
     * factory lambda receives a count and requests that many tokens through getFileToken.
     */
    class ImageUploadProvider : MediaSelectHandler() {
        override fun buildTokenParams(count: Int): FileTokenParamBuilder {
            return FileTokenParamBuilder().also {
                it.category = "preview"
                it.count = count
                it.from = from
            }
        }

        // The UploadHandler is given parameters built with count 0, while the factory lambda
        // builds its own parameters with the count it receives.
        override fun uploadFiles(result: List<MediaFile?>?) {
            MediaUploader.create {
                uploadPreview(it)
            }
                .setUploadHandler(UploadHandler(buildTokenParams(0)))
                .upload(result)
        }


        private fun uploadPreview(count: Int) =
            ApiClient.instance.getHouseService()
                .getFileToken(buildTokenParams(count).build())
    }

    /**
     * Works like ImageUploadProvider, but uses the "preview_video" category and runs files through
     * VideoCompressor before uploading. As an anonymous object it holds this activity, which it
     * passes to the compressor.
     */
    val videoUploader: MediaSelectHandler = object : MediaSelectHandler() {
        override fun buildTokenParams(count: Int): FileTokenParamBuilder {
            return FileTokenParamBuilder().also {
                it.category = "preview_video"
                it.count = count
                it.from = from
            }
        }

        override fun uploadFiles(result: List<MediaFile?>?) {
            MediaUploader
                .create {
                    uploadPreview(it)
                }
                .setCompressor(VideoCompressor(this@TopicEditActivity) {
                    onUploadProgress(it)
                })
                .setUploadHandler(UploadHandler(buildTokenParams(0)))
                .upload(result)
        }

        private fun uploadPreview(count: Int) =
            ApiClient.instance.getHouseService()
                .getFileToken(buildTokenParams(count).build())

        private fun onUploadProgress(progress: Double?) {

        }
    }


    /**
     * Every message event goes on to the grid after the base class has handled it.
     */
    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        binding.itemTopicGridView.onMediaEvent(event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions routes it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Nothing reopens a picker after permissions are granted; the user has to tap the button
     * again.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
    }

    /**
     * 进行发布确认
     *
     * @param v 按钮
     */
    private fun onPublishClick(v: View?) {
        showPublishConfirm()
    }

    /**
     * 确定发布吗? "取消" only closes the dialog; queued uploads go on.
     */
    private fun showPublishConfirm() {
        ConfirmDialog.Builder(this)
            .setContent("确定发布？")
            .setPositiveButton("确定") { v: View? -> onPublishConfirmed(v) }
            .setNegativeButton("取消", null)
            .create()
    }

    /**
     * 警用户确认执行
     *
     * @param v 按钮
     */
    private fun onPublishConfirmed(v: View?) { // 判断视频或者图片是否正在上传
        // Publishing is refused while any upload in UploadQueue is still pending, and the user has
        // to confirm again later.
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showMessage(context, getString(R.string.zhaopianhuoshipinzhengzaishang))
            return
        }
        publishTopic()
    }

    /**
     * 进行取消确认
     *
     * @param v 按钮
     */
    private fun onCancelClick(v: View?) {
        showDiscardConfirm()
    }

    /**
     * 确定放弃吗
     */
    private fun showDiscardConfirm() {
        // The title bar's cancel button and the back key both open this same confirmation.
        ConfirmDialog.Builder(this)
            .setContent("取消编辑？")
            .setPositiveButton("确定") { v: View? -> onDiscardConfirmed(v) }
            .setNegativeButton("取消") { v: View? -> onDiscardCancel(v) }
            .create()
    }

    private fun onDiscardConfirmed(v: View?) {
        // Pending uploads are cancelled before the screen finishes, so none keep running for a
        // discarded edit.
        UploadQueue.getInstance().cancelAll()
        finish()
    }

    private fun onDiscardCancel(v: View?) {}
    /**
     * Back goes through the same discard confirmation as the cancel button, and returning true
     * reports the key as handled.
     */
    override fun handleBackKey(event: KeyEvent?): Boolean {
        showDiscardConfirm()
        return true
    }

    /**
     * 获取位置点击
     *
     * @param v 按钮
     */
    private fun onLocationClick(v: View?) { // 转接到poi位置搜索页面
        // The chosen place comes back through locationSearchLauncher into onLocationResult.
        locationSearchLauncher.launch(SearchLocationByTextAct.newIntent(this))
    }


    /**
     * 删除位置结果
     *
     * @param v
     */
    private fun onClearLocation(v: View?) {
        // Restores the state with no location, in which publishTopic sends null for every location
        // field.
        poiResult = null
        binding.addPoiBtn.text = "添加位置"
        binding.deleteBtn.visibility = View.GONE
    }

    /**
     * 获取图片
     *
     * @param v 按钮
     */
    private fun onPickImageClick(v: View?) {
        pickImages()
    }

    /**
     * 进行拍照
     */
    private fun pickImages() {
        // The limit check compares the grid's media count with 9 for equality; at exactly 9 the
        // picker does not open.
        if (binding.itemTopicGridView.getMediaCount() == 9) {
            ToastUtil.show(this, "最多上传9张")
            return
        }
        // Without all three permissions, only the request is made and the panel stays closed.
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            EasyPermissions.requestPermissions(this, "开启手机存储和相机权限", permissionRequestCode, *permissions)
        } else {
            val imageDialog = ImageSelectPanel(this, false)
                .setSelectHandler(imageUploader)
                .setSelectListener(object : ImageSelectPanel.ImageSelectListener {
                    // A gallery pick returns under 4100 and is handled in onActivityResult, while
                    // a camera capture returns under 4096 with photoFile as its target.
                    override fun onGalleryClick() {
                        // 选择photo
                        MediaUtils.pickImageFromGallery(true, this@TopicEditActivity, 4100)
                    }

                    override fun onCameraClick() {
                        // 进行拍照
                        photoFile = MediaUtils.takePhoto(this@TopicEditActivity, 4096)
                    }
                })
            imageDialog.show()
        }
    }


    /**
     * 获取视频
     *
     * @param v
     */
    private fun onPickVideoClick(v: View?) {
        pickVideo()
    }

    /**
     * 进行拍摄
     */
    private fun pickVideo() {
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            EasyPermissions.requestPermissions(this, "开启手机存储和相机权限", permissionRequestCode + 1, *permissions)
        } else {
            // In the video panel, a gallery pick returns under 4102, and the recorder's file is
            // kept in videoFile for request 4101.
            val panel = ImageSelectPanel(this, true)
                .setSelectHandler(videoUploader)
                .setSelectListener(object : ImageSelectPanel.ImageSelectListener {
                    override fun onGalleryClick() {
                        // 选择video
                        MediaUtils.pickVideo(
                            false,
                            this@TopicEditActivity,
                            4102
                        )
                    }

                    override fun onCameraClick() {
                        // 进行拍摄
                        videoFile = MediaUtils.recordVideo(this@TopicEditActivity)
                    }
                })
            panel.show()
            // 立即显示进行数据监听
            panel.refresh()
        }
    }


    /**
     * 获取标签点击
     *
     * @param v 按钮
     */
    private fun onTagClick(v: View?) { // 转接到标签选择界面
        tagSearchLauncher.launch(TagSearchAct.newIntent(this))
    }

    /**
     * The entry point for this screen; topicId travels as EXTRA_DATA and is read back in onCreate.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context, topicId: String?) {
            val intent = Intent(context, TopicEditActivity::class.java)
                .putExtra("EXTRA_DATA", topicId)
            context.startActivity(intent)
        }
    }

    /**
     * Each chip's delete button removes that chip's position from the activity's current
     * tagAdapter, which is this adapter once showTags has installed it.
     */
    class TagFlowAdapter(list: ArrayList<String?>?, private val activity: TopicEditActivity) : TagAdapter<String?>(list) {
        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val itemBinding = ViewTopicTagSmallBinding.inflate(LayoutInflater.from(activity), parent, false)
            itemBinding.deleteBtn.setOnClickListener {
                // The position used here is the one the chip had when its view was built.
                this.onTagRemoveClick(position, it)
            }
            itemBinding.viewTagName.setText(t)
            return itemBinding.root
        }

        private fun onTagRemoveClick(position: Int, v: View?) {
            activity.tagAdapter?.removeItem(position)
        }
    }
}
