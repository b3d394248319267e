/*
 * Base activity that creates and registers a WeChatHolder in onCreate and offers two sharing
 * helpers on top of it. shareWebPageWithThumb gets a thumbnail bitmap from the holder and shares a
 * web page to the given scene. shareLink shares a mini program.
 */
package im.zuber.app.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.contract.WeChatHolder;

public class WeChatActivity extends ZuberActivity {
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
        // Passes the inherited context and a fixed 0, where the web page share takes the caller's
        // scene.
        wxApi.shareMiniProgramWithImageRes(context, 0, username, miniProgramType, path, title, description);
    }

}
