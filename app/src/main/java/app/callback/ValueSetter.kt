/*
 * Declares a one-method callback that receives a value of type T.
 */
package app.callback

interface ValueSetter<T> {
    fun setValue(value: T)
}
