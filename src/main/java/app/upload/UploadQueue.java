/*
 * Holds the upload handlers in flight, in one map for images (type 1) and one for videos (type 2),
 * keyed by each file's key, so uploads can be counted and cancelled. Cancelling only sets a
 * MediaFile's status to 3, which QiniuUploadHandler reports to Qiniu as cancelled. The entry stays
 * until removeTask runs, which the upload classes call when each upload ends; removeTask also
 * tells the optional statusListener. The methods that change or scan the maps are synchronized on
 * the single shared instance.
 */
package app.upload;

import im.zuber.common.cloudup.model.MediaFile;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import listener.MediaFileListener;

/**
 * 上传队列, 方便取消上传
 */

public class UploadQueue {
    public static final UploadQueue INSTANCE = new UploadQueue();
    // type-1:图片上传 type-2:视频上传 (普通图片和视频分开队列)
    public volatile Map<String, QiniuUploadHandler> imageTasks;
    public volatile Map<String, QiniuUploadHandler> videoTasks;

    public MediaFileListener statusListener;

    public UploadQueue() {
        imageTasks = new HashMap<>();
        videoTasks = new HashMap<>();
    }

    public static UploadQueue getInstance() {
        return INSTANCE;
    }

    public final Map<String, QiniuUploadHandler> getTaskMap(int type) {
        // Any type other than 2 maps to the image map, while addTask stores only types 1 and 2.
        if (type == 2) {
            return videoTasks;
        }
        return imageTasks;
    }

    /**
     * 是否有未完成的任务
     *
     * @return boolean
     */
    public synchronized boolean hasPendingTasks() {
        // Tasks marked cancelled but not yet removed do not count. For example, one image at
        // status 3 and no videos gives false.
        int count = 0;
        if (imageTasks.size() > 0) {
            Collection<QiniuUploadHandler> tasks = imageTasks.values();
            for (QiniuUploadHandler task : tasks) {
                if (task.mediaFile.status != 3) {
                    count += 1;
                }
            }
        }
        int videoCount = 0;
        if (videoTasks.size() > 0) {
            Collection<QiniuUploadHandler> tasks = videoTasks.values();
            for (QiniuUploadHandler task : tasks) {
                if (task.mediaFile.status != 3) {
                    videoCount += 1;
                }
            }
        }

        return count > 0 || videoCount > 0;
    }

    public synchronized QiniuUploadHandler getTask(int type, String key) {
        Map<String, QiniuUploadHandler> tasks = getTaskMap(type);
        return tasks.get(key);
    }


    /**
     * 加入上传队列
     *
     * @param key  上传的key(唯一的)
     * @param task 上传任务
     */
    public synchronized void addTask(String key, QiniuUploadHandler task) {
        // A task whose file type is neither 1 nor 2 is not stored, and adding an existing key
        // replaces the old entry.
        int type = task.mediaFile.type;
        if (type == 1) {
            imageTasks.put(key, task);
        } else if (type == 2) {
            videoTasks.put(key, task);
        }
    }

    public synchronized void cancel(int type, String key) {
        Map<String, QiniuUploadHandler> tasks = getTaskMap(type);
        // Unknown keys are ignored. A cancelled entry stays in the map until its upload ends and
        // removeTask runs.
        if (tasks.containsKey(key)) {
            MediaFile mediaFile = tasks.get(key).mediaFile;
            if (mediaFile != null) {
                mediaFile.status = 3;
            }
        }
    }

    public synchronized void cancelAll() {
        if (!imageTasks.isEmpty()) {

            Collection<QiniuUploadHandler> tasks = imageTasks.values();
            for (QiniuUploadHandler task : tasks) {
                task.mediaFile.status = 3;
            }
        }
        if (!videoTasks.isEmpty()) {

            Collection<QiniuUploadHandler> tasks = videoTasks.values();
            for (QiniuUploadHandler task : tasks) {
                task.mediaFile.status = 3;
            }
        }
    }

    public synchronized void removeTask(int type, String key) {
        Map<String, QiniuUploadHandler> tasks = getTaskMap(type);
        if (tasks.containsKey(key)) {
            // The listener is called only when a key is actually removed, so removing the same key
            // a second time does nothing.
            MediaFile mediaFile = tasks.get(key).mediaFile;
            tasks.remove(key);
            if (statusListener != null) {
                statusListener.onTaskRemoved(mediaFile);
            }
        }
    }

    /**
     * The counts include tasks marked cancelled but not yet removed.
     */
    public int getImageTaskCount() {
        return imageTasks.size();
    }

    public int getVideoTaskCount() {
        return videoTasks.size();
    }

    public void setStatusListener(MediaFileListener statusListener) {
        this.statusListener = statusListener;
    }
}
