package text;

import kotlin.text.StringsKt;

/** String comparison as the data layer calls it: equal, ignoring case. */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
