/*
 * Adds setValue to PropertyGetter, so a delegate can both read and write a property.
 */
package delegates

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> : PropertyGetter<T, V> {
    override operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
