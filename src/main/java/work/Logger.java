package work;

import android.util.Log;

/**
 * Logging facility with a "WM-" tag prefix.
 */
public abstract class Logger {
    private static final Object LOCK = new Object();
    /**
     * Longest tag part kept after the prefix; with the 3-character "WM-" the result is at most 23.
     */
    private static final int MAX_TAG_LENGTH = 20;
    /**
     * Read and written only under LOCK in getLogger and setLogger.
     */
    private static volatile Logger logger;

    public static class LogcatLogger extends Logger {
        private final int logLevel;

        /**
         * The base constructor discards the level, so this class keeps its own copy.
         */
        public LogcatLogger(int logLevel) {
            super(logLevel);
            this.logLevel = logLevel;
        }

        @Override
        public void debug(String tag, String message) {
            // Android levels rise from VERBOSE (2) to ERROR (6); a message prints when its level
            // is at least logLevel. Example: logLevel INFO (4) drops debug (3) but prints warnings
            // (5).
            if (logLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message, Throwable throwable) {
            if (logLevel <= Log.DEBUG) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (logLevel <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String tag, String message, Throwable throwable) {
            if (logLevel <= Log.INFO) {
                Log.i(tag, message, throwable);
            }
        }

        @Override
        public void warning(String tag, String message) {
            if (logLevel <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message, Throwable throwable) {
            if (logLevel <= Log.WARN) {
                Log.w(tag, message, throwable);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, message, throwable);
            }
        }

        @Override
        public void verbose(String tag, String message) {
            // Prints only when logLevel is VERBOSE or lower.
            if (logLevel <= Log.VERBOSE) {
                Log.v(tag, message);
            }
        }
    }

    /**
     * level is ignored; subclasses must store it themselves, as LogcatLogger does.
     */
    public Logger(int level) {
    }

    /**
     * Gets the shared {@link Logger}, creating a debug-level logcat logger if none was set.
     *
     * @return The shared logger.
     */
    public static Logger getLogger() {
        synchronized (LOCK) {
            // The first call creates a DEBUG logcat logger; from then on setLogger has no effect,
            // so set a custom logger before any getLogger call.
            if (logger == null) {
                logger = new LogcatLogger(Log.DEBUG);
            }
            return logger;
        }
    }

    /**
     * Sets the shared {@link Logger}. It can only be set once.
     *
     * @param newLogger The {@link Logger} to use.
     */
    public static void setLogger(Logger newLogger) {
        synchronized (LOCK) {
            // The first non-null logger wins and later calls are ignored silently. Passing null
            // leaves the field empty, so the next getLogger still creates the default.
            if (logger == null) {
                logger = newLogger;
            }
        }
    }

    /**
     * @param tag The tag to prefix
     * @return Returns a tag with the WM- prefix, cut to at most 20 characters of the tag.
     */
    public static String tagWithPrefix(String tag) {
        // A null tag throws NullPointerException here.
        int length = tag.length();
        // Capacity 23 holds the 3-character prefix plus at most 20 tag characters.
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        // Example: a 25-character tag keeps its first 20 characters, giving 23 in all. A tag of
        // exactly 20 passes through substring whole.
        if (length >= MAX_TAG_LENGTH) {
            builder.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }

    /**
     * Prints a message at {@link Log#DEBUG}.
     *
     * @param tag     The tag to log against.
     * @param message The message to log.
     */
    public abstract void debug(String tag, String message);

    /**
     * Prints an exception and a message at {@link Log#DEBUG}.
     *
     * @param tag       The tag to log against.
     * @param message   The message to log.
     * @param throwable An exception to log.
     */
    public abstract void debug(String tag, String message, Throwable throwable);

    /**
     * Prints an {@link Log#ERROR}.
     *
     * @param tag     The tag to log against.
     * @param message The message to log.
     */
    public abstract void error(String tag, String message);

    /**
     * Prints an exception and a message at {@link Log#ERROR}.
     *
     * @param tag       The tag to log against.
     * @param message   The message to log.
     * @param throwable An exception to log.
     */
    public abstract void error(String tag, String message,
            Throwable throwable);

    /**
     * Prints a message at {@link Log#INFO}.
     *
     * @param tag     The tag to log against.
     * @param message The message to log.
     */
    public abstract void info(String tag, String message);

    /**
     * Prints an exception and a log message at {@link Log#INFO}.
     *
     * @param tag       The tag to log against.
     * @param message   The message to log.
     * @param throwable An exception to log.
     */
    public abstract void info(String tag, String message,
            Throwable throwable);

    /**
     * Prints a message at {@link Log#VERBOSE}.
     *
     * @param tag     The tag to log against.
     * @param message The message to log.
     */
    public abstract void verbose(String tag, String message);

    /**
     * Prints a message at {@link Log#WARN}.
     *
     * @param tag     The tag to log against.
     * @param message The message to log.
     */
    public abstract void warning(String tag, String message);

    /**
     * Prints an exception and a message at {@link Log#WARN}.
     *
     * @param tag       The tag to log against.
     * @param message   The message to log.
     * @param throwable An exception to log.
     */
    public abstract void warning(String tag, String message,
            Throwable throwable);
}
