package common;

/** A screen name and its cached ad view, as BannerManager seeds its screen map. */
public final class NativeAdEntry {
    public final String first;
    public final Object second;

    public NativeAdEntry(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
