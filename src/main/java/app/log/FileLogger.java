/*
 * Writes log text to numbered, size-limited files in the app's external "logs" directory on a
 * background HandlerThread. log posts each message to a LogHandler bound to that thread;
 * handleMessage picks the file through getLogFile and appends the text with a new FileWriter.
 * Messages are handled one at a time in posting order, so writes from one logger never overlap.
 */
package app.log;

import app.util.FileUtils;
import app.util.LogUtils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brimemex.dls.marble.MyApplication;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger implements Logger2 {

	/**
	 * 500 KiB; the newest file keeps receiving entries until its length reaches this.
	 */
	public static final int            MAX_FILE_SIZE  = 500 * 1024;
	public static final String LOG_DIR        =
			MyApplication.getContext().getExternalFilesDir("logs").getAbsolutePath();
	public static final String LOG_FILE_PREFIX         = "allHistoryLog";
	public              Handler         handler        = null;

	/**
	 * Each instance starts its own thread, named after the log directory.
	 */
	public FileLogger() {
		String logName = LOG_DIR;
		HandlerThread thread = new HandlerThread("Loger:" + logName);
		thread.start();
		handler = new LogHandler(thread.getLooper(), logName, MAX_FILE_SIZE);
	}


	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public long getFreeSpace() {
		long freeSpace = new File(LOG_DIR).getFreeSpace();
		return freeSpace < 0 ? 0 : freeSpace;
	}

	@Override
	public void log(int level, String tag, String content) {
		// The level goes into msg.what and the content into msg.obj; the tag is not written.
		handler.sendMessage(handler.obtainMessage(level, content));
	}


	public static class LogHandler extends Handler {

		/** log文件所在的目录 */
		@NonNull
		public final String logDir;
		/** log文件最大大小 */
		public final int maxFileSize;

		public LogHandler(@NonNull Looper looper, @NonNull String logDir, int maxFileSize) {
			super(looper);
			this.logDir = logDir;
			this.maxFileSize = maxFileSize;
		}

		/** Returns the last existing log file while it is below the size limit, else the next free one. */
		public final File getLogFile(@NonNull String logDir, @NonNull String logFilePrefex) {
			if (TextUtils.isEmpty(logDir) || TextUtils.isEmpty(logFilePrefex)) {
				return null;
			}

			File dir = new File(logDir);
			if (!dir.exists()) {
				// Creates the directory on first use so the new file can be opened.
				dir.mkdirs();
			}
			File trueFile = null;
			int id = 0;
			String fileName = String.format("%s_%s.txt", logFilePrefex, id);
			File file = new File(dir, fileName);
			// Stops at the first missing index, so trueFile is the one before it; for example,
			// with allHistoryLog_0.txt and _1.txt present, _1 is reused while under the size
			// limit, otherwise _2.txt is returned.
			while (file.exists()) {
				trueFile = file;
				id += 1;
				fileName = String.format("%s_%s.txt", logFilePrefex, id);
				file = new File(dir, fileName);
			}
			if (trueFile != null) {
				if (trueFile.length() < maxFileSize) {
					file = trueFile;
				}
			}
			return file;
		}

		public final void writeLog(@NonNull FileWriter logWriter, @NonNull String log)
				throws IOException {
			if (logWriter == null || TextUtils.isEmpty(log)) {
				return;
			}
			LogUtils.debug("20180412", "文件里写了：" + log);
			logWriter.append(log);
		}

		@Override
		public void handleMessage(@NonNull Message msg) {
			String logContent = (String) msg.obj;
			File logFile = getLogFile(logDir, LOG_FILE_PREFIX);
			FileWriter logWriter = null;
			try {
				// Append mode keeps earlier entries, and the file is created if absent.
				logWriter = new FileWriter(logFile, true);
				writeLog(logWriter, logContent);
				logWriter.flush();
				logWriter.close();
			} catch (IOException e) {
				// Closes the writer after a failed write; that message is dropped.
				if (logWriter != null) {
					try {
						logWriter.flush();
						logWriter.close();
					} catch (IOException e1) {
						// ignore
					}
				}
			}
		}
	}

}
