/*
 * Checks MergeResultThreads. Tasks submitted before execute run in parallel and their lists are
 * joined in submission order, a task that throws is left out, and the worker threads end once the
 * merged list is delivered. The shared callback puts each merged list into a queue, so tests can
 * wait for it with a timeout; poll returns null if nothing arrives.
 */
package com.obtazo.tuneitupcommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The parallel scan's merge, as ApplicationsModel runs its slices through it. */
@RunWith(RobolectricTestRunner.class)
public class MergeResultThreadsTest {
    private final LinkedBlockingQueue<List<String>> merged = new LinkedBlockingQueue<>();
    private final MergeResultThreads<List<String>> threads = new MergeResultThreads<>(
            new MergeResultThreads.OnGetMergedResult<List<String>>() {
                @Override
                public void onFinished(List<String> list) {
                    merged.add(list);
                }
            });

    @Test
    public void listsMergeInSubmissionOrderWhateverFinishesFirst() throws Exception {
        // The first task waits on this latch until the third task counts it down, so the first
        // task cannot finish first. The merge must still place a and b ahead of c, d and e.
        final CountDownLatch lastDone = new CountDownLatch(1);
        threads.submit(() -> {
            lastDone.await(2, TimeUnit.SECONDS);
            return list("a", "b");
        });
        threads.submit(() -> list("c"));
        threads.submit(() -> {
            lastDone.countDown();
            return list("d", "e");
        });
        threads.execute();
        // A task offered after the start is not run.
        threads.submit(() -> list("late"));
        // A second execute must not deliver another merge. The 200 ms poll that expects null
        // checks that only one list ever arrives.
        threads.execute();

        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), merged.poll(5, TimeUnit.SECONDS));
        assertEquals(null, merged.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailedTaskIsLeftOutOfTheMerge() throws Exception {
        // Failed tasks in the first and third places leave c and d, still in their submission
        // order.
        threads.submit(failing());
        threads.submit(() -> list("c"));
        threads.submit(failing());
        threads.submit(() -> list("d"));
        threads.execute();

        assertEquals(Arrays.asList("c", "d"), merged.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void theBatchsThreadsEndWhenItIsDone() throws Exception {
        final LinkedBlockingQueue<Thread> worker = new LinkedBlockingQueue<>();
        threads.submit(() -> {
            worker.add(Thread.currentThread());
            return list("a");
        });
        threads.execute();

        assertEquals(Arrays.asList("a"), merged.poll(5, TimeUnit.SECONDS));
        Thread thread = worker.poll(5, TimeUnit.SECONDS);
        // join waits up to 5 s. The worker being dead afterwards shows that no thread is kept
        // alive once the batch is done.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    private static Callable<List<String>> failing() {
        return () -> {
            throw new IllegalStateException("scan failed");
        };
    }

    private static List<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
