/*
 * Checks AdUnit's two lookups, by ad unit id and by constant name, and shows that both return null
 * for unknown or null input instead of throwing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AdUnitTest {

    @Test
    public void looksUpByIdAndByKey() {
        assertEquals(AdUnit.REWARDED_SPEED, AdUnit.getEnum(AdUnitIds.REWARDED_SPEED));
        assertEquals(AdUnit.INTERSTITIAL_VIEW_1, AdUnit.getEnumForKey("INTERSTITIAL_VIEW_1"));
        // Also pins the numeric type carried by the restore unit.
        assertEquals(5, AdUnit.getEnumForKey("REWARDED_RESTORE").getType());
    }

    @Test
    public void unknownOrNullGivesNull() {
        assertNull(AdUnit.getEnum("nope"));
        assertNull(AdUnit.getEnum(null));
        assertNull(AdUnit.getEnumForKey("INTERSTITIAL_VIEW_3"));
        assertNull(AdUnit.getEnumForKey(null));
    }
}
