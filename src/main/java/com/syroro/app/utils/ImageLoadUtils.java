/*
 * Lazily created single instance that wraps Glide request managers and forwards each
 * setImageFromNet overload to ImageLoader, so callers supply only a context, a view and image
 * arguments.
 */
package com.syroro.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 类名称：ImageLoadUtils
 */
public class ImageLoadUtils {

    private static ImageLoadUtils mInstance;

    private   ImageLoadUtils(){}

    public static ImageLoadUtils getInstance() {

        if (mInstance == null) {
            synchronized (ImageLoadUtils.class) {
                mInstance = new ImageLoadUtils();
            }
        }

        return mInstance;

    }

    public RequestManager getImgLoader(Context context) {
        // Glide.with ties the load to the lifecycle of the given context, so pass the one that
        // owns the view.
        return Glide.with(context);
    }

    public void setImageFromNet(Context context, ImageView imageView, String url) {
        // Error image 0 means no error resource is set.
        setImageFromNet(context, imageView, url, 0);
    }

    public void setImageFromNet(Context context, ImageView imageView, int errorImage) {
        // This overload loads the local resource errorImage, not a URL.
        ImageLoader.loadImage(getImgLoader(context), imageView, errorImage);
    }

    public void setImageFromNet(Context context, ImageView imageView, String url, int errorImage) {
        ImageLoader.loadImage(getImgLoader(context), imageView, url, errorImage);
    }


    public void setImageFromNet(Context context, ImageView imageView, String url, int errorImage, int noImage) {
        ImageLoader.loadImage(getImgLoader(context), imageView, url, errorImage, noImage);
    }
}
