/*
 * Starts PurchaseActivity with a source extra. launch is the Activity-typed form of openPurchase.
 */
package purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the purchase screen; the source tells the screen which button led there.
 */
public final class PurchaseLauncher {

    private PurchaseLauncher() {
    }

    public static void launch(Activity activity, String source) {
        openPurchase(activity, source);
    }

    public static void openPurchase(Context context, String source) {
        Intent intent = new Intent(context, PurchaseActivity.class).putExtra(PurchaseActivity.EXTRA_SOURCE, source);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
