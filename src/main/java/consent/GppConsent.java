/*
 * Wraps GPP consent in the inherited disabled flag and data map, built from a ready map or from a
 * GPP string plus section Ids.
 */
package consent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GppConsent extends GppConsentData
{
    public GppConsent(boolean disabled, @Nullable Map<String, String> data)
    {
        this.disabled = disabled;
        this.data = data;
    }

    public GppConsent(@NonNull String gppString, @NonNull Set<Integer> sectionIds)
    {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_GPP, gppString);
        // Ids are joined by commas in set iteration order, for example {2, 7} gives "2,7".
        map.put(KEY_GPP_SID, toSectionString(sectionIds));
        this.disabled = false;
        this.data = map;
    }
}
