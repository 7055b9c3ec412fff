/*
 * Static helpers that start Glide loads into an ImageView. String-URL overloads fill in defaults
 * and end in the six-argument method: a missing error image becomes 0, the placeholder defaults to
 * the error image, and circle mode defaults to whether the view is a CircleImageView.
 */
package com.syroro.app.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 类名称：ImageLoader
 *
 * @desc <p> 图片加载类</p>
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(RequestManager requestManager, final ImageView imageView, int resId) {

        // Loads a drawable resource id directly with Glide's default options.
        requestManager.load(resId).into(imageView);
    }

    public static void loadImage(RequestManager requestManager, final ImageView imageView, String url) {
        loadImage(requestManager, imageView, url, 0);
    }

    public static void loadImage(RequestManager requestManager, final ImageView imageView, String url, int errorImg) {
        loadImage(requestManager, imageView, url, errorImg, errorImg);

    }

    public static void loadImage(RequestManager requestManager, final ImageView imageView, String url, int errorImg, int noImg) {

        loadImage(requestManager, imageView, url, errorImg, noImg, imageView instanceof CircleImageView);
    }

    public static void loadImage(RequestManager requestManager, final ImageView imageView, String url, int errorImg, int noImg, boolean isCircle) {
        // TextUtils.isEmpty covers both null and empty, so neither reaches Glide; the error
        // resource is shown at once.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorImg);
            return;
        }
        if (imageView instanceof CircleImageView) {
            // Decodes as a bitmap, caches both source and resized result on disk, shows noImg
            // while loading and errorImg on failure.
            BitmapRequestBuilder<String, Bitmap> request = requestManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorImg).placeholder(noImg);
            // dontAnimate turns off Glide's fade-in when circle mode is requested.
            if (isCircle) {
                request.dontAnimate();
            }

            // CircleImageView 需要直接设置 Drawable
            request.into(new BitmapImageViewTarget(imageView) {
                @Override
                public void onResourceReady(Bitmap bitmap,
                        GlideAnimation<? super Bitmap> c) {
                    // The bitmap of the request currently bound to the view replaces what it shows.
                    imageView.setImageBitmap(bitmap);
                }
            });

        } else {
            // Same request as the CircleImageView branch, but the view goes straight to Glide's
            // standard target.
            BitmapRequestBuilder<String, Bitmap> request = requestManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorImg).placeholder(noImg);
            if (isCircle) {
                request.dontAnimate();
            }
            request.into(imageView);

        }

    }

}
