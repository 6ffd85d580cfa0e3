/*
 * One shared instance starts each task on its own thread from a main-thread post. track forwards
 * events to Analytics.
 */
package com.solrenia.seach.util;

import android.os.Handler;
import android.os.Looper;

import analytics.Analytics;
import task.BackgroundTask;
import task.ErrorCallback;
import task.SuccessCallback;

/**
 * Runs a task on a worker thread once the main thread's current work, which attaches the
 * callbacks, is done; the outcome's callback runs on the worker.
 */
public class DelayUtils {
    private static final DelayUtils instance = new DelayUtils();

    public static DelayUtils getInstance() {
        return instance;
    }

    public static void track(String event) {
        Analytics.getInstance().logEvent(event);
    }

    public Job execute(BackgroundTask<?> task) {
        Job job = new Job(task);
        // The post delays the thread start, which gives a main-thread caller time to attach
        // callbacks to the returned job before run reads them.
        new Handler(Looper.getMainLooper()).post(() -> new Thread(job, "delay").start());
        return job;
    }

    public static class Job implements Runnable {
        private final BackgroundTask<?> task;
        private ErrorCallback<Throwable> error;
        private SuccessCallback<Void> success;

        Job(BackgroundTask<?> task) {
            this.task = task;
        }

        public Job doOnError(ErrorCallback<Throwable> callback) {
            error = callback;
            return this;
        }

        public Job doOnSuccess(SuccessCallback<Void> callback) {
            success = callback;
            return this;
        }

        @Override
        public void run() {
            // Any Throwable goes to the error callback and skips success; with no error callback
            // it is dropped.
            try {
                task.run();
            } catch (Throwable e) {
                if (error != null) error.onError(e);
                return;
            }
            // Success carries no value; the task's result is not passed on.
            if (success != null) success.onSuccess(null);
        }
    }
}
