/*
 * Splash screen. It hides the top bar, loads the welcome image, then hands over to MainActivity
 * after about three seconds. A java.util.Timer started in initView ticks on a background thread.
 * The timer and its counter are shared by the task and onDestroy, which cancels the timer so
 * leaving early stops further ticks.
 */
package com.syroro.app.ui;

import android.widget.ImageView;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.utils.ImageLoadUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.welcome_img)
    ImageView mWelcomeImg;
    /**
     * A cancelled Timer rejects new schedules, so each instance schedules exactly once, in
     * initView.
     */
    private Timer timer = new Timer();
    private int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        setTopbarIsShow(false);
        // The first run is at 0 ms and then one runs every 1000 ms, so count reaches 1, 2, 3 and 4
        // at 0, 1, 2 and 3 seconds.
        timer.schedule(new MyTimerTask(), 0, 1 * 1000);
    }


    @Override
    public void initData() {
        super.initData();
        ImageLoadUtils.getInstance().setImageFromNet(this, mWelcomeImg, R.mipmap.welcome_new);

    }


    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }


    // Ticks once a second; on the fourth tick opens the main screen and closes this one
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            count++;
            if (count == 4) {
                // This runs on the Timer's own thread, not on the UI thread.
                UIHelper.openMainActivity(WelcomeActivity.this);
                // Cancelling here stops further ticks, so count never goes past 4 and MainActivity
                // is started only once.
                timer.cancel();
                finish();

            }
        }
    }
}
