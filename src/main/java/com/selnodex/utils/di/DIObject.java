/*
 * Wraps a factory so callers get either a fresh object on each provide call or one object built on
 * first use and then reused. Any type other than NEW takes the caching branch.
 */
package com.selnodex.utils.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DIObject<T> {

    private final Function0<T> initializer;
    private final InitType initType;
    private T cachedObject;

    public DIObject(Function0<? extends T> function0, InitType initType) {
        Intrinsics.checkNotNullParameter(function0, "initializer");
        Intrinsics.checkNotNullParameter(initType, "initType");
        this.initializer = (Function0<T>) function0;
        this.initType = initType;
    }

    /**
     * When the bit with value 2 is set in i, the given initType is ignored and SINGLETON is used.
     */
    public DIObject(Function0 function0, InitType initType, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(function0, (i & 2) != 0 ? InitType.SINGLETON : initType);
    }

    public final T provide() {
        switch (initType) {
            case NEW: {
                return initializer.invoke();
            }
            default: {
                // A null result is not cached, so the initializer runs again on the next call.
                if (cachedObject == null) {
                    cachedObject = initializer.invoke();
                }
                return cachedObject;
            }
        }
    }

    public enum InitType {
        NEW,
        SINGLETON
    }

}
