/*
 * The operator getValue contract that ReadWriteProperty extends for reads.
 */
package delegates

import kotlin.reflect.KProperty

interface PropertyGetter<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
