/*
 * Runs the app scan off the caller's thread. getAppsInfo queues a job on a single-thread executor;
 * that job lists the installed packages, hands them to an AppInfoTask on a ForkJoinPool and blocks
 * on the result before calling the listener on the executor thread. Because the executor has one
 * thread, overlapping calls run one after another. After shutdown stops both pools, the executor
 * rejects further getAppsInfo calls.
 */
package com.obtazo.deletetraces.model;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;

public class AppInfoManager {
    ForkJoinPool forkJoinPool = new ForkJoinPool();

    private Context context;

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public AppInfoManager(Context context){
        this.context= context;
    }

    public interface OnAppInfoCompleted{
        void onCompleted(List<AppInfo> appInfoList);
    }

    public void getAppsInfo(final List<PackageInfo> list, final OnAppInfoCompleted listener, final int size) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The list parameter is not read; the packages come fresh from PackageManager, and
                // size is passed on to AppInfoTask as either the megabyte limit or NOT_SCAN_SIZE.
                List<PackageInfo> appsWithVersion = context.getPackageManager()
                        .getInstalledPackages(0);
                AppInfoTask recursiveTask = new AppInfoTask(context, appsWithVersion,size);
                Future<List<AppInfo>> future = forkJoinPool.submit(recursiveTask);
                try {
                    // With a null listener the task is still submitted but its result is never
                    // awaited; on failure the stack trace is printed and the listener gets an
                    // empty list, so its caller is not left waiting.
                    if(listener!=null){
                        listener.onCompleted(future.get());
                    }

                } catch (ExecutionException e) {
                    e.printStackTrace();
                    listener.onCompleted(new ArrayList<AppInfo>());
                } catch (InterruptedException e) {
                    // On an interrupt the stack trace is printed and the listener is not called.
                    e.printStackTrace();
                }
            }
        });

    }

    public void shutdown(){
        forkJoinPool.shutdown();
        executor.shutdown();
    }


}
