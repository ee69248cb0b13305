// Stand-in for com.xiaojinzi.component.support.SingletonCallable of the xiaojinzi Component library
// (not served by any registry): builds its service on the first get() and returns that one after.
package com.xiaojinzi.component.support;

public abstract class SingletonCallable<T> implements Callable<T> {

    private volatile T instance;

    protected abstract T getRaw();

    @Override
    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = getRaw();
                    instance = result;
                }
            }
        }
        return result;
    }

}
