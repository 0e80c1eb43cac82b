// Stand-in for Firebase's Deferred (not served here): only its handler type.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
