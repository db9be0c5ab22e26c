package com.velririo.hiveview.pictureviewer;

/**
 * A simple interface describing logging methods, so that a custom logger
 * can be plugged in.
 */
public interface Logger {

	/**
	 * Send a debug log message.
	 * @param tag tag
	 * @param msg msg
	 */
	int d(String tag, String msg);

	/**
	 * Send a debug log message and log the exception.
	 * @param tag tag
	 * @param msg msg
	 * @param tr tr
	 */
	int d(String tag, String msg, Throwable tr);

	/**
	 * Send an error log message.
	 * @param tag tag
	 * @param msg msg
	 */
	int e(String tag, String msg);

	/**
	 * Send an error log message and log the exception.
	 * @param tag tag
	 * @param msg msg
	 * @param tr tr
	 */
	int e(String tag, String msg, Throwable tr);

	/**
	 * Send an info log message.
	 * @param tag tag
	 * @param msg msg
	 */
	int i(String tag, String msg);

	/**
	 * Send an info log message and log the exception.
	 * @param tag tag
	 * @param msg msg
	 * @param tr tr
	 */
	int i(String tag, String msg, Throwable tr);

	/**
	 * Send a verbose log message.
	 * @param tag tag
	 * @param msg msg
	 */
	int v(String tag, String msg);

	/**
	 * Send a verbose log message and log the exception.
	 * @param tag tag
	 * @param msg msg
	 * @param tr tr
	 */
	int v(String tag, String msg, Throwable tr);

	/**
	 * Send a warn log message.
	 * @param tag tag
	 * @param msg msg
	 */
	int w(String tag, String msg);

	/**
	 * Send a warn log message and log the exception.
	 * @param tag tag
	 * @param msg msg
	 * @param tr tr
	 */
	int w(String tag, String msg, Throwable tr);

}
