package my.com.elnefen.SSMobileUtilEngine.common;

/**
 * Computes a value on first access and caches it.
 */
public abstract class Lazy<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Object value = UNINITIALIZED;

    /**
     * Subclasses define how the value is provided.
     */
    public abstract T provide();

    @SuppressWarnings("unchecked")
    public T get() {
        Object v = value;
        if (v == UNINITIALIZED) {
            synchronized (this) {
            	if (value == UNINITIALIZED)  {
            		value = provide();
            	}
            }
        }
        return (T)value;
    }
}
