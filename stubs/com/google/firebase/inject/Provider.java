// Stand-in for Firebase's inject Provider (not served here): the type only.
package com.google.firebase.inject;

public interface Provider<T> {
}
