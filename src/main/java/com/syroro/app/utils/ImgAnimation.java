/*
 * Starts and stops the frame animation that is set as an ImageView's background.
 */
package com.syroro.app.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 类名称：ImgAnimation
 *
 * @desc <p>描述： 语音播放时的帧动画（背景为 R.drawable.voice_anim）</p>
 */
public class ImgAnimation {

    public static void startPlayingVoiceAnim(ImageView imageView) {
        Drawable background = imageView.getBackground();
        // Because of the instanceof check, both methods do nothing when the background is missing
        // or is not an AnimationDrawable.
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    /**
     * 停止并回到第一帧
     */
    public static void stopVoiceAnim(ImageView imageView) {
        Drawable background = imageView.getBackground();
        if (background instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) background;
            anim.stop();
            anim.selectDrawable(0);
        }
    }
}
