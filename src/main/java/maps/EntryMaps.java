package maps;

import java.util.Map;

import common.NativeAdEntry;

/** Kotlin's putAll(pairs) as BannerManager calls it. */
public final class EntryMaps {
    private EntryMaps() {
    }

    public static void putAll(Map map, NativeAdEntry[] entries) {
        for (NativeAdEntry entry : entries) {
            map.put(entry.first, entry.second);
        }
    }
}
