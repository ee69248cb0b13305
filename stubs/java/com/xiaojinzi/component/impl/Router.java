// Stand-in for com.xiaojinzi.component.impl.Router of the xiaojinzi Component library (not served by
// any registry): the entry to jumps (with) and to the generated route APIs (withApi).
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaojinzi.component.support.Utils;

import java.util.HashMap;
import java.util.Map;

public final class Router {

    private static final Map<Class<?>, Object> API_IMPLEMENTATIONS = new HashMap<>();

    private Router() {
    }

    public static Navigator with(@Nullable Context context) {
        return new Navigator(context);
    }

    /**
     * The generated implementation of a route API interface: the class named after the interface
     * plus "RouterApiGenerated", in the same package. One instance is made and kept.
     */
    @NonNull
    public static <T> T withApi(@NonNull Class<T> apiClass) {
        Utils.checkNullPointer(apiClass);
        synchronized (API_IMPLEMENTATIONS) {
            Object implementation = API_IMPLEMENTATIONS.get(apiClass);
            if (implementation == null) {
                String name = apiClass.getName() + "RouterApiGenerated";
                try {
                    implementation = Class.forName(name).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no route API implementation " + name, e);
                }
                API_IMPLEMENTATIONS.put(apiClass, implementation);
            }
            return apiClass.cast(implementation);
        }
    }

}
