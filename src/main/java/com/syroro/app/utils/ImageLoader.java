package com.syroro.app.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.a_2;
import com.bumptech.glide.e.a.c_2;
import com.bumptech.glide.e.b.g;
import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.b_2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 类名称：ImageLoader
 *
 * @desc <p> 图片加载类</p>
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(i requestManager, final ImageView imageView, int resId) {

        requestManager.a(resId).a(imageView);
    }

    public static void loadImage(i requestManager, final ImageView imageView, String url) {
        loadImage(requestManager, imageView, url, 0);
    }

    public static void loadImage(i requestManager, final ImageView imageView, String url, int errorImg) {
        // errorImg is also passed as noImg.
        loadImage(requestManager, imageView, url, errorImg, errorImg);

    }

    public static void loadImage(i requestManager, final ImageView imageView, String url, int errorImg, int noImg) {

        // isCircle is true exactly when the view is a CircleImageView.
        loadImage(requestManager, imageView, url, errorImg, noImg, imageView instanceof CircleImageView);
    }

    public static void loadImage(i requestManager, final ImageView imageView, String url, int errorImg, int noImg, boolean isCircle) {
        // TextUtils.isEmpty is true for null as well as "", so errorImg is set directly, no
        // request is made and noImg is never used.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorImg);
            return;
        }
        if (imageView instanceof CircleImageView) {
            a_2<String, Bitmap> request = requestManager.a(url).h().a(b_2.ALL).a(errorImg).b(noImg);
            if (isCircle) {
                // Through the shorter overloads isCircle is true in this branch and false in the
                // other; only a direct call can differ.
                request.a();
            }

            // CircleImageView 需要直接设置 Drawable
            request.a(new g<com.bumptech.glide.load.resource.a.b_2>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.a.b_2 drawable,
                        c_2<? super com.bumptech.glide.load.resource.a.b_2> c) {
                    // Each arriving drawable replaces whatever the captured view shows.
                    imageView.setImageDrawable(drawable);
                }
            });

        } else {
            a_2<String, Bitmap> request = requestManager.a(url).h().a(b_2.ALL).a(errorImg).b(noImg);
            if (isCircle) {
                request.a();
            }
            request.a(imageView);

        }

    }

}
