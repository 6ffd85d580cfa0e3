/*
 * Exposes a static setup method that takes an AdmobManager rewarded callback; its body is empty.
 */
package app.ads;

import com.tellalor.ad.AdmobManager;

public final class AdUtils {

    public static void setup(AdmobManager.RewardedCallback callback) {
    }
}
