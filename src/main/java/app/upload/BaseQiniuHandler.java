package app.upload;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

/**
 * 七牛上传句柄的基类
 */

public abstract class BaseQiniuHandler implements UpCompletionHandler, UpProgressHandler, UpCancellationSignal {

}
