/*
 * Wraps the WeChat open SDK for launching mini programs and sharing webpages, text, images and
 * mini-program cards. register must run first, because the share and launch methods read the
 * shared api field. Each of those methods first checks that WeChat is installed, and if it is not,
 * shows a dialog or toast and sends nothing. Otherwise it builds a WXMediaMessage or a launch
 * request and passes it to api.sendReq. Methods that take an image resource or URL load it through
 * Glide and send only from the success callback, after a thumbnail is attached.
 */
package app.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.ApiClient;
import app.dialog.ConfirmDialog;
import im.zuber.app.R;
import app.util.BitmapUtil;
import app.util.Logger;
import app.util.ToastUtil;

public final class WeChatHolder {
  /**
   * Passed to Logger with TAG, and gates the openMiniApp log line; the other log calls pass it
   * with their own tag string.
   */
  public static final boolean DEBUG = true;
  public static final String TAG = "g";

  /**
   * Edge length in pixels of the square thumbnails made by getDefaultThumb and getContractThumb.
   */
  public static final int THUMB_SIZE = 150;

  /**
   * Scales src to exactly reqWidth by reqHeight, scaling each axis on its own, so the aspect ratio
   * is not kept: a 200x100 source scaled to 80x80 uses factors 0.4 and 0.8. The casts to float
   * stop integer division from turning 80/200 into 0. With recycle set, src is recycled after the
   * copy and must not be used again.
   */
  public static Bitmap scaleBitmap(Bitmap src, boolean recycle, int reqWidth, int reqHeight) {
    int width = src.getWidth();
    int height = src.getHeight();
    Matrix matrix = new Matrix();
    float scaleWidth = ((float) reqWidth / width);
    float scaleHeight = ((float) reqHeight / height);
    matrix.postScale(scaleWidth, scaleHeight);
    Bitmap newBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);

