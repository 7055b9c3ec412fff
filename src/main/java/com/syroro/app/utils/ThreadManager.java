/*
 * Lazily builds one shared thread pool for short background jobs.
 */
package com.syroro.app.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 类名称：ThreadManager
 *
 * @desc <p>描述： 线程池管理，短任务（读缓存、整理数据）用 ShortPool</p>
 */
public class ThreadManager {

    private static ThreadPoolExecutor mShortPool;

    public static synchronized ThreadPoolExecutor getShortPool() {
        if (mShortPool == null) {
            // With core and maximum both set to 3 and an unbounded queue, at most three tasks run
            // at once, and any extra tasks wait in the queue instead of being rejected.
            mShortPool = new ThreadPoolExecutor(3, 3, 5L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // 空闲时线程可退出
            mShortPool.allowCoreThreadTimeOut(true);
        }
        return mShortPool;
    }
}
