/*
 * Lists the fixed products as buttons and starts a purchase through BillingManager on a tap. The
 * screen registers a purchase listener that redraws the rows when prices load. On a purchase that
 * the listener's base class accepts, the listener sets the matching ControllerModel flags and
 * closes the screen. The listener is removed in onDestroy.
 */
package purchase;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseBindingActivity;
import com.solrenia.seach.databinding.ActivityPurchaseBinding;
import com.solrenia.seach.model.ControllerModel;

import analytics.Analytics;
import billing.BillingManager;
import billing.PurchaseListener;
import config.RemoteConfigHelper;

/**
 * The purchase screen: each product the app sells with the store's price; a tap buys it, and a
 * completed purchase unlocks what it pays for.
 */
public class PurchaseActivity extends BaseBindingActivity<ActivityPurchaseBinding> {
    public static final String EXTRA_SOURCE = "source";
    /**
     * PRODUCTS and NAMES are parallel by index; adding or reordering one without the other puts
     * the wrong label on a product.
     */
    private static final String[] PRODUCTS = {"restore_data_free", "restore_data_annual", "3_free_weekly_pay", "restore_data_price"};
    private static final int[] NAMES = {R.string.purchase_free, R.string.purchase_annual, R.string.purchase_weekly, R.string.purchase_once};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_purchase;
    }

    @Override
    public void initViews() {
        // The source extra is null when the screen is opened without PurchaseLauncher.
        Analytics.getInstance().logEvent("purchase_open", getIntent().getStringExtra(EXTRA_SOURCE));
        binding.purchaseClose.setOnClickListener(v -> finish());
        // The rows are drawn at once, then drawn again from onPricesLoaded once prices arrive.
        showProducts();
        BillingManager.getInstance().addListener(this, new PurchaseListener() {
            @Override
            public void onPricesLoaded(boolean subChanged) {
                showProducts();
            }

            @Override
            public boolean onPurchased(@NonNull Purchase purchase, boolean success) {
                // The base listener decides whether the purchase counts as paid; unlock and finish
                // run only in that case.
                boolean paid = super.onPurchased(purchase, success);
                if (paid) {
                    unlock(purchase);
                    finish();
                }
                return paid;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().removeListener(this);
    }

    private void showProducts() {
        // Clearing first keeps a redraw from onPricesLoaded from adding a second set of rows.
        binding.productList.removeAllViews();
        for (int i = 0; i < PRODUCTS.length; i++) {
            String id = PRODUCTS[i];
            Button row = new Button(this);
            // The price shown is RemoteConfigHelper's string keyed by the product id, or "-" when
            // it has none.
            row.setText(getString(R.string.purchase_row, getString(NAMES[i]), RemoteConfigHelper.getString(id, "-")));
            // The lambda captures its own id, so each button buys the product it shows.
            row.setOnClickListener(v -> BillingManager.getInstance().purchase(this, id));
            binding.productList.addView(row);
        }
    }

    /**
     * Each product in the purchase is handled; ids not listed here change nothing.
     */
    private static void unlock(Purchase purchase) {
        for (String sku : purchase.getProducts()) {
            switch (sku) {
                case "restore_data_free":
                    ControllerModel.setSubsFree(true);
                    break;
                case "restore_data_annual":
                    ControllerModel.setSubsAnnual(true);
                    break;
                case "3_free_weekly_pay":
                    // The weekly plan also records when it started.
                    ControllerModel.setFreeSubWeekTime(System.currentTimeMillis());
                    ControllerModel.setSubsFreeWeek(true);
                    break;
                case "restore_data_price":
                    // The one-off purchase unlocks three features at once.
                    ControllerModel.setInAppData(true);
                    ControllerModel.setInAppVideo(true);
                    ControllerModel.setInAppDocuments(true);
                    break;
            }
        }
    }
}
