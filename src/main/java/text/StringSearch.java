package text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.indexOf as the Java code calls it (the last argument is the defaults mask). */
public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }
}
