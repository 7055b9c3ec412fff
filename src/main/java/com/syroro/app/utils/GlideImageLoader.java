/*
 * Adapts Glide to an image loader callback interface, loading a URI as a bitmap in the background
 * and reporting success or failure to the given listener. Only the asynchronous method loads
 * anything; the synchronous one returns null.
 */
package com.syroro.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Keeps the application context so the long-lived loader does not hold on to an activity
        // that was passed in.
        this.context = context.getApplicationContext();

    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // 尺寸无效时按原图大小加载
        if (width <= 0 || height <= 0) {
            // Integer.MIN_VALUE is the size value Glide's target treats as the image's own
            // dimensions.
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }

        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The listener may be null, in which case the loaded bitmap is simply dropped.
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }
              @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {

                // Failures are reported the same way, with the exception Glide supplied.
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
            }

        });
    }
}
