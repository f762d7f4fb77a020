package stacktrace;

/** Shortens a stack trace; returns the input when it need not change. */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] elements);
}
