/*
 * A read-only delegate contract that ReadWriteProperty does not extend.
 */
package delegates

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
