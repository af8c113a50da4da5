package com.obtazo.tuneitupcommon.log;

import com.obtazo.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    /** A crash on any thread lands in the crash log, then reaches the handler that was there before. */
    @Test
    public void crashIsWrittenToCrashLogAndHandedOn() throws Exception {
        assertSame(ErrorReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        ErrorReporter.getInstance().init(TestHost.app());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker-1");
        worker.start();
        worker.join(5000);

        assertEquals(1, handedOn.size());
        assertEquals("boom in worker", handedOn.get(0).getMessage());
        String crash = null;
        for (File f : LoggerManager.GetLogFiles(TestHost.app())) {
            if (f.getName().endsWith("_crash.txt")) {
                crash = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        assertTrue(crash, crash.contains("Thread : worker-1"));
        assertTrue(crash, crash.contains("IllegalStateException: boom in worker"));
    }
}
