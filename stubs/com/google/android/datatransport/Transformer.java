// Stand-in for Google datatransport's Transformer (not served here): turns a value into another.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T value);
}
