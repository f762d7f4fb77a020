package support;

/** Holds the state value the coroutine helpers read when they load. */
public final class CollageFragment {
    public static int state;

    private CollageFragment() {}
}
