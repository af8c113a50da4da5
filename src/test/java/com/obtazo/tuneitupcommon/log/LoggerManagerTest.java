package com.obtazo.tuneitupcommon.log;

import android.net.Uri;

import com.obtazo.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoggerManagerTest {

    /** The export (feedback mail attachment) is a zip of every log file, without an older export. */
    @Test
    public void exportZipHoldsTheLogFiles() throws Exception {
        LoggerManager.getLoggerInstance(getClass(), TestHost.app()).info("marker line 42");

        assertNotNull(LoggerManager.exportLogToZipFile());
        Uri uri = LoggerManager.exportLogToZipFile();
        assertNotNull(uri);
        Map<String, String> zip = read(new File(uri.getPath()));

        assertFalse(zip.containsKey("log.zip"));
        int logFiles = 0;
        String debug = "";
        for (File f : LoggerManager.GetLogFiles(TestHost.app())) {
            if (f.getName().equals("log.zip")) {
                continue;
            }
            logFiles++;
            assertTrue(f.getName(), zip.containsKey(f.getName()));
            if (f.getName().endsWith("_debug.txt")) {
                debug += zip.get(f.getName());
            }
        }
        assertEquals(logFiles, zip.size());
        assertTrue(debug.contains("marker line 42"));
        assertTrue(zip.get("deviceInfo_v1.txt").contains("PackageName : " + TestHost.app().getPackageName()));
    }

    /** At each start, log files older than seven days go; newer ones and unnamed files stay. */
    @Test
    public void clearCacheFileDropsOnlyOldLogs() throws Exception {
        File recent = new File(LoggerManager.getTempLogPath(TestHost.app()));
        File folder = recent.getParentFile();
        folder.mkdirs();
        File old = new File(folder, "20000101000000_debug.txt");
        File other = new File(folder, "notes.txt");
        assertTrue(old.createNewFile() && other.createNewFile() && recent.createNewFile());

        LoggerManager.ClearCacheFile(TestHost.app());

        assertFalse(old.exists());
        assertTrue(other.exists());
        assertTrue(recent.exists());
    }

    private static Map<String, String> read(File file) throws Exception {
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                entries.put(entry.getName(), new String(readAll(in), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
