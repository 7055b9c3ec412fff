/*
 * Plays a list of audio sections streamed over the network and reports every state change as an
 * in-process local broadcast. All playback state lives in the bound MyBinder: a single
 * MediaPlayer, a copied item list, the current index, a loading flag and a 100 ms timer that
 * publishes progress. Callers set the list first, then call PlayMusic with an item. From there
 * resetMusic prepares the stream asynchronously, onPrepared starts it, and onCompletion advances
 * to the next playable item when auto-play is on. onDestroy releases the player.
 */
package com.syroro.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.syroro.app.bean.classroom.ClassSectionBean;
import com.syroro.app.utils.LogX;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <音频播放服务
 */
public class MusicService extends Service {
    private static final String TAG = "MusicService";
    IMusicPlayListener mMusicPlayListener;
    /**
     * Built with the service, so the MediaPlayer and progress timer exist before any client binds.
     */
    private MyBinder mBinder = new MyBinder();
    /**
     * 音频播放过程中发送到activity的静态值
     */
    public static final String MUSIC_RECEIVER_ACTION = "com.syroro.app.music_receiver";
    /**
     * Every broadcast carries this value under MUSIC_STATUS and the item under MUSIC_ITEM_BEAN.
     */
    public static final String MUSIC_STATUS = "music_status";
    public static final String MUSIC_STATUS_VALUE = "Music_status_change";
    public static final String MUSIC_ITEM_BEAN = "itemBean";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogX.e(TAG, "onBind");
        // Every client gets this same instance and therefore shares one player and one list.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogX.e(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogX.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer and releases the player. The binder cannot play again afterwards.
        mBinder.closeMedia();
        LogX.e(TAG, "onDestroy");
    }

    public void setmMusicPlayListener(IMusicPlayListener mMusicPlayListener) {
        this.mMusicPlayListener = mMusicPlayListener;
    }

    /**
     * The binder is also the player's prepared, error and completion listener, so the callbacks
     * below drive its state.
     */
    public class MyBinder<T> extends Binder implements
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnPreparedListener {

        MediaPlayer mMediaPlayer;
        /**
         * Own list, refilled by copying in setMusicBeanlist, so later changes to the caller's list
         * do not reach it. The item objects themselves are shared with the caller.
         */
        List<ClassSectionBean> mMusicBeanlist = new ArrayList<ClassSectionBean>();
        boolean isAutoPlay = true;
        /**
         * True from PlayMusic until onPrepared, onError or a failed setDataSource clears it.
         */
        boolean isLoading = false;
        /**
         * Volatile because the timer thread reads it while UI calls change it.
         */
        volatile int mCurrentPlayIndex;
        public Timer timer;

        public MyBinder() {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            // Starts the progress ticker at construction, independent of whether anything plays.
            getCurrProgress();
        }

        /**
         * Synchronized like the ticker task, so a tick never reads a half-replaced list.
         */
        public synchronized void setMusicBeanlist(List<ClassSectionBean> list) {
            this.mMusicBeanlist.clear();
            this.mMusicBeanlist.addAll(list);
        }

        public void setAutoPlay(boolean isAutoPlay) {
            this.isAutoPlay = isAutoPlay;
        }

        public boolean isPlayIngMusic() {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        }

        public void PlayMusic(ClassSectionBean bean) {
            // Items with type 256 are never played, here or in nextMusic.
            if (bean == null || bean.getItemType() == 256) {
                return;
            }
            if (isPlayIngMusic() || isLoading) {
                // Pausing first broadcasts the old item as stopped before the index moves.
                pauseMusic();
            }

            // The bean's position must equal its index in mMusicBeanlist, since every later lookup
            // uses mCurrentPlayIndex there. For example, position 3 means get(3).
            this.mCurrentPlayIndex = bean.getPosition();
            bean.setPlaying(true);
            sendBroadcastReceiver(bean);
            isLoading = true;
            // Because the player was paused just above, isPlaying is false, so resetMusic does
            // reset and load the new item.
            resetMusic();
        }

        public void playMusic() {
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }

        }

        public void getCurrProgress() {
            // This thread only schedules the task. The Timer's own thread then runs it after 100
            // ms and every 100 ms after that, which gives about 10 progress broadcasts a second.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (timer == null) {
                        timer = new Timer();
                    }
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (MyBinder.this) {
                                // Read once so the range check and the get below use the same
                                // index.
                                int index = mCurrentPlayIndex;
                                // Nothing is sent while paused or still loading, because isPlaying
                                // is false then.
                                if (timer != null && mMediaPlayer != null && mMediaPlayer.isPlaying()
                                        && index >= 0 && index < mMusicBeanlist.size()) {
                                    ClassSectionBean bean = mMusicBeanlist.get(index);
                                    bean.setProgressPosition(mMediaPlayer.getCurrentPosition());
                                    sendBroadcastReceiver(bean);
                                }
                            }
                        }
                    }, 100, 100);
                }
            }).start();

        }

        /**
         * Once cancelled, ticking resumes only if getCurrProgress is called again. The current
         * item is broadcast with progress 0.
         */
        public void stopCurrProgress() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Only the upper bound is checked here.
            if (mMusicBeanlist.size() > mCurrentPlayIndex) {
                ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
                bean.setProgressPosition(0);
                sendBroadcastReceiver(bean);
            }
        }

        public void pauseMusic() {
            // Also runs while loading, so an item that is still preparing is marked not playing.
            if (mMediaPlayer.isPlaying() || isLoading) {
                mMediaPlayer.pause();
                ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
                bean.setPlaying(false);
                sendBroadcastReceiver(bean);
            }
        }

        public void resetMusic() {
            if (!mMediaPlayer.isPlaying()) {
                // reset returns the player to idle, which setDataSource in iniMediaPlayerFile
                // requires.
                mMediaPlayer.reset();
                iniMediaPlayerFile(mCurrentPlayIndex);
            }
        }

        /**
         * Synchronized so it cannot release the player in the middle of a tick.
         */
        public synchronized void closeMedia() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }

        }

        public void nextMusic() {
            if (mMediaPlayer == null || mCurrentPlayIndex >= mMusicBeanlist.size() || mCurrentPlayIndex < 0) {
                return;
            }
            mMediaPlayer.reset();
            // With 5 items and index 4, the index becomes 5, wraps to 0, and nothing is started.
            mCurrentPlayIndex++;
            if (mCurrentPlayIndex == mMusicBeanlist.size()) {
                mCurrentPlayIndex = 0;
            } else {
                ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
                if (bean != null && bean.getItemType() != 256) {
                    // An item whose getIsfree is 0 ends the chain without playing. Null or
                    // type-256 items are skipped by recursing to the next index.
                    if (bean.getIsfree() != 0) {
                        PlayMusic(mMusicBeanlist.get(mCurrentPlayIndex));
                    }

                } else {
                    nextMusic();
                }
            }
        }

        public int getProgress() {
            // Despite its name, returns the duration of the current media in milliseconds.
            return mMediaPlayer.getDuration();
        }

        public int getPlayPosition() {
            return mMediaPlayer.getCurrentPosition();
        }

        public void seekToPositon(int position) {
            mMediaPlayer.seekTo(position);
        }

        private void iniMediaPlayerFile(int position) {
            try {
                // The URL is a fixed prefix followed by the item's voice path.
                String path = "http://cdn.media-host.example/" + mMusicBeanlist.get(position).getVoice_url();
                mMediaPlayer.setDataSource(path);
                //异步准备，资源来自网络
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                Log.d(TAG, "设置资源，准备阶段出错");
                e.printStackTrace();
                // Clears the loading flag so a later pause or play is not treated as still
                // preparing.
                isLoading = false;
                ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
                bean.setPlaying(false);
                sendBroadcastReceiver(bean);
            }
        }

        @Override
        public void onPrepared(MediaPlayer arg0) {
            // Starts playback before broadcasting, so listeners already see isPlaying as true.
            playMusic();
            ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
            bean.setPlaying(true);
            isLoading = false;
            sendBroadcastReceiver(bean);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
            bean.setPlaying(false);
            sendBroadcastReceiver(bean);
            isLoading = false;
            // Returning false makes MediaPlayer also call onCompletion, which can auto-advance to
            // the next item.
            return false;
        }


        @Override
        public void onCompletion(MediaPlayer mp) {
            // Skipped if playback is somehow still reported as running.
            if (!isPlayIngMusic()) {
                isLoading = false;
                ClassSectionBean bean = mMusicBeanlist.get(mCurrentPlayIndex);
                bean.setPlaying(false);
                sendBroadcastReceiver(bean);
                if (isAutoPlay) {
                    nextMusic();
                }
            }
        }

        /**
         * <发送音频详情到对应的ui
         *
         * @param bean
         */
        public void sendBroadcastReceiver(ClassSectionBean bean) {
            Intent intent = new Intent(MUSIC_RECEIVER_ACTION);
            intent.putExtra(MUSIC_STATUS, MUSIC_STATUS_VALUE);
            intent.putExtra(MUSIC_ITEM_BEAN, bean);
            // Local broadcasts reach only receivers in this app's process.
            LocalBroadcastManager.getInstance(MusicService.this).sendBroadcast(intent);
        }

    }

    public interface IMusicPlayListener<T> {
        void onMusicPreparedListener(T bean);//音频准备结束回调

        void onMusicCompletedListener(T bean);//播放结束回调

        void onMusicPlayError(T bean);//播放错误回调


    }
}
