/*
 * Launches the system camera, gallery, video picker and recorder intents, and the Matisse image
 * picker, and reads the length of a video file. takePhoto and recordVideo decide the output file
 * first and return it, so the caller can read it once the result for the request code arrives. On
 * Android N and later the file is passed as a FileProvider content URI, and earlier versions use a
 * plain file URI. getVideoDuration tries MediaMetadataRetriever first, falls back to MediaPlayer,
 * and returns -1 when both fail.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.MimeType;

import api.ApiClient;
import app.util.Logger;
import app.util.StorageUtils;
import app.util.ToastUtil;
import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.app.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 存放和媒体相关的功能, 给出了拍摄照片, video选择等等
 */
public class MediaUtils {

	public static final String TAG = "f";
	public static final boolean DEBUG_LOG = true;

	public static File createImageFile(Context context) {
		// The timestamp has one-second resolution, so two calls within the same second produce the
		// same file name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
		File storageDir = context.getExternalCacheDir();
		return new File(storageDir, imageFileName);
	}

	public static long getVideoDuration(String filePath) {
		// -1 is the "unknown" value returned when neither reader succeeds.
		long duration = -1;
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		try {
			mmr.setDataSource(filePath);
			String durationString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// The metadata value is a millisecond count as text; a missing value makes parseLong
			// throw, which sends control to the MediaPlayer fallback.
			duration = Long.parseLong(durationString);
		} catch (Exception ex) {
			ApiClient.getInstance().reportError(CommonsLogParamBuilder.ErrorCategory.VIDEO, ex);
			ex.printStackTrace();
			// The fallback prepares a MediaPlayer synchronously on the same file and takes its
			// getDuration in milliseconds.
			MediaPlayer player = new MediaPlayer();
			try {
				player.setDataSource(filePath);
				player.prepare();
				duration = player.getDuration();
			} catch (Exception e) {
				e.printStackTrace();
				ApiClient.getInstance().reportError(CommonsLogParamBuilder.ErrorCategory.VIDEO, ex);
				// Returning here still runs the outer finally, so the retriever is released on
				// this path as well.
				return -1;
			} finally {
				// The player is released whether or not prepare succeeded.
				player.release();
			}
		} finally {
			try {
				mmr.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (DEBUG_LOG)
			Logger.log(DEBUG_LOG, TAG, "【MediaStoreCompat.getVideoDuration()】" + "【duration=" + duration + "】");
		return duration;
	}

	/**
	 * 拍照(MediaStore.ACTION_IMAGE_CAPTURE)
	 */
	public static File takePhoto(Activity activity, int requestCode) {
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A null result means no app can handle image capture; the user sees a toast and the
		// caller receives null, so it must check the return value.
		if (takePhotoIntent.resolveActivity(activity.getPackageManager()) != null) {
			File imageFile = MediaUtils.createImageFile(activity);
			Uri imageUri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The authority string has to match the app's declared FileProvider authority, or
				// getUriForFile throws.
				imageUri = FileProvider.getUriForFile(activity, "im.zuber.app.fileprovider", imageFile);
				// Grants the camera app write access to the content URI so it can save the photo
				// into imageFile.
				takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			} else {
				imageUri = Uri.fromFile(imageFile);
			}
			takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			activity.startActivityForResult(takePhotoIntent, requestCode);
			return imageFile;
		} else {
			ToastUtil.show(activity, activity.getString(R.string.camra_not_found));
			return null;
		}
	}

	/**
	 * 从相册选择
	 */
	public static void pickImagesMatisse(Activity activity, int maxPage, int requestCode) {
		com.zhihu.matisse.Matisse.from(activity)
				.choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP))
				.countable(true)
				.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "im.zuber.app.fileprovider"))
				.maxSelectable(Math.min(maxPage, 9))
				.imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
				.thumbnailScale(0.6f)
				.forResult(requestCode);
	}

	public static void pickImageFromGallery(boolean isMultiple, Activity activity, int requestCode) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
			activity.startActivityForResult(intent, requestCode);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
			activity.startActivityForResult(intent, requestCode);
		}
	}

	/*
	 * 选择视频文件
	 */
	public static void pickVideo(boolean isMultiple, Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple); // 是否允许多选
		activity.startActivityForResult(intent, requestCode);
	}

	public static File recordVideo(Activity activity) {
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// The name is fixed, so each recording overwrites the previous one in the video directory.
		File file = new File(StorageUtils.getVideoDir(activity) + File.separator + "recorder.mp4");
		// An existing file is deleted and recreated empty before the recorder writes to it.
		if (file.exists()) {
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Uri videoUri = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			videoUri = FileProvider.getUriForFile(activity, "im.zuber.app.fileprovider", file);
		} else {
			videoUri = Uri.fromFile(file);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
		// The request code is fixed at 4101, so callers must match that code, not one of their
		// own, when handling the result.
		activity.startActivityForResult(intent, 4101);
		return file;
	}

	/**
	 * 从相册中选择图片
	 */
	public static void pickSingleImage(Activity activity, int requestCode) {
		// Single selection through the same version-dependent gallery intent.
		pickImageFromGallery(false, activity, requestCode);
	}
}
