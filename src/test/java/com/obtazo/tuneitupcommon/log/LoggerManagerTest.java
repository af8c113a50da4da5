/*
 * Checks the logging that BaseApplication.initLog4J sets up. An uncaught exception on a worker
 * thread is written to a *_crash.txt log and then handed to the earlier handler, and the export
 * zip holds every log file except log.zip. Before each test, the static LoggerManager.logger is
 * cleared by reflection and logging is set up again.
 */
package com.obtazo.tuneitupcommon.log;

import com.obtazo.TestHost;
import com.obtazo.tuneitupcommon.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoggerManagerTest {

    /** Each app start is a new process on a device; here the static logger outlives its test. */
    @Before
    public void freshLoggerProcess() throws Exception {
        Field logger = LoggerManager.class.getDeclaredField("logger");
        logger.setAccessible(true);
        logger.set(null, null);
        ((BaseApplication) TestHost.app()).initLog4J();
    }

    /** A crash on any thread lands in the crash log, then reaches the handler there before. */
    @Test
    public void crashIsWrittenToCrashLogAndHandedOn() throws Exception {
        // Start-up installs ErrorReporter as the default handler. It is then replaced by a
        // recording lambda, and ErrorReporter.init runs again so that the lambda becomes the
        // handler it passes crashes on to.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        ErrorReporter.getInstance().init(TestHost.app());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker-1");
        worker.start();
        // join waits at most 5 s for the worker to die through the handler chain before the
        // assertions read what it left.
        worker.join(5000);

        assertEquals("boom in worker", handedOn.get(0).getMessage());
        // All *_crash.txt files are read and joined, so the check does not depend on which file
        // received the crash.
        String crash = "";
        for (File f : LoggerManager.GetLogFiles(TestHost.app())) {
            if (f.getName().endsWith("_crash.txt")) {
                crash += new String(Files.readAllBytes(f.toPath()));
            }
        }
        assertTrue(crash, crash.contains("Thread : worker-1"));
        assertTrue(crash, crash.contains("IllegalStateException: boom in worker"));
    }

    /** The export (feedback attachment) zips every log file, but not an older export. */
    @Test
    public void exportZipHoldsTheLogFiles() throws Exception {
        LoggerManager.getLoggerInstance(getClass(), TestHost.app()).info("marker line 42");
        // The first export is only checked for non-null. The zip opened below comes from a second
        // call, so an export made after another export must not contain the earlier log.zip.
        assertNotNull(LoggerManager.exportLogToZipFile());
        Map<String, String> zip = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(
                LoggerManager.exportLogToZipFile().getPath()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                zip.put(e.getName(), new String(in.readAllBytes()));
            }
        }
        File[] files = LoggerManager.GetLogFiles(TestHost.app());
        // GetLogFiles also lists log.zip, which is not inside the zip, hence one entry fewer than
        // the files.
        assertEquals(files.length - 1, zip.size());
        String debug = "";
        for (File f : files) {
            assertTrue(f.getName(), f.getName().equals("log.zip") || zip.containsKey(f.getName()));
            debug += f.getName().endsWith("_debug.txt") ? zip.get(f.getName()) : "";
        }
        assertTrue(debug.contains("marker line 42"));
        assertTrue(zip.get("deviceInfo_v1.txt").contains("PackageName : com.obtazo.tuneitup2"));
    }
}
