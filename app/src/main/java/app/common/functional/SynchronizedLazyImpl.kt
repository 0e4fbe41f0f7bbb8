/*
 * Computes a value at most once, on the first read of value, using double-checked locking. A
 * volatile read returns an already stored value without taking the lock. Otherwise the initializer
 * runs inside synchronized(lock), and the initializer is dropped afterward.
 */
package app.common.functional

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(initializer: () -> @UnsafeVariance T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    // Lock object; defaults to this instance
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // Clearing the initializer after storing the value releases the lambda and
                    // what it captures. If the initializer throws, the value stays unset and the
                    // next read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
