/*
 * Provides one lazily created, shared pair of executors: a thread pool for background work and a
 * Handler bound to the main Looper for UI work. The static runOnMainThread and runOnBackground
 * helpers both go through getInstance, so the first call to either one builds both the pool and
 * the handler.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述：常用线程工具类
 */

public class AppExecutors{

    // For the singleton

    public static volatile AppExecutors INSTANCE= null;

    public ExecutorService executor = null; // 非 UI 线程
    public Handler mainHandler = null;  // UI 线程


    public AppExecutors(){
        // 任务队列
        BlockingQueue<Runnable> waitQueue = new LinkedBlockingQueue<>();
        // 线程池参数
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // One core thread per available processor, e.g. 4 on a four-core device. Core threads are
        // kept even when they are idle.
        int corePoolSize = cpuCount;
        // Threads beyond the core count start only when the queue refuses a task. Those extra
        // threads end after keepAliveTime seconds without work.
        int maxPoolSize = 2 * cpuCount;
        long keepAliveTime = 1; // 1s
        // AbortPolicy makes execute throw RejectedExecutionException when the pool refuses a task,
        // so runOnBackground passes that exception to its caller.
        RejectedExecutionHandler rejectedExecutionHandler = new ThreadPoolExecutor.AbortPolicy(); // 任务直接抛弃，抛异常

        // 初始化线程池
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS,
                waitQueue, rejectedExecutionHandler);

        // 包主线程handler
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static AppExecutors getInstance(){
        // Double-checked locking: the unlocked check skips the lock once the instance exists.
        // Because INSTANCE is volatile, a thread that sees a non-null value also sees a fully
        // built object.
        if (INSTANCE == null){
            synchronized (AppExecutors.class){
                if (INSTANCE == null){
                    INSTANCE = new AppExecutors();
                }
            }
        }
        return INSTANCE;
    }

    public static void runOnMainThread(Runnable runnable){
        getInstance().mainHandler.post(runnable);
    }

    public static void runOnBackground(Runnable runnable){
        getInstance().executor.execute(runnable);
    }
}
