/*
 * Records up to 60 seconds of voice and then lets the user play the recording back, with a round
 * progress bar and a seconds label driven by a poll task that runs once per second. startVoice
 * starts the recorder through MusicUtil and schedules the poll. The poll, or a tap on the toggle,
 * ends the recording: the elapsed seconds are kept as lastProgress and the completion listener is
 * told. After that, each tap starts or stops playback. The flag and isFirst fields are shared by
 * the poll, the click handler and the reset path, and they decide whether a stop ends recording or
 * playback.
 */
package com.syroro.app.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.ToastUtils;

import java.io.File;

/**
 * 录音控件：录音计时、进度展示及录音回放
 */
public class RecordFrameLayout extends FrameLayout implements
		android.view.View.OnClickListener {
	private static final String TAG = "RecordFrameLayout";
	private RoundProgressBar mRoundProgressBar;
	private ImageView mToggleView;
	private TextView mTvtime;
	private static final int POLL_INTERVAL = 1000;
	private static final int MAX_TIME = 60;
	/**
	 * True shows the pause image, false the play image, because setToggleBUttonState(flag) maps
	 * true to img_pause.
	 */
	private boolean flag=true;//标记按钮状态
	private boolean isFirst=true;//第一次开始录制时录音按钮状态为开始录音,结束录音后按钮状态为播放录音
	private int currentProgress=0;//当前进度
	private String fileName;//录音文件名
	/**
	 * The tick count at which the poll stops: MAX_TIME while recording, then the recorded length
	 * in seconds for playback.
	 */
	private int lastProgress;//记录上次结束位置
	private Context mContext;
	
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
		}
	};
	/**
	 * 每秒推进一次进度，到达结束位置时停止录音或停止回放进度
	 */
	private Runnable mPollTask = new Runnable() {
		public void run() {
			currentProgress++;
			mRoundProgressBar.setProgress(currentProgress);
			// The next tick is scheduled before the end check, and stopVoice and stopProgress
			// remove it again, so the poll stops at the end position.
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
			mTvtime.setText(currentProgress+"″");
			// A recording that is not stopped ends on its own at 60 ticks. A 15-second recording
			// sets lastProgress to 15, so playback stops the bar at tick 15.
			if (currentProgress >= lastProgress) {
				if(isFirst){
					stopVoice();
					ToastUtils.show("录音已经完成");
				}else{
					stopProgress();
				}
				// Flipping flag after the end makes the button show play, and clearing isFirst
				// moves the view into its playback phase.
				flag=!flag;
				isFirst=false;
				setToggleBUttonState(flag);
			}
		}
	};
	
	

	public RecordFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RecordFrameLayout(Context context) {
		this(context, null);
	}

	public RecordFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.mContext=context;
	}

	private void init() {
		addView(LayoutInflater.from(getContext()).inflate(
				R.layout.recordframelayout, null));
		mRoundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
		mToggleView = (ImageView) findViewById(R.id.iv_toggle);
		mTvtime=(TextView) findViewById(R.id.tv_time);
		mRoundProgressBar.setMax(MAX_TIME);
		mRoundProgressBar.setProgress(0);
		mToggleView.setOnClickListener(this);
		lastProgress=MAX_TIME;
	}

	@Override
	protected void onDetachedFromWindow() {
		stopActive();
		super.onDetachedFromWindow();
	}

	/**
	 * Removes the poll first. While still recording and a file exists, it stops the recorder; in
	 * the playback phase it stops the player.
	 */
	private void stopActive() {
		mHandler.removeCallbacks(mPollTask);
		if(isFirst && getFile()!=null){
			MusicUtil.getInstance().stopVoice();
		}else if(!isFirst){
			MusicUtil.getInstance().stopMusic();
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_toggle:
			// The first tap while recording sets flag to false (play icon) and ends the recording.
			// Later taps start playback when flag turns true and stop it when flag turns false.
			flag=!flag;
			setToggleBUttonState(flag);
			if(isFirst){
				isFirst=false;
				stopVoice();
			}else{
				prepareData(flag);
			}
			break;
		}
	}
	/**
	 * 开始录音
	 */
	public void startVoice(){
		beforeTime=System.currentTimeMillis();
		currentProgress=0;
		mTvtime.setText(currentProgress+"″");
		fileName=MusicUtil.getInstance().startVoice();
		// The poll is scheduled only when the recorder returns a path to an existing file, so a
		// failed start leaves the bar at 0.
		if(!TextUtils.isEmpty(fileName) && new File(fileName).exists()){
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);//每秒钟刷新界面进度展示
		}else{
			ToastUtils.show("录音失败，请重新开始");
		}
	}
	
	/**
	 * 获得当前录音文件
	 */
	public synchronized File getFile(){
		// Returns null when no recording has been started or its file no longer exists.
		if(TextUtils.isEmpty(fileName)){
			return null;
		}
		File file=new File(fileName);
		if(file!=null && file.exists()){
			return file;
		}else{
			return null;
		}
	}
	
	/**
	 * 获得最后录音的结束位置
	 */
	public synchronized int getLastProgress(){
		return lastProgress;
	}
	
	long beforeTime;
	long afterTime;
	int timeDistance;
	/**
	 * 重新录音
	 */
	public void recordVoiceAgain(){
		// The current recording or playback is stopped before the state is reset to the recording
		// phase, and the old file is deleted before a new recording starts.
		stopActive();
		lastProgress=MAX_TIME;
		flag=true;
		isFirst=true;
		setToggleBUttonState(true);
		File file=getFile();
		if(file!=null && file.exists()){
			file.delete();
		}
		startVoice();
				
	}
	
	
	
	
	/**
	 * 录音结束
	 */
	public void stopVoice(){
		// The elapsed ticks become the playback end point; for example, stopping at tick 15 stores
		// 15.
		lastProgress=currentProgress;
		stopProgress();
		MusicUtil.getInstance().stopVoice();
		if(mIVoiceCompletedListener!=null){
			mIVoiceCompletedListener.voiceCompleted();
		}
		
	}
	IVoiceCompletedListener mIVoiceCompletedListener;
	public void setVoiceCompletedListener(IVoiceCompletedListener mIVoiceCompletedListener){
		this.mIVoiceCompletedListener=mIVoiceCompletedListener;
	}
	public interface IVoiceCompletedListener{
		void voiceCompleted();
	}
	
	/**
	 * 停止进度
	 */
	public void stopProgress(){
		// Holds the bar at the recorded length after recording or playback ends.
		mRoundProgressBar.setLastProgress(lastProgress);//进度条停在上次结束的位置
		mRoundProgressBar.setPlaying(false);
		afterTime=System.currentTimeMillis();
		mHandler.removeCallbacks(mPollTask);
	}
	private void prepareData(boolean flag) {
		if(flag){
			mRoundProgressBar.setPlaying(true);
			// Each playback counts again from 0 up to lastProgress.
			currentProgress=0;
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
			MusicUtil.getInstance().playMusic(mToggleView, fileName, new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					MusicUtil.getInstance().getMediaPlayer().start();
				}
				
			}, new MusicUtil.OnPlayCompletedListener() {
				
				@Override
				public void onPlayCompleted() {
					// Playback completion only switches the icon to play.
					setToggleBUttonState(false);
				}
			});
		}else{
			MusicUtil.getInstance().stopMusic();
			stopProgress();
		}
		
	}
	

	public void setToggleBUttonState(boolean isPlaying) {
		int btnId = isPlaying ? R.mipmap.img_pause : R.mipmap.img_play;
		mToggleView.setBackgroundResource(btnId);
	}

}
