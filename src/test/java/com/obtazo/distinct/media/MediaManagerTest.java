/*
 * Checks MediaManager's grouping of equal photos and videos without any screen. Files are written
 * to external storage, a preparation is started with a progress callback, and results are read
 * once it reports 100. Only the media store is registered before each test. Preparations run one
 * after another, and a cancel followed by a new run must rescan the files present then.
 */
package com.obtazo.distinct.media;

import com.obtazo.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {
    private final MediaManager manager = MediaManager.Companion.getInstance();

    @Before
    public void mediaStore() {
        TestHost.registerMediaStore();
    }

    /** Two equal photos and a different one of the same size give one group; two equal videos likewise. */
    @Test
    public void equalPhotosAndVideosFormOneGroupEach() throws Exception {
        // photo-1 and photo-2 are both seven bytes, so c.jpg matches the pair in size yet stays
        // out: grouping looks past file size.
        write("DCIM/Camera/a.jpg", "photo-1");
        write("Pictures/b.jpg", "photo-1");
        write("DCIM/Camera/c.jpg", "photo-2");
        write("Movies/v1.mp4", "video-1");
        // The equal videos sit in different folders, Movies and DCIM/Camera, and still form one
        // group.
        write("DCIM/Camera/v2.mp4", "video-1");

        await(manager::prepareImageDuplicateFiles);
        await(manager::prepareVideoDuplicateFiles);

        assertEquals(1, manager.getImageDuplicateCount());
        // Compared as sets of names, so the order within a group does not matter.
        assertEquals(Set.of("a.jpg", "b.jpg"), names(manager.getImageDuplicateFiles().get(0)));
        assertEquals(1, manager.getVideoDuplicateCount());
        assertEquals(Set.of("v1.mp4", "v2.mp4"), names(manager.getVideoDuplicateFiles().get(0)));
    }

    /** Leaving the hub cancels the manager; a later run, with one copy deleted, finds no group. */
    @Test
    public void afterCancelARerunSeesOnlyThePresentFiles() throws Exception {
        write("DCIM/a.jpg", "photo-1");
        File b = write("DCIM/b.jpg", "photo-1");
        await(manager::prepareImageDuplicateFiles);
        assertEquals(1, manager.getImageDuplicateCount());

        manager.cancel();
        // Deleting b.jpg leaves a.jpg alone, so the rerun has nothing to pair it with.
        assertTrue(b.delete());
        await(manager::prepareImageDuplicateFiles);

        assertEquals(0, manager.getImageDuplicateCount());
    }

    private static Set<String> names(List<File> group) {
        Set<String> names = new TreeSet<>();
        group.forEach(f -> names.add(f.getName()));
        return names;
    }

    /** Starts a preparation and waits (bounded) until it reports 100. */
    private static void await(Consumer<Function1<Integer, Unit>> prepare) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The callback may run off the test thread; the latch hands over the 100, and earlier
        // progress values are ignored.
        prepare.accept(p -> {
            if (p == 100) {
                done.countDown();
            }
            // A Kotlin Function1 returning Unit must return Unit.INSTANCE when written in Java.
            return Unit.INSTANCE;
        });
        // Ten seconds bounds the wait, so a preparation that never reaches 100 fails with this
        // message.
        assertTrue("preparation did not finish", done.await(10, TimeUnit.SECONDS));
    }
}
