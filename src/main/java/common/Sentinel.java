package common;

/** The non-null marker that Kotlin's Unit plays in this code: "handled" / "done". */
public final class Sentinel {
    public static final Sentinel marker = new Sentinel();

    private Sentinel() {
    }
}
