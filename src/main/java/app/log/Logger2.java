/*
 * Defines log sinks that report enablement and free space and accept messages.
 */
package app.log;

public interface Logger2 {

	boolean isEnabled();

	long getFreeSpace();

	/** 打印log,在那个线程写入log是不定的 */
	void log(int level, String tag, String content);
}
