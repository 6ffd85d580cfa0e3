/*
 * Tests GppConsent built in one of two ways: from a flag and a key map, whose KEY_GPP_SID entry
 * lists section ids as comma-separated text, or from a GPP string and an id set; sid builds that
 * one-entry map.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GppConsentTest {

    private static Map<String, String> sid(String value) {
        Map<String, String> map = new HashMap<>();
        map.put(GppConsentData.KEY_GPP_SID, value);
        return map;
    }

    @Test
    public void sectionIdsSkipRunsTooLargeForInt() {
        // 9999999999 is above Integer.MAX_VALUE (2147483647), so only 42 and 768 are expected;
        // comparing with a TreeSet checks contents, not order.
        assertEquals(new TreeSet<>(Arrays.asList(42, 768)),
                new GppConsent(false, sid("42,768,9999999999")).getSectionIds());
        // The word none is expected to be skipped and " 3" read as 3 despite its space.
        assertEquals(Collections.singleton(3), new GppConsent(false, sid("none, 3")).getSectionIds());
    }

    @Test
    public void disabledOrMissingKeyGivesNull() {
        // A true first argument gives null even though the map holds a valid id.
        assertNull(new GppConsent(true, sid("1")).getSectionIds());
        assertNull(new GppConsent(false, new HashMap<>()).getSectionIds());
        assertNull(new GppConsent(false, null).getGppString());
    }

    @Test
    public void sectionStringRoundTrips() {
        Set<Integer> ids = new LinkedHashSet<>(Arrays.asList(3, 42));
        GppConsent consent = new GppConsent("DBABMA", ids);
        assertEquals("3,42", consent.toSectionString(ids));
        assertEquals("", consent.toSectionString(null));
        assertEquals(ids, consent.getSectionIds());
        assertEquals("DBABMA", consent.getGppString());
    }

    @Test
    public void equalsNeedsTheSameClass() {
        GppConsent consent = new GppConsent(false, sid("1"));
        // The anonymous subclass holds the same data but is another class, so hash codes match
        // while equals must still fail.
        GppConsentData other = new GppConsentData() {
            {
                data = sid("1");
            }
        };
        assertEquals(consent, new GppConsent(false, sid("1")));
        assertEquals(consent.hashCode(), other.hashCode());
        assertNotEquals(consent, other);
    }
}
