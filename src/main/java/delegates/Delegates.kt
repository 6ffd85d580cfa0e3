/*
 * Factory for property delegates. notNull returns a NotNullDelegate. observable and vetoable
 * return ObservableProperty subclasses that forward afterChange or beforeChange to the given
 * lambda. When vetoable's lambda returns false, the old value is kept.
 */
package delegates

import kotlin.reflect.KProperty

object Delegates {

    fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullDelegate()

    inline fun <T> observable(
        initialValue: T,
        crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
                onChange(property, oldValue, newValue)
        }

    inline fun <T> vetoable(
        initialValue: T,
        crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
                onChange(property, oldValue, newValue)
        }
}
