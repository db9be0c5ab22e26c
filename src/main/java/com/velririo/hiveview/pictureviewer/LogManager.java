package com.velririo.hiveview.pictureviewer;

/**
 * Stores the currently configured logger.
 */
public final class LogManager {

	/**
	 * Static, so one logger is shared by every caller in the process.
	 */
	private static Logger logger = new LoggerDefault();

	/**
	 * Set the logger to be used by this application.
	 *
	 * @param logger
	 *            new logger instance
	 */
	public static void setLogger(final Logger logger) {
		// A null argument is stored as is, and getLogger then returns null.
		LogManager.logger = logger;
	}

	/**
	 * Returns an instance of Logger.
	 */
	public static Logger getLogger() {
		return LogManager.logger;
	}

}
