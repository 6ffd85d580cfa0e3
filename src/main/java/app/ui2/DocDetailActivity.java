/*
 * Shows a file's name, extension, size and last-modified date, and lets the user restore it by
 * watching a rewarded ad or by paying, or at once when a subscription or the document purchase is
 * already held. All three routes end in restoreFile, which hands the File to the view model. The
 * view model's restoreResult then drives onRestoreResult, which on success may offer a rating,
 * shows a toast, opens the recycle bin screen and finishes. Billing is attached to the shared
 * BillingManager in initPurchase and detached in onDestroy, keyed by this activity.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdUnit;

import billing.BillingManager;
import billing.PurchaseListener;

import config.RemoteConfigHelper;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseBindingActivity;
import com.solrenia.seach.databinding.ActivityDocDetailBinding;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.DialogManager;
import com.solrenia.seach.vm.DocFileVM;
import com.tellalor.ad.AdmobManager;

import recycle.RecycleBinHelper;
import analytics.Analytics;
import utils.DateFormatter;
import utils.FileSizeFormatter;
import display.StatusBarHelper;

import java.io.File;

public class DocDetailActivity extends BaseBindingActivity<ActivityDocDetailBinding> {
    /**
     * Intent extra key for the file path string that initViews reads.
     */
    public static final String EXTRA_FILE_PATH = "key_file_path";
    /**
     * Set from the intent path in initViews; restoreFile returns without doing anything while it
     * is null.
     */
    public File file;
    public DocFileVM viewModel;
    /**
     * Shared billing instance assigned in initPurchase; onDestroy removes this activity's listener
     * only when it was assigned.
     */
    public BillingManager purchaseManager;

    public static void start(Context context, String filePath) {
        context.startActivity(createIntent(context, filePath));
    }

    public static Intent createIntent(Context context, String filePath) {
        Intent intent = new Intent(context, DocDetailActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doc_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (purchaseManager != null) {
            purchaseManager.removeListener(this);
        }
    }

    @Override
    public void initViews() {
        // A missing or empty path closes the screen before any ad, billing or view work starts.
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        file = new File(path);
        if (!file.exists()) {
            finish();
        }
        // Preloads the rewarded ad so showRewardedAd can fetch it later; if it is not ready by
        // then, the user gets a toast instead.
        AdmobManager.getInstance(this).loadRewardedAd(AdUnit.REWARDED_RESTORE);
        // The observation is tied to this activity's lifecycle; each true value leads to the
        // toast, recycle bin and finish path in onRestoreResult.
        viewModel.restoreResult.observe(this, this::onRestoreResult);
        initPurchase();
        binding.fileNameValue.setText(file.getName());
        binding.fileTypeValue.setText(FileUtils.getFileExtension(file));
        binding.fileSizeValue.setText(FileSizeFormatter.format(file.length()));
        // Uses the last-modified time, formatted as year-month-day.
        binding.fileCreatedValue.setText(DateFormatter.format(file.lastModified(), "yyyy-MM-dd"));
    }

    @Override
    public void initData() {
        // Scoped to this activity through ViewModelProvider, so the same instance is returned
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(DocFileVM.class);
        StatusBarHelper.fitStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.restoreWatch.setOnClickListener(this::onWatchAdClicked);
        // Both pay buttons share one handler; restorePay2 is the one made visible once premium is
        // held.
        binding.restorePay.setOnClickListener(this::onRestoreClicked);
        binding.restorePay2.setOnClickListener(this::onRestoreClicked);
        updatePremiumVisibility();
    }

    /**
     * The rating dialog is offered only after a successful restore when no rating is recorded; a
     * false result leaves the screen as it is.
     */
    private void onRestoreResult(Boolean success) {
        if (success && !ControllerModel.isRating()) {
            DialogManager.getInstance().showRatingDialog(this, false);
        }
        if (success) {
            ToastUtils.showShort(R.string.file_restored_to_recycle_bin);
            RecycleBinHelper.start(this);
            finish();
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onWatchAdClicked(View view) {
        showRewardedAd();
    }

    private void onRestoreClicked(View view) {
        // Subscribers and holders of the document purchase restore at once; everyone else starts
        // the purchase of product restore_data_price, and its outcome returns through onPurchased.
        if (ControllerModel.checkSubs() || ControllerModel.isInAppDocuments()) {
            restoreFile();
            return;
        }
        purchaseManager.purchase(this, "restore_data_price");
    }

    /**
     * Only hides the paid options when premium is held and never shows them again, so repeated
     * calls leave the same state.
     */
    public final void updatePremiumVisibility() {
        if (ControllerModel.checkSubs() || ControllerModel.isInAppDocuments()) {
            binding.restoreContainer.setVisibility(View.GONE);
            binding.restorePay2.setVisibility(View.VISIBLE);
        }
    }

    public final void initPurchase() {
        BillingManager.setEnabled(true);
        purchaseManager = BillingManager.instance;
        purchaseManager.addListener(this, new PurchaseListener() {
            @Override
            public void onProductQueried(@NonNull BillingManager.ProductInfo productInfo, int responseCode, boolean isSubscribe) {
            }

            @Override
            public void onPricesLoaded(boolean subChanged) {
                showRestorePrice();
            }

            @Override
            public boolean onPurchased(@NonNull Purchase purchase, boolean success) {
                // Restores only when the callback reports success and the purchase is in PURCHASED
                // state, so a pending purchase does not restore; the stored flag lets later visits
                // skip payment.
                if (success && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    updatePremiumVisibility();
                    ControllerModel.setInAppDocuments(true);
                    restoreFile();
                }
                // The return value comes from the listener's default implementation.
                return super.onPurchased(purchase, success);
            }

            @Override
            public void onBillingSetup(boolean success) {
            }
        });
        // Fills the price label from remote config right away; onPricesLoaded fills it again once
        // prices arrive.
        showRestorePrice();
    }

    public final void showRestorePrice() {
        // The config key matches the product id; the literal is used when no remote value exists,
        // and the result fills the placeholder in the tip string.
        String price = RemoteConfigHelper.getString("restore_data_price", "$19.99");
        binding.restorePayTip1.setText(String.format(getString(R.string.view_restore_pay_tip1), price));
    }

    public final void restoreFile() {
        if (file == null) {
            return;
        }
        viewModel.restore(file);
    }

    public final void showRewardedAd() {
        // Fetches the ad preloaded for REWARDED_RESTORE; null means it has not loaded yet.
        RewardedAd rewardedAd = AdmobManager.getInstance(this).getRewarded(AdUnit.REWARDED_RESTORE);
        if (rewardedAd == null) {
            ToastUtils.showShort(getString(R.string.dialog_fragment_repair_no_ad));
            return;
        }
        AdmobManager.getInstance(this).showRewardedAd(this, rewardedAd, AdUnit.REWARDED_RESTORE, new AdmobManager.RewardedCallback() {
            // Records whether the reward was granted, so closing the ad early without a reward
            // does not restore.
            public boolean rewarded = false;

            @Override
            public void onReward(AdUnit adUnit) {
                rewarded = true;
                Analytics.getInstance().logEvent("ad_recovery_success");
            }

            @Override
            public void onClose() {
                if (rewarded) {
                    // The restore starts on close rather than on reward, so it runs after the ad
                    // has been dismissed.
                    restoreFile();
                }
            }
        });
    }

}
