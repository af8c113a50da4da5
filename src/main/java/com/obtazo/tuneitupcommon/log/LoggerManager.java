/*
 * Sets up log4j file logging under the app's cache folder and manages the files written there.
 * getLoggerInstance configures a file appender on its first successful call, which creates a fresh
 * timestamp-named debug log plus a one-time device info file; the same folder holds the crash and
 * temp files whose paths are handed out here. ClearCacheFile deletes logs older than
 * SDCARD_LOG_FILE_SAVE_DAYS by parsing the timestamp prefix of their names. GetLogContent
 * concatenates file contents for display, and exportLogToZipFile packs the folder's entries into
 * log.zip.
 */
package com.obtazo.tuneitupcommon.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.ZipUtils;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LoggerManager {

	private static final String deviceFileName = "deviceInfo_v1.txt";
	private static final String logFileName = "_debug.txt";
	private static final String crashLogFileName = "_crash.txt";
	private static final String tempLogFileName = "_temp.txt";
	private static final String logFolderName = "log";

	/**
	 * Prefixes every log file name with a 14-character local timestamp. ClearCacheFile parses that
	 * prefix back and ignores the suffix, so both have to use this one pattern.
	 */
	private static SimpleDateFormat logfileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
	
	/**
	 * ClearCacheFile deletes log files whose name timestamp is more than this many days old.
	 */
	private static int SDCARD_LOG_FILE_SAVE_DAYS = 7;
	
	private static Logger logger;

	public static Logger getLoggerInstance(Class clazz, Context context) {
		// The logger is created once and then shared: the class passed on the first successful
		// call names it for all later callers. A failed initLog leaves it null, so this call
		// returns null and the next call retries.
		if (logger == null) {
			if (initLog(context)) {
				logger = Logger.getLogger(clazz);
			}
		}
		return logger;
	}
	
	private static File GetCacheFolder(Context context){
	    // Prefers external cache storage and falls back to internal cache when that is
	    // unavailable; callers still check the result for null.
	    File cacheFolder = context.getExternalCacheDir();
	    if ( null == cacheFolder ){
	        cacheFolder = context.getCacheDir();

        }
	    return cacheFolder;
    }

	private static String GetLogFolder(Context context){
		File folder = GetCacheFolder(context);
		if ( folder == null ){
			return "";
		}
		return folder + File.separator + logFolderName + File.separator;
	}
	
	private static boolean initLog(Context context) {
		LogConfigurator logConfigurator = new LogConfigurator();
		File cacheDir = GetCacheFolder(context);
		if ( cacheDir == null ){
			return false;
		}
		String cacheFolder = cacheDir.getAbsolutePath();
		// create the cache folder if it is missing
		File cacheFile = new File(cacheFolder);
		if (cacheFile.exists() == false) {
			cacheFile.mkdir();
		}
			
		String logFolder = cacheFolder + File.separator + logFolderName + File.separator; 

		File file = new File(logFolder);
		if (file.exists() == false) {
			file.mkdir();
		}
		
		// Each initialization picks a file named after the current second rather than reusing an
		// older log.
		String logPath = getLogPath(context);
		
		File logFile = new File(logPath);
		if (logFile.exists() == false) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			logConfigurator.setUseFileAppender(true);
			logConfigurator.setFileName(logFile.getAbsolutePath());
			logConfigurator.setFilePattern("%d %-5p (%c:%L) %m%n");
			logConfigurator.setRootLevel(Level.DEBUG);
			// 5242880 bytes is 5 MiB (5 × 1024 × 1024), the maximum file size handed to the
			// appender.
			logConfigurator.setMaxFileSize(5242880);
			// Flushing after each event keeps the file complete if the process dies, at some cost
			// in write speed.
			logConfigurator.setImmediateFlush(true);
			logConfigurator.configure();

			// This call sits inside the try, so any exception WriteDeviceInfo lets escape makes
			// initLog return false and leaves the logger unset.
			WriteDeviceInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	private static String getLogPath(Context context){
		Date now = new Date(System.currentTimeMillis());
		String fileName = logfileNameFormat.format(now);
		return  GetLogFolder(context) + fileName
				+ logFileName;
	}

	public static String getCrashLogPath(Context context){
		Date now = new Date(System.currentTimeMillis());
		String fileName = logfileNameFormat.format(now);
		return  GetLogFolder(context) + fileName
				+ crashLogFileName;
	}

	public static String getTempLogPath(Context context){
		Date now = new Date(System.currentTimeMillis());
		String fileName = logfileNameFormat.format(now);
		return  GetLogFolder(context) + fileName
				+ tempLogFileName;
	}

	/**
	 * Builds one line per stack frame as class.method, two spaces, the line number and the word
	 * line, with CRLF endings; the exception message and cause are not included.
	 */
	public static String getExceptionMessage(Exception e) {
		StackTraceElement[] trace = e.getStackTrace();
		String msg = "";
		for (int i = 0; i < trace.length; i++) {
			msg += trace[i].getClassName() + "."
					+ trace[i].getMethodName() + "  "
					+ trace[i].getLineNumber() + "line\r\n";
		}
		return msg;
	}
	
	/**
	 * 每次调用时清理过期的日志
	 */
	public static void ClearCacheFile(Context context) {
		Date limitDate = getDateBefore();
		String folderString = GetLogFolder(context);
		if ( folderString.length() == 0 ){
			return;
		}
		File folder = new File(folderString);
		if (!folder.exists()) {
			return;
		}
		File[] files = folder.listFiles();
		for (int i = 0; i < files.length; i++) {
			String fileName = files[i].getName();
			// The device info file is kept because its name carries no timestamp and
			// WriteDeviceInfo writes it only once.
			if (fileName.equalsIgnoreCase(deviceFileName)) {
				continue;
			}
			Date date = null;
			try {
				// parse(String) reads only the leading yyyyMMddHHmmss and ignores the suffix.
				// Names without that prefix, such as log.zip, throw and are kept.
				date = logfileNameFormat.parse(fileName);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date != null && date.before(limitDate)) {
				files[i].delete();
			}
		}
	}
	
	private static Date getDateBefore() {
		Date d = new Date();
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		// The lenient Calendar resolves a DATE below 1 into the previous month, keeping the time
		// of day. For example, day 3 of a month that follows a 28-day month, minus 7, gives day
		// -4, which resolves to day 24 of that earlier month.
		now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
		return now.getTime();
	}

	static final int defaultLogContentLines = 1000; 
	public static String GetLogContent(int maxLength, Context context){
		StringBuilder sb = new StringBuilder();
		int maxline = maxLength;
		// Zero selects the default of 1000 lines. The count is shared across all files, not kept
		// per file.
		if ( maxline == 0 ){
			maxline = defaultLogContentLines;
		}
		int lineCount = 0;
		File[] cacheFiles = GetLogFiles(context);
		if ( cacheFiles == null ){
			return sb.toString();
		}
		boolean hasMore = false;
		for ( int i = 0; i < cacheFiles.length; i++ ){
			File file = cacheFiles[i];
			sb.append("\n Log File:" + file.getAbsolutePath());
			sb.append("\r\n----------------------------------------------\u003e\n\n");
			// The do/while(false) lets an unreadable file break out early while the closing marker
			// below is still written.
			do{
				if ( ! file.canRead() ){
					break;
				}
				try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
					String currentLine;
					while ((currentLine = reader.readLine()) != null) {
						sb.append(currentLine);
						// Each source line is followed by a blank line in the output.
						sb.append("\n");
						sb.append("\n");
						lineCount += 1;
						if ( lineCount > maxline ){
							sb.append("\nmore .....\n");
							hasMore = true;
							break;
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} while(false);
			sb.append("<----------------------------------------------\n");
			if ( hasMore ){
				sb.append("\n more .....\n");
				break;
			}
		}
		return sb.toString();
	}

	public static File[] GetLogFiles(Context context ){
		String logFolder = GetLogFolder(context);
		File dir = new File(logFolder);
		if ( dir.exists() == false ){
			return null;
		}
		return dir.listFiles();
	}

	static void WriteDeviceInfo(Context context){
		String path = GetLogFolder(context) + deviceFileName;
		File file = new File(path);
		// Device info is never refreshed while this file exists, and ClearCacheFile skips it.
		if ( file.exists() ){
			return ;
		}
		String content = GetDeviceInfo(context);
		try (RandomAccessFile fos = new RandomAccessFile(file, "rw")) {
			fos.write(content.getBytes());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}catch (IOException e1) {
			e1.printStackTrace();
			// A partly written file would stop every later rewrite.
			file.delete();
		}
	}

	static String GetDeviceInfo(Context context){
		StringBuilder sb = new StringBuilder();
		PackageInfo pk = getPackageInfo(context);
		if ( pk != null ){
			sb.append("Version : " + pk.versionName);
			sb.append("\nPackageName : " + pk.packageName);
		}
		sb.append("\nMODEL : " + android.os.Build.MODEL);
		sb.append("\nAndroidVersion : " + android.os.Build.VERSION.RELEASE);
		sb.append("\nBOARD : " + android.os.Build.BOARD);
		sb.append("\nBrand : " + android.os.Build.BRAND);
		sb.append("\nDevice : " + android.os.Build.DEVICE);
		sb.append("\nDisplay : " + android.os.Build.DISPLAY);
		sb.append("\nFingerPrint : " + android.os.Build.FINGERPRINT);
		sb.append("\nID : " + android.os.Build.ID);
		sb.append("\nProduct : " + android.os.Build.PRODUCT);
		sb.append("\nTags : " + android.os.Build.TAGS);
		sb.append("\nTime : " + android.os.Build.TIME);
		sb.append("\nType : " + android.os.Build.TYPE);
		sb.append("\nUser : " + android.os.Build.USER);
		sb.append("\n \n \n ");
		return sb.toString();
	}

	public static  PackageInfo getPackageInfo(Context context){
		PackageInfo pk = null;
		PackageManager pm = context.getPackageManager();
		try {
			// Flag 0 requests no extra sections. NameNotFoundException is only logged and yields
			// null, which GetDeviceInfo checks.
			pk = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pk;
	}
	public static Uri exportLogToZipFile(){
		Uri uri = null;
		try {
			String fileName = GetLogFolder(BaseApplication.getInstance().getApplicationContext()) + "/log.zip";
			File zipFile = new File(fileName);
			// The old archive is removed before the folder is listed, so it is not zipped into the
			// new one.
			if (zipFile.exists()) {
				zipFile.delete();
			}
			File[] files = GetLogFiles(BaseApplication.getInstance().getApplicationContext());
			if ( files != null && files.length > 0 ) {
				ZipUtils.zipFiles(files, new File(fileName));
				// A Uri is returned only if ZipUtils actually produced the file; any exception
				// yields null.
				if (zipFile.exists()) {
					uri = Uri.fromFile(new File(fileName));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}
	
}
