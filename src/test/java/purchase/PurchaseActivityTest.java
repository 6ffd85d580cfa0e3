/*
 * Drives PurchaseActivity, BillingManager, ControllerModel and UnSubDialog against BillingClient,
 * whose static test hooks set what the store offers, what the user owns and what the next purchase
 * flow returns. BillingClient posts its answers to the main looper, so each step that talks to it
 * is followed by idle() before asserting. The tests cover price rows, a flow that ends unpaid,
 * pending against completed purchases, subscription queries, the flags behind checkSubs and the
 * two dialog buttons.
 */
package purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.solrenia.seach.R;
import com.solrenia.seach.dialog.UnSubDialog;
import com.solrenia.seach.model.ControllerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;
import billing.PurchaseListener;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Before
    public void setUp() {
        // reset clears the static catalogue, owned purchases and queued flow result, which would
        // otherwise carry into the next test.
        BillingClient.reset();
        // Micros are the price times 1,000,000, so $29.99 is 29990000.
        BillingClient.addProduct(new ProductDetails("restore_data_annual", BillingClient.SUBS, "$29.99", 29990000L, "USD"));
        BillingClient.addProduct(new ProductDetails("3_free_weekly_pay", BillingClient.SUBS, "$4.99", 4990000L, "USD"));
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static PurchaseActivity open() {
        PurchaseActivity caller = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // The screen is opened as the app opens it: launched from one activity, the source extra
        // is checked on the started intent, then a second activity is built from that intent.
        PurchaseLauncher.launch(caller, "openPur");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals("openPur", intent.getStringExtra(PurchaseActivity.EXTRA_SOURCE));
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static String row(PurchaseActivity screen, int index) {
        return ((TextView) screen.binding.productList.getChildAt(index)).getText().toString();
    }

    @Test
    public void listsProductsWithStorePricesAndBuyingEndsUnpaid() {
        PurchaseActivity screen = open();
        LinearLayout list = screen.binding.productList;
        // Four rows are expected; row 3 expects "-" as its price, and setUp offers only the two
        // subscriptions.
        assertEquals(4, list.getChildCount());
        assertEquals("Yearly: $29.99", row(screen, 1));
        assertEquals("Restore this data once: -", row(screen, 3));
        // With no completeNextFlow queued the flow ends USER_CANCELED, so subscriptions stay off
        // and the screen stays open.
        list.getChildAt(1).performClick();
        idle();
        assertFalse(ControllerModel.checkSubs());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void completedPurchaseUnlocksAndPendingDoesNot() {
        PurchaseActivity screen = open();
        // Each launch takes the queued result once, so every click needs its own completeNextFlow
        // first; its product id must match the product row 2 launches, or the flow is cancelled.
        BillingClient.completeNextFlow(new Purchase("3_free_weekly_pay", Purchase.PurchaseState.PENDING, "GPA.1", "t1"));
        screen.binding.productList.getChildAt(2).performClick();
        idle();
        assertFalse(ControllerModel.checkSubs());
        // Only the PURCHASED result is expected to unlock, set the free week time and finish the
        // screen.
        BillingClient.completeNextFlow(new Purchase("3_free_weekly_pay", Purchase.PurchaseState.PURCHASED, "GPA.2", "t2"));
        screen.binding.productList.getChildAt(2).performClick();
        idle();
        assertTrue(ControllerModel.checkSubs());
        assertTrue(ControllerModel.getFreeSubWeekTime() > 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void grantedSubscriptionIsReportedAndNoneOtherwise() {
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        PurchaseListener listener = new PurchaseListener() {
            @Override
            public void onPurchases(@NonNull List<Purchase> purchases) {
                seen.add(purchases.get(0).getOrderId());
            }

            @Override
            public void onNoPurchases() {
                seen.add("none");
            }
        };
        // The first query finds nothing owned and reports none; after grant under SUBS the second
        // returns GPA.3, since queryPurchases filters by the type given at grant.
        BillingManager.getInstance().querySubsPurchases(screen, listener);
        idle();
        BillingClient.grant(new Purchase("restore_data_annual", Purchase.PurchaseState.PURCHASED, "GPA.3", "t3"), BillingClient.SUBS);
        BillingManager.getInstance().querySubsPurchases(screen, listener);
        idle();
        assertEquals(List.of("none", "GPA.3"), seen);
    }

    @Test
    public void checkSubsFollowsSubscriptionFlagsNotTestMode() {
        // The test mode and in-app data flags alone must leave checkSubs false; the annual
        // subscription flag turns it true.
        ControllerModel.setTest(true);
        ControllerModel.setInAppData(true);
        assertFalse(ControllerModel.checkSubs());
        ControllerModel.setSubsAnnual(true);
        assertTrue(ControllerModel.checkSubs());
    }

    @Test
    public void unSubDialogUpgradeOpensPurchaseScreenAndManageTheStore() {
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        Dialog dialog = new UnSubDialog.Builder(screen).show();
        dialog.findViewById(R.id.btn_upgrade).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // Manage is expected to start an ACTION_VIEW intent to the Play subscriptions page for
        // this app's package.
        new UnSubDialog.Builder(screen).show().findViewById(R.id.btn_manage).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/account/subscriptions?package=com.solrenia.seach"));
    }
}
