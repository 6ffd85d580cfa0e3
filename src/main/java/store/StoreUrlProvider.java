package store;

/**
 * The store page of the app in a browser, for devices without the store app.
 */
public final class StoreUrlProvider {

    private StoreUrlProvider() {
    }

    public static String getUrl() {
        return "https://play.google.com/store/apps/details?id=com.game.recycle.bin.restore.data";
    }
}
