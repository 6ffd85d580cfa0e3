/*
 * Checks that values stored through RemoteConfigHelper's static put, putString and putLong calls
 * before init can be read back after init with the application, each against a default that must
 * not win. The map is expected back from getString as JSON text, and an unknown key must return
 * the default it is given.
 */
package config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    @Test
    public void eachTypeSurvivesANewInstance() {
        RemoteConfigHelper.put("b", true);
        RemoteConfigHelper.put("i", 7);
        RemoteConfigHelper.put("l", 8L);
        RemoteConfigHelper.put("f", 1.5f);
        RemoteConfigHelper.put("d", new Date(1234L));
        RemoteConfigHelper.put("m", new HashMap<>(Map.of("sku", "id")));
        RemoteConfigHelper.putString("s", "$9.99");
        RemoteConfigHelper.putLong("n", 9L);
        RemoteConfigHelper.init(RuntimeEnvironment.getApplication());
        assertEquals(true, RemoteConfigHelper.get("b", false));
        assertEquals(7, (int) RemoteConfigHelper.get("i", 0));
        assertEquals(8L, (long) RemoteConfigHelper.get("l", 0L));
        // A delta of 0 demands exactly 1.5f, which a float holds without rounding.
        assertEquals(1.5f, RemoteConfigHelper.get("f", 0f), 0f);
        assertEquals(new Date(1234L), RemoteConfigHelper.get("d", new Date()));
        assertEquals("{\"sku\":\"id\"}", RemoteConfigHelper.getString("m", null));
        assertEquals("$9.99", RemoteConfigHelper.get("s", "$19.99"));
        assertEquals(9L, RemoteConfigHelper.getLong("n", 0L));
        assertEquals("$19.99", RemoteConfigHelper.getString("none", "$19.99"));
    }
}
