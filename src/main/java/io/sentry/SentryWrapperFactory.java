/*
 * Static helpers that build file-system exceptions from a message and durations from a millisecond
 * count, plus a method that does nothing.
 */
package io.sentry;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.time.Duration;

public final class SentryWrapperFactory {
    public static FileSystemException createFileSystemException(String message) {
        return new FileSystemException(message);
    }

    public static FileSystemLoopException createFileSystemLoopException(String message) {
        return new FileSystemLoopException(message);
    }

    public static void noOp() {
    }

    /**
     * The value is read as milliseconds, so 1500 yields a 1.5-second Duration.
     */
    public static Duration createDuration(long value) {
        return Duration.ofMillis(value);
    }
}
