/** Replacement for the hawk 1.x key-value store: the set-up started by Hawk.init. */
package com.orhanobut.hawk;

import android.content.Context;

/**
 * Collects the options and makes Hawk ready in {@link #build()}. Values are kept unencrypted
 * whatever the encryption method (the app asks for NO_ENCRYPTION).
 */
public class HawkBuilder {

    /** Encryption choices of the 1.x API. */
    public enum EncryptionMethod {
        HIGHEST,
        MEDIUM,
        NO_ENCRYPTION
    }

    private final Context context;
    private EncryptionMethod encryptionMethod = EncryptionMethod.MEDIUM;
    private Storage storage;
    private LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        if (context == null) {
            throw new NullPointerException("Context should not be null");
        }
        this.context = context.getApplicationContext();
    }

    /** An SQLite-backed storage in the app's databases. */
    public static Storage newSqliteStorage(Context context) {
        return new SqliteStorage(context);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        encryptionMethod = method;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public EncryptionMethod getEncryptionMethod() {
        return encryptionMethod;
    }

    /** Makes Hawk usable; storage defaults to SQLite. */
    public void build() {
        if (storage == null) {
            storage = newSqliteStorage(context);
        }
        Hawk.onBuilt(storage, logLevel);
    }
}
