package com.sylator.sdk_log_collection;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

/**
 * Collects the SDK's error lines in memory (the newest MAX_LINES of them) until LogCommand
 * uploads them to the server and clears the collection.
 */
public enum SdkLogCollectionSingleton {

	getInstance;

	private static final int MAX_LINES = 200;

	private final ArrayDeque<String> lines = new ArrayDeque<>();
	/**
	 * SimpleDateFormat is not thread-safe, so it is only used inside synchronized recordLog.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	/**
	 * Appends one line "time tag.method: message"; the oldest line goes when the buffer is full.
	 */
	public synchronized void recordLog(String tag, String method, String message) {
		if (lines.size() == MAX_LINES) {
			lines.removeFirst();
		}
		lines.addLast(dateFormat.format(new Date()) + " " + tag + "." + method + ": " + message);
	}

	/**
	 * @return the collected lines, one per line, oldest first ("" when nothing was collected)
	 */
	public synchronized String getCollectedLog() {
		StringBuilder log = new StringBuilder();
		for (String line : lines) {
			log.append(line).append('\n');
		}
		return log.toString();
	}

	public synchronized void clear() {
		lines.clear();
	}
}
