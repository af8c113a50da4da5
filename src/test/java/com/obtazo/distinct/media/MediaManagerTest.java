package com.obtazo.distinct.media;

import com.obtazo.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        File a = write("DCIM/Camera/a.jpg", "photo-1");
        File b = write("Pictures/b.jpg", "photo-1");
        write("DCIM/Camera/c.jpg", "photo-2");
        File v1 = write("Movies/v1.mp4", "video-1");
        File v2 = write("DCIM/Camera/v2.mp4", "video-1");

        await(manager::prepareImageDuplicateFiles);
        await(manager::prepareVideoDuplicateFiles);

        assertEquals(1, manager.getImageDuplicateCount());
        assertGroup(manager.getImageDuplicateFiles().get(0), a, b);
        assertEquals(1, manager.getVideoDuplicateCount());
        assertGroup(manager.getVideoDuplicateFiles().get(0), v1, v2);
    }

    private static void assertGroup(List<File> group, File... files) throws IOException {
        HashSet<String> paths = new HashSet<>();
        for (File f : group) {
            paths.add(f.getCanonicalPath());
        }
        HashSet<String> expected = new HashSet<>();
        for (File f : files) {
            expected.add(f.getCanonicalPath());
        }
        assertEquals(expected, paths);
    }

    /** Starts a preparation and waits (bounded) until it reports 100. */
    private static void await(Consumer<Function1<Integer, Unit>> prepare) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        prepare.accept(p -> {
            if (p == 100) {
                done.countDown();
            }
            return Unit.INSTANCE;
        });
        assertTrue("preparation did not finish", done.await(10, TimeUnit.SECONDS));
    }
}
