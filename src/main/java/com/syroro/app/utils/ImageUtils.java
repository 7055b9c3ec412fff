/*
 * Reads bitmaps from file paths and makes a cheap blur by drawing a view at one-eighth size, then
 * letting a background drawable stretch it back up.
 */
package com.syroro.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.syroro.app.view.RoundRectImageView;

/**
 * 类名称：ImageUtils
 *
 * @desc <p>描述： 本地图片读取、简单模糊</p>
 */
public class ImageUtils {

    /** 模糊时缩小的倍数，越大越模糊 */
    private static final int BLUR_SCALE = 8;

    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 简单模糊：把图片控件按 1/8 大小画成位图，再作为 blurView 的背景拉伸显示（拉伸时的过滤即模糊），
     * 用于未加入课堂时遮住文档内容。等控件布局完成后再画。
     */
    public static void setImageEasyblur(final Context context, final RoundRectImageView imageView, final TextView blurView) {
        // Posting to the view's queue delays the work until after layout, when getWidth and
        // getHeight no longer return 0.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int width = imageView.getWidth() / BLUR_SCALE;
                int height = imageView.getHeight() / BLUR_SCALE;
                // A side shorter than 8 pixels becomes 0 after the integer division, and
                // createBitmap rejects a zero size, so in that case nothing is drawn.
                if (width <= 0 || height <= 0) {
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Scaling the canvas by 1/8 fits the full-size drawing into the small bitmap; for
                // example, a 400x240 view becomes a 50x30 bitmap.
                canvas.scale(1f / BLUR_SCALE, 1f / BLUR_SCALE);
                imageView.draw(canvas);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setFilterBitmap(true);
                blurView.setBackground(drawable);
                blurView.setVisibility(View.VISIBLE);
            }
        });
    }
}
