/*
 * Decides whether to trigger a user tip; every path returns success. It stops early when the
 * shared holder has pending items or when less than five hours have passed since first open. When
 * home has not been viewed for three days it runs one task on the primary executor. The tip task
 * is posted only during hours 7 to 22 and only while the tip is allowed; otherwise UserTipClosed
 * is logged.
 */
package com.dalmelin.notepad.job.usertip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.PostedRunnable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.init.TaskRunnable;

import com.bumptech.glide.AppHelpers;
import com.dalmelin.notepad.NotepadApplication;

import adcache.AdCacheManager;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;
import core.WorkResult;

import java.util.Calendar;

import config.ConfigManager;

import app.bitmap.TaggedHolder;

/**
 *  用户展示整体逻辑 worker
 *
 */
public class UserTipWorker extends Worker {

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread rather than the
     * worker thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final WorkResult doWork() {
        AnalyticsLogger.logEvent("UserTipDoWork");
        if (!AdCacheManager.getHolder().getPendingItems().isEmpty()) {
            //如果 待处理的任务已经存在了，直接返回
            return WorkResult.success();
        }

        //checkFirstOpenTime
        final long current = System.currentTimeMillis();
        long firstOpenTime = AppHelpers.getFirstOpenTime(NotepadApplication.instance);

        //首次启动 没到5个小时间隔
        final boolean firstShowTime = current - firstOpenTime < 18000000L;
        if (firstShowTime) {
            return WorkResult.success();
        }

        long homeTime = PrefsHelper.getLong(0, "PREF_FILE_HOME", "PREF_KEY_HOME_LAST_VIEWED_TIME");
        // 259200000 ms is 72 hours, i.e. 3 days.
        final boolean between3DayRule = current - homeTime >= 259200000L;
        if (between3DayRule) {
            //首页没有被访问时间 过去了3天
            TaggedHolder.executeOnPrimary(new TaskRunnable(7));
        }

        final ConfigManager configManager = ConfigManager.getInstance();
        final boolean userTipSwitchEnabled = configManager.isEnabled("UserTipSwitch");
        final boolean userTipSwitch = PrefsHelper.getBoolean("User_Tip", "user_tip_switch", true);

        // The tip is allowed when the remote switch is off, whatever the local pref says, or when
        // the local pref is on (default true).
        if (!userTipSwitchEnabled || userTipSwitch) {
            final Calendar calendar = Calendar.getInstance();
            final int c = calendar.get(Calendar.HOUR_OF_DAY);

            // Only hours 7 to 22 qualify: 23:30 gives 23 and 6:59 gives 6, so both are skipped.
            final boolean inFreeTime = !(c <= 6 || c >= 23);

            if (inFreeTime) {
                TaggedHolder.executeOnPrimary(new PostedRunnable(this, 28));
            }

            return WorkResult.success();
        } else {
            AnalyticsLogger.logEvent("UserTipClosed");
            return WorkResult.success();
        }
    }

    public UserTipWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

}
