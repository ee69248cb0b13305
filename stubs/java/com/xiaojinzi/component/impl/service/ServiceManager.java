// Stand-in for com.xiaojinzi.component.impl.service.ServiceManager of the xiaojinzi Component library
// (not served by any registry): the services modules register, looked up by their interface.
package com.xiaojinzi.component.impl.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaojinzi.component.support.Callable;
import com.xiaojinzi.component.support.Utils;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {

    private static final Map<Class<?>, Callable<?>> SERVICES = new HashMap<>();

    private ServiceManager() {
    }

    /**
     * Registers the factory of a service; a later registration of the same interface replaces it.
     */
    public static <T> void register(@NonNull Class<T> tClass, @NonNull Callable<? extends T> callable) {
        Utils.checkNullPointer(tClass);
        Utils.checkNullPointer(callable);
        synchronized (SERVICES) {
            SERVICES.put(tClass, callable);
        }
    }

    public static void unregister(@NonNull Class<?> tClass) {
        synchronized (SERVICES) {
            SERVICES.remove(tClass);
        }
    }

    /**
     * The service registered for tClass, or null when none is.
     */
    @Nullable
    public static <T> T get(@NonNull Class<T> tClass) {
        Callable<?> callable;
        synchronized (SERVICES) {
            callable = SERVICES.get(tClass);
        }
        return callable == null ? null : tClass.cast(callable.get());
    }

}
