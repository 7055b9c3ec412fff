/*
 * Single shared controller for voice playback and microphone recording. Only one MediaPlayer
 * exists at a time: each playMusic first calls stopMusic, which releases the old player and fires
 * the listeners that belonged to it, and then prepare builds a new player and prepares it
 * asynchronously. The view's tag marks which item is playing, which lets the generic playMusic
 * switch playback off when the same item is tapped again. Recording is a separate path: startVoice
 * starts a recorder writing to a cache file, and stopVoice ends it.
 */
package com.syroro.app.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import com.syroro.app.AppContext;

import java.io.File;
import java.io.IOException;

/**
 * 类名称：MusicUtil
 *
 * @desc <p>描述： 回答语音的播放（同一时间只放一条）与录音</p>
 */
public class MusicUtil {

    /**
     * Created lazily under the class lock in getInstance, so every caller shares the same player,
     * listeners and recorder.
     */
    private static MusicUtil mInstance;

    /** 从开始播放到停止/播完之间不为 null（含准备中） */
    private MediaPlayer mMediaPlayer;
    private MediaRecorder mMediaRecorder;
    /** 正在播放的条目：播放时点击控件的 tag */
    private Object mPlayingBean;
    /**
     * Each playback uses only one of these: the first playMusic sets mOnPlayCompletedListener, the
     * generic one sets mOnCompletedListener, and stopMusic clears both.
     */
    private OnPlayCompletedListener mOnPlayCompletedListener;
    private OnCompletedListener mOnCompletedListener;

    private MusicUtil() {
    }

    public static synchronized MusicUtil getInstance() {
        if (mInstance == null) {
            mInstance = new MusicUtil();
        }
        return mInstance;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public Object getmPlayingBean() {
        return mPlayingBean;
    }

    public boolean isPlayIngMusic() {
        return mMediaPlayer != null;
    }

    /**
     * 播放语音，准备好后由 preparedListener 自己调用 getMediaPlayer().start()。
     * 之前的播放先停止（并回调它的结束监听）。
     */
    public void playMusic(View view, String url, MediaPlayer.OnPreparedListener preparedListener,
                          OnPlayCompletedListener completedListener) {
        stopMusic();
        mPlayingBean = view.getTag();
        mOnPlayCompletedListener = completedListener;
        prepare(url, preparedListener);
    }

    /**
     * 播放列表条目的语音，条目取自 view 的 tag。准备好后开始播放，view 为 TextView 时显示 text，
     * 再回调 preparedListener；播完或被停止时回调 completedListener。
     * 再点正在播放的同一条目则停止播放。
     */
    @SuppressWarnings("unchecked")
    public <T> void playMusic(final View view, String url, final String text,
                              final OnPreparedListener<T> preparedListener, OnCompletedListener<T> completedListener) {
        final T bean = (T) view.getTag();
        // This check must run before stopMusic, because stopMusic clears mMediaPlayer and
        // mPlayingBean. The comparison is by reference, so a different object with equal content
        // counts as a new item.
        boolean isSameBean = mMediaPlayer != null && bean != null && bean == mPlayingBean;
        stopMusic();
        // Tapping the item that is already playing only stops it, which fires its completed
        // listener, and starts nothing new.
        if (isSameBean) {
            return;
        }
        mPlayingBean = bean;
        mOnCompletedListener = completedListener;
        prepare(url, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                }
                preparedListener.listener(bean);
            }
        });
    }

    /**
     * Replaces mMediaPlayer outright, so callers run stopMusic first to release the previous
     * player.
     */
    private void prepare(String url, MediaPlayer.OnPreparedListener preparedListener) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(preparedListener);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A normal finish also goes through stopMusic, so a completed playback and an
                // interrupted one notify their listeners the same way.
                stopMusic();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("播放失败");
                stopMusic();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener after stopMusic has already run.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtils.show("播放失败");
            stopMusic();
        }
    }

    /**
     * 停止当前播放，并回调其结束监听（没有在播放时什么也不做）
     */
    @SuppressWarnings("unchecked")
    public void stopMusic() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
        // The fields are copied and cleared before the callbacks run, so a listener that calls
        // playMusic sees an idle state, and the listeners it registers are not wiped afterwards.
        Object bean = mPlayingBean;
        mPlayingBean = null;
        OnPlayCompletedListener playCompletedListener = mOnPlayCompletedListener;
        OnCompletedListener completedListener = mOnCompletedListener;
        mOnPlayCompletedListener = null;
        mOnCompletedListener = null;
        if (playCompletedListener != null) {
            playCompletedListener.onPlayCompleted();
        }
        if (completedListener != null) {
            completedListener.completedListener(bean);
        }
    }

    /**
     * 开始录音，返回录音文件的路径；失败返回 null
     */
    public String startVoice() {
        // The millisecond timestamp in the name gives each recording its own file in the app cache
        // directory.
        File file = new File(AppContext.getInstance().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mMediaRecorder = new MediaRecorder();
        try {
            // 先建好输出文件，调用方据文件是否存在判断录音是否开始
            file.createNewFile();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is released and the field cleared, so a later stopVoice
            // returns at once.
            mMediaRecorder.release();
            mMediaRecorder = null;
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 结束录音
     */
    public void stopVoice() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时 stop 会抛异常，文件不可用，但录音器仍要释放
            LogX.e("MusicUtil", "stopVoice: " + e.getMessage());
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    public interface OnPlayCompletedListener {
        void onPlayCompleted();
    }

    public interface OnPreparedListener<T> {
        void listener(T bean);
    }

    public interface OnCompletedListener<T> {
        void completedListener(T bean);
    }
}
