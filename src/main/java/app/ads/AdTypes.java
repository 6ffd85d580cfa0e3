package app.ads;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation for the response ad types. This annotation is used to help with @StringDef
 * compile time type checking of Ad types.
 */
public class AdTypes {

    /**
     * Lint limits annotated strings to these five constants. SOURCE retention leaves nothing in
     * the compiled class, so nothing is checked at runtime.
     */
    @StringDef({
            TYPE_INTERSTITIAL,
            TYPE_NATIVE,
            TYPE_OPEN_AD,
            TYPE_REWARDED_INTERSTITIAL,
            TYPE_REWARDED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdTypeDef {
    }

    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_REWARDED = "rewarded";

    public static final String TYPE_NATIVE = "native";

    public static final String TYPE_OPEN_AD = "open_ad";
    public static final String TYPE_REWARDED_INTERSTITIAL = "rewarded_interstitial";
}
