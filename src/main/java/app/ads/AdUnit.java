/*
 * Enum giving each ad placement an id from AdUnitIds, a key equal to its constant name, and an int
 * type code; the codes used are 1, 2, 3 and 5. The two lookups scan values() in order and return
 * the first constant whose current id or key matches, or null when none does. Ids and keys can be
 * changed through setters. Enum constants are shared singletons, so such a change is seen by every
 * caller and also affects later lookups.
 */
package app.ads;

public enum AdUnit {
    NATIVE_MAIN(AdUnitIds.NATIVE_MAIN, "NATIVE_MAIN", 1),
    NATIVE_SCAN(AdUnitIds.NATIVE_SCAN, "NATIVE_SCAN", 1),
    INTERSTITIAL_MEDIA_RESTORE(AdUnitIds.INTERSTITIAL_MEDIA_RESTORE, "INTERSTITIAL_MEDIA_RESTORE", 2),
    INTERSTITIAL_PHOTO(AdUnitIds.INTERSTITIAL_PHOTO, "INTERSTITIAL_PHOTO", 2),
    INTERSTITIAL_RESTORE(AdUnitIds.INTERSTITIAL_RESTORE, "INTERSTITIAL_RESTORE", 2),
    INTERSTITIAL_RIGHT(AdUnitIds.INTERSTITIAL_RIGHT, "INTERSTITIAL_RIGHT", 2),
    INTERSTITIAL_OPEN(AdUnitIds.INTERSTITIAL_OPEN, "INTERSTITIAL_OPEN", 2),
    INTERSTITIAL_SETTING(AdUnitIds.INTERSTITIAL_SETTING, "INTERSTITIAL_SETTING", 2),
    INTERSTITIAL_EXIT_SCAN(AdUnitIds.INTERSTITIAL_EXIT_SCAN, "INTERSTITIAL_EXIT_SCAN", 2),
    INTERSTITIAL_BIN(AdUnitIds.INTERSTITIAL_BIN, "INTERSTITIAL_BIN", 2),
    INTERSTITIAL_VIEW(AdUnitIds.INTERSTITIAL_VIEW, "INTERSTITIAL_VIEW", 2),
    INTERSTITIAL_VIEW_1(AdUnitIds.INTERSTITIAL_VIEW_1, "INTERSTITIAL_VIEW_1", 2),
    INTERSTITIAL_VIEW_2(AdUnitIds.INTERSTITIAL_VIEW_2, "INTERSTITIAL_VIEW_2", 2),
    OPEN_INTERSTITIAL(AdUnitIds.OPEN_INTERSTITIAL, "OPEN_INTERSTITIAL", 3),
    REWARDED_SPEED(AdUnitIds.REWARDED_SPEED, "REWARDED_SPEED", 5),
    REWARDED_RESTORE(AdUnitIds.REWARDED_RESTORE, "REWARDED_RESTORE", 5),
    ;


    private String adUnitId;
    private String key;


    private int type;

    private AdUnit(String adUnitId, String key, int type) {
        this.adUnitId = adUnitId;
        this.key = key;
        this.type = type;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    /**
     * A null argument returns null, because String.equals(null) is false for every constant.
     */
    public static AdUnit getEnum(String adUnit) {
        for (AdUnit unit : AdUnit.values()) {
            if (unit.getAdUnitId().equals(adUnit)) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Compares against the key and not the id, so it still finds a constant after setAdUnitId has
     * replaced its id.
     */
    public static AdUnit getEnumForKey(String adUnit) {
        for (AdUnit unit : AdUnit.values()) {
            if (unit.getKey().equals(adUnit)) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Lists all sixteen constants in declaration order, so the content matches values(); a new
     * constant does not appear here unless it is added by hand.
     */
    public static AdUnit[] getAll() {
        return new AdUnit[]{NATIVE_MAIN, NATIVE_SCAN, INTERSTITIAL_MEDIA_RESTORE, INTERSTITIAL_PHOTO, INTERSTITIAL_RESTORE, INTERSTITIAL_RIGHT, INTERSTITIAL_OPEN, INTERSTITIAL_SETTING, INTERSTITIAL_EXIT_SCAN,INTERSTITIAL_BIN, INTERSTITIAL_VIEW, INTERSTITIAL_VIEW_1, INTERSTITIAL_VIEW_2, OPEN_INTERSTITIAL, REWARDED_SPEED, REWARDED_RESTORE};
    }

    /**
     * Changes the id for every holder of this constant, so getEnum with the old id then returns
     * null.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
