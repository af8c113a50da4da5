/*
 * Singleton crash logger chained into the default uncaught-exception handler. init records the
 * handler already installed and puts this one in its place. On a crash, uncaughtException appends
 * the thread name and stack trace to the crash log file, then passes the same thread and exception
 * to the recorded handler.
 */
package com.obtazo.tuneitupcommon.log;

import android.content.Context;

import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Process-wide uncaught-exception handler. It writes the crash to a crash log file, then hands
 * the exception on to the handler that was installed before.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ErrorReporter sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mPreviousHandler;

    public static ErrorReporter getInstance() {
        if (sInstance == null) {
            synchronized (ErrorReporter.class) {
                if (sInstance == null) {
                    sInstance = new ErrorReporter();
                }
            }
        }
        return sInstance;
    }

    private ErrorReporter() {
    }

    public void init(Context context) {
        // Keeps the application context, not the caller's.
        mContext = context.getApplicationContext();
        mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Append mode keeps earlier crashes in the same file.
            PrintWriter writer = new PrintWriter(new FileWriter(LoggerManager.getCrashLogPath(mContext), true));
            writer.println("Thread : " + thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(thread, ex);
        }
    }
}
