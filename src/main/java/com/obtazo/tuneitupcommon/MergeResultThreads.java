/*
 * Runs a batch of list-producing Callables on a fixed thread pool sized to the processor count and
 * joins their results for a callback. Tasks are queued with submit, then execute starts them all
 * and sets isRunning, after which later submit and execute calls are ignored. A further pool task
 * waits on each Future in submission order and appends every later list to the first one, so the
 * merged result is the first task's own list object.
 */
package com.obtazo.tuneitupcommon;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

public class MergeResultThreads<T extends List> {

    /**
     * execute iterates this queue without draining it, so the submitted tasks stay in it
     * afterwards.
     */
    private final BlockingQueue<Callable<T>> taskQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<Future<T>> futureQueue = new LinkedBlockingQueue<>();
    private CountDownLatch countDownLatch;
    private ExecutorService mExecutor = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors());
    private boolean isRunning = false;
    private OnGetMergedResult onGetMergedResult;

    public MergeResultThreads(OnGetMergedResult onGetMergedResult) {
        this.onGetMergedResult = onGetMergedResult;
    }

    public void submit(Callable task) {
        // A task submitted after execute has started is dropped with no error.
        if(isRunning){
            return;
        }
        taskQueue.add(task);
    }

    public void execute() {
        if(isRunning){
            return;
        }
        isRunning = true;
        countDownLatch = new CountDownLatch(taskQueue.size());
        for (Callable<T> callable : taskQueue) {
            Future<T> future = mExecutor.submit(callable);
            futureQueue.add(future);
        }
        getResult();
        // One batch per instance: the pool finishes the queued work, then its threads end.
        mExecutor.shutdown();
    }


    private void getResult() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                T t = null;
                // Futures are awaited in submission order, so a slow early task holds up the merge
                // even when later ones are done; example: results [a] then [b, c] become [a, b, c]
                // inside the first list.
                for (Future<T> tFuture : futureQueue) {
                    try {
                        T result = tFuture.get();
                        // The first result becomes the container the others are appended to
                        if (t == null) {
                            t = result;
                            continue;
                        }
                        t.addAll(result);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (onGetMergedResult != null) {
                    onGetMergedResult.onFinished(t);
                }
            }
        });
    }

    /**
     * onFinished is called on a pool thread, not on the thread that called execute.
     */
    public interface OnGetMergedResult<T> {
        void onFinished(T t);
    }
}