    if (recycle) {
      src.recycle();
    }
    return newBitmap;
  }

  /**
   * Decodes the launcher icon, scales it to a THUMB_SIZE square and recycles the decoded original,
   * so only the returned copy stays live.
   */
  public final Bitmap getDefaultThumb(Context ctx) {
    Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    bitmap.recycle();
    return thumbBmp;
  }

  /**
   * Same steps as getDefaultThumb, but with the contract drawable.
   */
  public Bitmap getContractThumb(Context ctx) {
    Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.fragment_my_icon_contract);
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    bitmap.recycle();
    return thumbBmp;
  }

  /**
   * Null until register runs; the share and launch methods dereference it without a check.
   */
  public IWXAPI api;

  /**
   * Creates the SDK handle for the app id and registers that id with WeChat; call it before any
   * method that uses api.
   */
  public void register(Context context) {
    api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    api.registerApp("YOUR_WECHAT_APP_ID");
  }

  public void openMiniApp(Context context, String path) {
    if (DEBUG)
      Logger.info(DEBUG, TAG, "【WeChatHolder.openMiniApp()】【ctx = " + context + ", path = " + path + "】");
    // Without WeChat installed, the user gets a confirm dialog instead of a launch.
    if (!api.isWXAppInstalled()) {
      new ConfirmDialog.Builder(context).setTitle("此功能暂不可用")
          .setPositiveButton("知道了", null).show();

      return;
    }

    // path is either "userName:path" or a plain page path of the default mini program
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    // Worked cases: "abc:pages/home" splits into two parts, giving user name abc and path
    // pages/home. "pages/home" has one part and opens the default mini program. "a:b:c" has three
    // parts, so the whole string becomes the path of the default mini program. A null path throws
    // here.
    String[] split = path.split(":");
    if (split.length != 2) {
      req.userName = "YOUR_MINI_PROGRAM_ID";
      req.path = path;
    } else {
      req.userName = split[0];
      req.path = split[1];
    }

    // Test-server builds open the preview edition of the mini program; otherwise the release
    // edition is opened.
    if (ApiClient.getInstance().isTestServer()) {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
    } else {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    }
    api.sendReq(req);
  }

  /**
   * Shares a link card with a thumbnail supplied by the caller; target becomes req.scene, one of
   * SendMessageToWX.Req's scene constants such as WXSceneSession.
   */
  public void shareWebpage(Context ctx, int target, Bitmap thumb, String webpageUrl,
                           String title, String desc) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    WXWebpageObject wxWebpage = new WXWebpageObject();
    wxWebpage.webpageUrl = webpageUrl;
    WXMediaMessage wxMsg = new WXMediaMessage(wxWebpage);
    wxMsg.title = title;
    wxMsg.description = desc;
    byte[] thumbData = BitmapUtil.bitmapToBytes(thumb, true);
    wxMsg.thumbData = thumbData;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds becomes the transaction string that the request carries.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = wxMsg;
    req.scene = target;
    api.sendReq(req);
  }

  /**
   * Like shareWebpage, but the thumbnail comes from a drawable resource that Glide loads
   * asynchronously, so the method returns before anything is sent.
   */
  public void shareWebpageWithImageRes(Context ctx, int target, String webpageUrl, int imageRes,
                                       final String title, final String desc) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    final WXWebpageObject wxWebpage = new WXWebpageObject();
    wxWebpage.webpageUrl = webpageUrl;
    WXMediaMessage wxMsg = new WXMediaMessage(wxWebpage);
    wxMsg.title = title;
    wxMsg.description = desc;

    Glide.with(ctx)
        .asBitmap()
        .load(imageRes)
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            // Shrinks the loaded image to 80x80 before compressing it; false leaves the bitmap
            // supplied by Glide unrecycled.
            Bitmap thumbBmp = scaleBitmap(resource, false, 80, 80);
            byte[] thumbData = BitmapUtil.compressToBytes(thumbBmp, 32, false);
            wxMsg.thumbData = thumbData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMsg;
            req.scene = target;
            req.transaction = String.valueOf(System.currentTimeMillis());

            api.sendReq(req);
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // On a load failure only an error toast is shown, and no share request is sent.
            ToastUtil.showError(ctx, "分享图片加载失败");
          }
        });
  }

  /**
   * Uses the launcher-icon thumbnail from getDefaultThumb and otherwise follows shareWebpage,
   * including its installed check.
   */
  public void shareWebpageWithDefaultThumb(Context ctx, int target, String webpageUrl, String title, String desc) {
    shareWebpage(ctx, target, getDefaultThumb(ctx), webpageUrl, title, desc);
  }

  /**
   * Same flow as shareWebpageWithImageRes, with the thumbnail fetched from imageUrl instead of a
   * resource id.
   */
  public void shareWebpageWithImageUrl(Context ctx, int target, String webpageUrl, String imageUrl, String title, String desc) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    final WXWebpageObject wxWebpage = new WXWebpageObject();
    wxWebpage.webpageUrl = webpageUrl;
    WXMediaMessage wxMsg = new WXMediaMessage(wxWebpage);
    wxMsg.title = title;
    wxMsg.description = desc;


    Glide.with(ctx)
        .asBitmap()
        .load(imageUrl)
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            Bitmap thumbBmp = scaleBitmap(resource, false, 80, 80);
            byte[] thumbData = BitmapUtil.compressToBytes(thumbBmp, 32, false);
            wxMsg.thumbData = thumbData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMsg;
            req.scene = target;
            req.transaction = String.valueOf(System.currentTimeMillis());

            api.sendReq(req);
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            ToastUtil.showError(ctx, "分享图片加载失败");
          }
        });
  }

  /**
   * Sends a text-only message with no thumbnail and no Glide load, so the request goes out before
   * the method returns.
   */
  public void shareText(Context ctx, int target, String text) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    WXTextObject wxTextObject = new WXTextObject();
    wxTextObject.text = text;

    WXMediaMessage wxMsg = new WXMediaMessage(wxTextObject);
    wxMsg.description = text;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = wxMsg;
    req.scene = target;
    req.transaction = String.valueOf(System.currentTimeMillis());

    api.sendReq(req);

  }

  /**
   * Shares a card for the default mini program at path. webpageUrl is optional, and an empty or
   * null value is replaced by a fixed fallback link. Unlike sendMiniAppMessage, path is used as
   * given, with no user-name prefix split out.
   */
  public void shareMiniProgramWithImageRes(Context ctx, int target,
                                           String webpageUrl, int imageRes,
                                           final String title, final String desc, final String path) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    WXMiniProgramObject program = new WXMiniProgramObject();
    program.webpageUrl = TextUtils.isEmpty(webpageUrl) ? "https://mobile.example/" : webpageUrl;
    program.userName = "YOUR_MINI_PROGRAM_ID";

    program.path = path;            //小程序页面路径
    // Chooses preview or release by isTestServer, as openMiniApp does.
    if (ApiClient.getInstance().isTestServer()) {
      program.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
    } else {
      program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
    }

    final WXMediaMessage wxMsg = new WXMediaMessage(program);
    wxMsg.title = title;                  // 小程序消息title
    wxMsg.description = desc;               // 小程序消息desc

    Glide.with(ctx)
        .asBitmap()
        .load(imageRes)
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;

            // The loaded image is compressed at its loaded size, with no scaleBitmap step before
            // it, unlike in the webpage-card methods.
            byte[] thumbData = BitmapUtil.compressToBytes(resource, 128, false);
            wxMsg.thumbData = thumbData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMsg;
            req.scene = target;
            req.transaction = String.valueOf(System.currentTimeMillis());

            api.sendReq(req);
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            ToastUtil.showError(ctx, "分享图片加载失败");
          }
        });
  }

  /**
   * Shares a mini-program card whose target is encoded in path as "userName:path". Any other
   * shape, such as a missing or extra colon, shows an error toast and sends nothing. Glide loads
   * the thumbnail from imageUrl before the card is sent.
   */
  public void sendMiniAppMessage(Context ctx, int target,
                                 String webpageUrl, String imageUrl,
                                 final String title, final String desc, final String path) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    WXMiniProgramObject program = new WXMiniProgramObject();
    program.webpageUrl = webpageUrl; // 兼容低版本的网页链接

    // path must be given as "userName:path"
    String[] split = path.split(":");
    if (split.length == 2) {
      program.userName = split[0];
      program.path = split[1];

      Logger.debug(DEBUG, "WeChatHolder", "【WeChatHolder.sendMiniAppMessage()】【wxMiniProgramObject.path】" + program.path);
      Logger.debug(DEBUG, "WeChatHolder", "【WeChatHolder.sendMiniAppMessage()】【wxMiniProgramObject.userName】" + program.userName);
      // In this method the preview edition follows isDebugServer.
      if (ApiClient.getInstance().isDebugServer()) {
        program.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
      } else {
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
      }
      Logger.debug(DEBUG, "WeChatHolder", "【WeChatHolder.sendMiniAppMessage()】【wxMiniProgramObject.miniprogramType】" + program.miniprogramType);

      final WXMediaMessage wxMsg = new WXMediaMessage(program);
      wxMsg.title = title;                  // 小程序消息title
      wxMsg.description = desc;               // 小程序消息desc

      Glide.with(ctx)
          .asBitmap()
          .load(imageUrl)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
              // A failed compression is caught and printed, so the card is still sent, just
              // without thumbData.
              try {
                byte[] thumbData = BitmapUtil.compressToBytes(resource, 128, false);
                wxMsg.thumbData = thumbData;
              } catch (Exception e) {
                e.printStackTrace();
              }

              SendMessageToWX.Req req = new SendMessageToWX.Req();
              req.message = wxMsg;
              req.scene = target;
              req.transaction = String.valueOf(System.currentTimeMillis());

              api.sendReq(req);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
              ToastUtil.showError(ctx, "分享图片加载失败");
            }
          });
    } else {
      ToastUtil.show(ctx, "小程序分享链接返回错误!");
    }

  }


  /**
   * Sends the bitmap itself as the image payload; no thumbnail is attached, and the bitmap is
   * neither scaled nor recycled here.
   */
  public void shareImage(Context ctx, int target, Bitmap imageBitmap) {
    if (!api.isWXAppInstalled()) {
      ToastUtil.show(ctx, ctx.getString(R.string.login_wechat_not_install_wechat_app));
      return;
    }

    //初始化 WXImageObject 和 WXMediaMessage 对象
    WXImageObject imgObj = new WXImageObject(imageBitmap);
    WXMediaMessage msg = new WXMediaMessage(imgObj);

    //构建一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = msg;
    req.scene = target;
    req.transaction = String.valueOf(System.currentTimeMillis());

    api.sendReq(req);
  }
}
