package com.dj.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

/**
 * 图片加载工具类
 *
 */
public class ImageLoader {

    /**
     * 加载图片
     *
     * @param context
     * @param view
     * @param path                      图片地址
     * @param defaultPic                默认图
     * @param loadingIv                 正在加载的图片
     * @param failIv                    失败后图片
     * @param localCache                是否本地保存
     */
    public static void display(Context context, ImageView view, String path, int defaultPic, int loadingIv, int failIv, boolean localCache) {

        BitmapUtils fb1 = new BitmapUtils(context);
        view.setImageResource(defaultPic);
        fb1.a(loadingIv);// 正在加载的图片
        fb1.b(failIv);// 加载失败的图片
        fb1.a(localCache);// 添加到本地缓存
        fb1.display(view, path);// 用来加载图片的imageview,加载路径
    }

}
