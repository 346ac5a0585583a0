/*
 * Sends each message to logcat through Log.println, using the level as priority; free space is
 * reported as 0.
 */
package app.log;

import android.util.Log;

public class LogcatLogger implements Logger2 {

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public long getFreeSpace() {
		return 0L;
	}

	@Override
	public void log(int level, String tag, String content) {
		Log.println(level, tag, content);
	}
}
