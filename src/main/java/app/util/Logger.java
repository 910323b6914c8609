/*
 * Static logging entry points whose bodies are all empty, so nothing is written anywhere; callers
 * still build their message strings before each call.
 */
package app.util;

/**
 * Logging calls are no-ops.
 */
public class Logger {

    public static void logBanner(String message) {
    }

    public static void logError(String message) {
    }

    public static void logDebug(String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logWarning(String message) {
    }

    public static void log(String message) {
    }

    public static void d(String message) {
    }

    public static void debug(String message) {
    }

    public static void e(String message) {
    }

    public static void error(String message) {
    }

    public static void info(String message) {
    }
}
