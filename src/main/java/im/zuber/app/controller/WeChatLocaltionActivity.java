/*
 * Gives the same WeChat sharing helpers as WeChatActivity, but on top of LocationActivity, so the
 * location setup comes with them. onCreate runs the parent's location setup first, then creates
 * and registers the WeChatHolder.
 */
package im.zuber.app.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.contract.WeChatHolder;

/**
 * 此类不建议使用
 */
@Deprecated
public class WeChatLocaltionActivity extends LocationActivity {
    public WeChatHolder wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = new WeChatHolder();
        wxApi.register(context);
    }

    /**
     * 分享一条网页链接，附带缩略图
     */
    public void shareWebPageWithThumb(Context context, int scene, String title, String description, String webPageUrl) {
        Bitmap bmp = wxApi.getContractThumb(context);
        wxApi.shareWebpage(context, scene, bmp, title, description, webPageUrl);
    }

    /**
     * 分享微信小程序
     */
    public void shareLink(String username, int miniProgramType, String path, String title, String description) {
        // Uses the inherited context and a fixed 0, unlike the web page share, which takes scene
        // as a parameter.
        wxApi.shareMiniProgramWithImageRes(context, 0, username, miniProgramType, path, title, description);
    }

}
