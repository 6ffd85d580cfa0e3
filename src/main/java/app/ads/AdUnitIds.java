/*
 * Compile-time constants: an application id, a build type, a debug flag, and one ad unit id string
 * per placement, which AdUnit passes to its constructors. Because static final Strings are inlined
 * at compile time, classes that read them need recompiling after a value changes.
 */
package app.ads;

public final class AdUnitIds {
  public static final String APPLICATION_ID = "com.tellalor.ad";
  public static final String BUILD_TYPE = "release";
  /**
   * Each id below goes to exactly one AdUnit constant with the same name.
   */
  public static final String INTERSTITIAL_BIN = "YOUR_INTERSTITIAL_BIN_AD_UNIT_ID";
  public static final String INTERSTITIAL_EXIT_SCAN = "YOUR_INTERSTITIAL_EXIT_SCAN_AD_UNIT_ID";
  public static final String INTERSTITIAL_MEDIA_RESTORE = "YOUR_INTERSTITIAL_MEDIA_RESTORE_AD_UNIT_ID";
  public static final String INTERSTITIAL_OPEN = "YOUR_INTERSTITIAL_OPEN_AD_UNIT_ID";
  public static final String INTERSTITIAL_PHOTO = "YOUR_INTERSTITIAL_PHOTO_AD_UNIT_ID";
  public static final String INTERSTITIAL_RESTORE = "YOUR_INTERSTITIAL_RESTORE_AD_UNIT_ID";
  public static final String INTERSTITIAL_RIGHT = "YOUR_INTERSTITIAL_RIGHT_AD_UNIT_ID";
  public static final String INTERSTITIAL_SETTING = "YOUR_INTERSTITIAL_SETTING_AD_UNIT_ID";
  public static final String INTERSTITIAL_VIEW = "YOUR_INTERSTITIAL_VIEW_AD_UNIT_ID";
  public static final String INTERSTITIAL_VIEW_1 = "YOUR_INTERSTITIAL_VIEW_1_AD_UNIT_ID";
  public static final String INTERSTITIAL_VIEW_2 = "YOUR_INTERSTITIAL_VIEW_2_AD_UNIT_ID";
  public static final String NATIVE_MAIN = "YOUR_NATIVE_MAIN_AD_UNIT_ID";
  public static final String NATIVE_SCAN = "YOUR_NATIVE_SCAN_AD_UNIT_ID";
  public static final String OPEN_INTERSTITIAL = "YOUR_OPEN_INTERSTITIAL_AD_UNIT_ID";
  public static final String REWARDED_RESTORE = "YOUR_REWARDED_RESTORE_AD_UNIT_ID";
  public static final String REWARDED_SPEED = "YOUR_REWARDED_SPEED_AD_UNIT_ID";
  public static final boolean DEBUG_MODE = false;
}
