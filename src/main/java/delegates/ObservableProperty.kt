package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // On a veto the stored value stays as it was and afterChange is skipped.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // This also fires when the new value equals the old one. No equality check is made.
        afterChange(property, oldValue, value)
    }

    /**
     * Called before the property changes.
     * @return true if the change is allowed, false to veto the change.
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * Called after the property has changed.
     */
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
