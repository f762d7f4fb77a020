package text;

public final class StringBuilderUtils {
    private StringBuilderUtils() {}

    /** Appends the number and the suffix, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
