/*
 * Exercises notNull, observable and vetoable from the Delegates in this package on local
 * properties: a read before assignment must throw IllegalStateException, observable must report
 * every assignment even 2 to 2, and vetoable must keep 3 when its check rejects -1.
 */
package delegates

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DelegatesTest {

    @Test
    fun notNullThrowsUntilSet() {
        var name: String by Delegates.notNull()
        assertThrows(IllegalStateException::class.java) { name.length }
        name = "a"
        assertEquals("a", name)
    }

    @Test
    fun observableReportsOldAndNew() {
        val seen = mutableListOf<String>()
        var count: Int by Delegates.observable(1) { _, old, new -> seen += "$old>$new" }
        count = 2
        count = 2
        assertEquals(listOf("1>2", "2>2"), seen)
    }

    @Test
    fun vetoableKeepsOldValueOnFalse() {
        var size: Int by Delegates.vetoable(3) { _, _, new -> new >= 0 }
        size = -1
        assertEquals(3, size)
        size = 7
        assertEquals(7, size)
    }
}
