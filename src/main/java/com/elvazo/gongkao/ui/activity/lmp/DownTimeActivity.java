/*
 * Counts elapsed time in whole seconds for activities. startTime creates one Timer whose task
 * starts after one second and then runs every second: it adds 1000 ms unless paused, then passes
 * the total to timeResult on the UI thread, so timeResult still fires each second while paused.
 * pauseTime toggles the pause, resetTime zeroes the count, and stopTime cancels the timer.
 */
package com.elvazo.gongkao.ui.activity.lmp;

import androidx.viewbinding.ViewBinding;

import java.util.Timer;
import java.util.TimerTask;

import ps.center.views.activity.LoadingBaseActivity;

public abstract class DownTimeActivity<T extends ViewBinding> extends LoadingBaseActivity<T> {

    private Timer timer;
    private volatile long time = 0;
    private volatile boolean pause = false;

    protected DownTimeActivity() {

    }

    protected void startTime() {
        // Calling again while a timer exists does nothing; after stopTime a new start continues
        // from the kept time unless resetTime was called first.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!pause) {
                        time += 1000;
                    }
                    runOnUiThread(() -> timeResult(time));
                }
            }, 1000, 1000);
        }
    }

    protected void pauseTime() {
        pause = !pause;
    }

    protected void stopTime() {
        try {
            if (timer != null)
                timer.cancel();
            timer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void resetTime() {
        time = 0;
    }

    protected long getTime() {
        return time;
    }

    /**
     * @param time 时间（毫秒）
     */
    protected abstract void timeResult(long time);
}
