/** Replacement for the hawk 1.x key-value store: where the encoded values are kept. */
package com.orhanobut.hawk;

/**
 * Keeps encoded values by key.
 */
public interface Storage {

    boolean put(String key, String value);

    String get(String key);

    boolean remove(String key);

    boolean contains(String key);
}
