// Stand-in for com.xiaojinzi.component.support.Callable of the xiaojinzi Component library (not
// served by any registry): hands out a service each time ServiceManager.get asks for it.
package com.xiaojinzi.component.support;

public interface Callable<T> {

    T get();

}
