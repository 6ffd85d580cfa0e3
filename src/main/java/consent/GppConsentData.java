package consent;

import androidx.annotation.Nullable;

import com.flurry.sdk.j2_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GppConsentData
{
    public static final String KEY_GPP = "gpp";
    public static final String KEY_GPP_SID = "gppSid";

    public boolean disabled;
    public Map<String, String> data;

    @Nullable
    public Map<String, String> getData()
    {
        return data;
    }

    // Returns the section Ids found in the "gppSid" entry of the data; returns null if consent is
    // disabled or the key does not exist. Every run of digits ("\d+") that fits in an Integer is
    // added; runs too large for an int are logged and skipped. Examples:
    // "42,768,9999999999" --> {42, 768}
    // "none, 3" --> {3}
    @Nullable
    public Set<Integer> getSectionIds()
    {
        // Returns null rather than an empty set when disabled or the key is absent, so callers can
        // tell "no entry" apart from "entry with no ids".
        if (disabled || data == null || !data.containsKey(KEY_GPP_SID))
        {
            return null;
        }
        Set<Integer> result = new HashSet<>();
        String sidData = data.get(KEY_GPP_SID);
        try
        {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher m = pattern.matcher(sidData);
            while (m.find())
            {
                String sidDatum = m.group();
                try
                {
                    int id = Integer.parseInt(sidDatum);
                    result.add(id);
                }
                // This exception only occurs if the value is a valid "\d+" Pattern, but is too large
                // for an int.
                catch (NumberFormatException e)
                {
                    j2_2.k("Consent", "Invalid GPP section Id: " + sidDatum);
                }
            }
        }
        catch (Throwable t)
        {
            // A null value stored under the key ends up here, since the matcher needs a string;
            // the set is returned as filled so far.
            j2_2.k("Consent", "Invalid GPP section Ids: " + sidData);
        }
        return result;
    }

    @Nullable
    public String getGppString()
    {
        // A key that maps to null also yields null.
        if (disabled || data == null || !data.containsKey(KEY_GPP))
        {
            return null;
        }
        return data.get(KEY_GPP);
    }

    /**
     * Joins ids with commas and no trailing comma, e.g. {3, 42} to "3,42". Order follows the set's
     * iterator, so a HashSet gives no fixed order. Null or empty gives "".
     */
    public String toSectionString(Set<Integer> sectionIds)
    {
        if (sectionIds == null || sectionIds.isEmpty())
        {
            return "";
        }
        StringBuilder sectionBuilder = new StringBuilder();
        Iterator<Integer> ii = sectionIds.iterator();
        while (true)
        {
            sectionBuilder.append(ii.next());
            if (ii.hasNext())
            {
                sectionBuilder.append(',');
            }
            else
            {
                return sectionBuilder.toString();
            }
        }
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Exact class match, so two different subclasses never compare equal even with the same
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        GppConsentData that = (GppConsentData) o;
        return disabled == that.isDisabled() &&
                (this.data != null ? this.data.equals(that.getData()) : that.getData() == null);
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, keeping hashCode consistent with it.
        int result = disabled ? 1 : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
}
