/*
 * Lazily created singleton around one cached thread pool. getInstance uses double-checked locking
 * on a volatile field, so only one instance is built and every caller shares its pool.
 */
package com.velririo.hiveview.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用共用的后台线程池。
 */
public class ExecutorServiceUtil {

    private static volatile ExecutorServiceUtil instance;

    private final ExecutorService executorService;

    private ExecutorServiceUtil() {
        final AtomicInteger count = new AtomicInteger();
        executorService = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "hiveview-worker-" + count.incrementAndGet());
                // Workers are daemon threads, so they do not keep the JVM alive. They are named
                // hiveview-worker-1, -2 and so on from the shared counter.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ExecutorServiceUtil getInstance() {
        if (instance == null) {
            synchronized (ExecutorServiceUtil.class) {
                if (instance == null) {
                    instance = new ExecutorServiceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The shared pool; threads are made as tasks need them and end after a minute idle.
     */
    public ExecutorService getExecutorService() {
        return executorService;
    }
}
