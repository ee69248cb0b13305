/*
 * Declares a single conversion from any object to its JSON text.
 */
package com.wb.first.watchbletool;

public interface IGson {
    public abstract String convertObjectToJson(Object obj);
}
