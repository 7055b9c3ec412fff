/*
 * Compresses an image for upload on the calling thread: launch calls compress and hands its result
 * or IOException to the listener. compress decodes the file once for its bounds and again
 * subsampled, then writes a JPEG into a cache subfolder that get creates.
 */
package com.syroro.app.utils.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：按采样率缩小到长边不超过 1280 像素，再以 JPEG 写入缓存目录。
 * launch() 在调用线程上同步完成，返回前已回调 onSuccess / onError。
 * 用法：Luban.get(context).load(file).putGear(3).setCompressListener(listener).launch();
 */
public class Luban {

    /** 三挡：长边上限与 JPEG 质量 */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final File mCacheDir;
    private File mFile;
    private int mGear = 3;
    private OnCompressListener mListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        cacheDir.mkdirs();
        return new Luban(cacheDir);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    /** 压缩档次；只实现了三挡（调用方都用三挡），记下不再区分 */
    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * load and setCompressListener must be called first: a null listener fails at onStart and a
     * null file fails inside compress, and both NullPointerExceptions reach the caller instead of
     * onError.
     */
    public void launch() {
        mListener.onStart();
        try {
            mListener.onSuccess(compress(mFile));
        } catch (IOException e) {
            mListener.onError(e);
        }
    }

    private File compress(File file) throws IOException {
        // 先只读尺寸，算出采样率，避免把原图整张读进内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // When the decoder cannot read the file it sets outWidth and outHeight to -1, so a
        // non-positive long side means the file holds no image.
        if (longSide <= 0) {
            throw new IOException("不是图片：" + file);
        }
        int sampleSize = 1;
        // Doubling keeps the sample size a power of two. For a 4000-pixel long side, 4000 and 2000
        // exceed 1280 but 1000 does not, so sampleSize is 4; a long side of 1280 or less keeps 1.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        // Reset so the second decode returns pixels rather than only bounds.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("图片读取失败：" + file);
        }
        File out = new File(mCacheDir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            // Runs even when compress throws, so the stream is closed and the bitmap recycled; an
            // IOException from close still goes to onError.
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}
