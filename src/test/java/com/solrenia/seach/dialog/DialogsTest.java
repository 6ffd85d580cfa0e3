/*
 * Drives DialogManager and the individual dialog classes on a plain Activity. It clicks buttons in
 * the latest shown dialog, then reads the results back from ControllerModel, RemoteConfigHelper,
 * the started intents and the activity's finishing state. The repair tests follow a daily
 * allowance: subscribers add 500 per day, others add 50 per rewarded ad up to ten a day, and the
 * stored repair date decides when a new day begins. The billing test shows that restore unlocks
 * only for a purchased result, not a pending one.
 */
package com.solrenia.seach.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.DialogManager;
import com.tellalor.ad.AdmobManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adstorage.AdStorage;
import billing.PurchaseListener;
import app.ads.AdUnit;
import config.RemoteConfigHelper;
import purchase.PurchaseActivity;
import store.StoreUrlProvider;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity a;

    @Before
    public void setUp() {
        // Clearing the ad singletons gives each test new managers, so rewarded ads loaded in one
        // test are not reused in another.
        AdStorage.instance = null;
        AdmobManager.instance = null;
        a = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers a handler for a view intent on the store URL, so dialogs that open the store
        // have something to resolve to and their start is recorded.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "web";
        browser.activityInfo.name = "web.Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUrlProvider.getUrl())), browser);
    }

    private String text(int id) {
        // Always reads from the most recently shown dialog, so it must be called before another
        // dialog opens.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling after the click lets posted work, such as ad callbacks and dismissals, run before
        // the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    private String started() {
        // Returns the data URI of the next started activity and fails with an exception when
        // nothing was started.
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    private float repaired() {
        // Reads the repaired amount, giving 0 when nothing has been stored yet.
        return RemoteConfigHelper.get("RepairSize", 0f);
    }

    @Test
    public void successTipButtonConfirmsAndCloses() {
        boolean[] done = {false};
        DialogManager.getInstance().showSuccessDialog(a, "T", "M", "B", () -> done[0] = true);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("M", text(R.id.dialog_fragment_msg));
        click(R.id.dialog_fragment_yes);
        assertTrue(done[0]);
        assertFalse(tip.isShowing());
    }

    @Test
    public void ratingSubmitOpensStoreMarksRatedAndExits() {
        DialogManager.getInstance().showRatingDialog(a, true);
        click(R.id.tvSubmit);
        assertEquals(StoreUrlProvider.getUrl(), started());
        assertTrue(ControllerModel.isRating());
        assertTrue(a.isFinishing());
    }

    @Test
    public void subscriberSpeedsUpOnceADayAndAgainNextDay() {
        RemoteConfigHelper.put("scanSize", 512000L);
        ControllerModel.setSubsFree(true);
        DialogManager.getInstance().showUploadDialog(a);
        assertEquals("Repairing 1524.00KB", text(R.id.dialog_repair_title));
        click(R.id.dialog_repair_yes);
        // The second tap on the same day adds nothing, so after two taps the total is a single
        // day's 500.
        click(R.id.dialog_repair_yes);
        assertEquals(500f, repaired(), 0);
        assertEquals(32, (int) RemoteConfigHelper.get("RepairProgress", 0));
        // The next day: the date the dialog stored moves back one.
        long stored = RemoteConfigHelper.getLong("repairDate", 0L);
        assertNotEquals(0L, stored);
        // 86400000 ms is 24 hours; moving the stored date back by that much makes the next tap
        // count as a new day, which adds another 500 for a total of 1000.
        RemoteConfigHelper.put("repairDate", stored - 86400000L);
        DialogManager.getInstance().showUploadDialog(a);
        click(R.id.dialog_repair_yes);
        assertEquals(1000f, repaired(), 0);
        assertEquals("1000.00KB done", text(R.id.dialog_repair_progress_size));
    }

    @Test
    public void aClosedRepairDialogStopsFollowingUpdates() {
        DialogManager.getInstance().showUploadDialog(a);
        Dialog closed = ShadowDialog.getLatestDialog();
        // After the dialog is closed with no, a broadcast carrying a new RepairSize leaves its
        // progress text at the initial 0.00KB.
        click(R.id.dialog_repair_no);
        RemoteConfigHelper.put("RepairSize", 321f);
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("updateRepair"));
        shadowOf(getMainLooper()).idle();
        assertEquals("0.00KB done", ((TextView) closed.findViewById(R.id.dialog_repair_progress_size)).getText().toString());
    }

    @Test
    public void othersGetFiftyPerRewardedAdTenADay() {
        // The first getRewarded call starts a load; idling lets it finish, so a rewarded ad is
        // ready when the dialog asks for one.
        AdmobManager.getInstance(a).getRewarded(AdUnit.REWARDED_SPEED);
        shadowOf(getMainLooper()).idle();
        DialogManager.getInstance().showUploadDialog(a);
        // Eleven taps against a cap of ten: ten rewarded ads at 50 each give 500, and the eleventh
        // adds nothing.
        for (int i = 0; i < 11; i++) click(R.id.dialog_repair_yes);
        assertEquals(500f, repaired(), 0);
    }

    @Test
    public void restoreVideoRewardCallsBackAndCloses() {
        AdmobManager.getInstance(a).getRewarded(AdUnit.REWARDED_RESTORE);
        shadowOf(getMainLooper()).idle();
        AdUnit[] got = {null};
        DialogManager.getInstance().showRestoreDialog(a, "video", null, new AdmobManager.RewardedCallback() {
            @Override
            public void onReward(AdUnit adUnit) {
                got[0] = adUnit;
            }

            @Override
            public void onClose() {
            }
        });
        Dialog restore = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.view_restore_video), text(R.id.restore_watch_tip));
        // In video mode the pay button leaves the dialog open, while the watch button rewards with
        // REWARDED_RESTORE and closes it.
        click(R.id.restore_pay);
        assertTrue(restore.isShowing());
        click(R.id.restore_watch);
        assertEquals(AdUnit.REWARDED_RESTORE, got[0]);
        assertFalse(restore.isShowing());
    }

    @Test
    public void restoreUnlocksOnlyOncePurchased() {
        boolean[] done = {false};
        DialogManager.getInstance().showRestoreDialog(a, "photo", new PurchaseListener.BillingCallback() {
            @Override
            public void onPurchaseDone() {
                done[0] = true;
            }
        }, null);
        shadowOf(getMainLooper()).idle();
        // The result supplied for the next billing flow is only PENDING, so the pay tap must
        // neither call onPurchaseDone nor set the in-app flag; the PURCHASED result afterwards
        // does both.
        BillingClient.completeNextFlow(new Purchase("restore_data_price", Purchase.PurchaseState.PENDING, "GPA.4", "t4"));
        click(R.id.restore_pay);
        assertFalse(done[0] || ControllerModel.isInAppData());
        BillingClient.completeNextFlow(new Purchase("restore_data_price", Purchase.PurchaseState.PURCHASED, "GPA.4", "t4"));
        click(R.id.restore_pay);
        assertTrue(done[0] && ControllerModel.isInAppData());
    }

    @Test
    public void repairTipYesOpensPurchaseNoClearsScanSize() {
        new RepairTipDialog(a).show();
        click(R.id.dialog_fragment_yes);
        assertEquals(PurchaseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        RemoteConfigHelper.put("scanSize", 5L);
        new RepairTipDialog(a).show();
        // The no button leaves the media size at 0 even though scanSize was just set to 5.
        click(R.id.dialog_fragment_no);
        assertEquals(0L, ControllerModel.getMediaSize());
    }

    @Test
    public void similarAppsOpensStoreAndRateModeExits() {
        new ExitTipDialog.Builder(a).show();
        click(R.id.dialog_fragment_yes);
        assertEquals(StoreUrlProvider.getUrl(), started());
        // The default yes opens the store without finishing; only the no button in rate mode
        // finishes the activity.
        assertFalse(a.isFinishing());
        ExitTipDialog.Builder exit = new ExitTipDialog.Builder(a);
        exit.rateMode = true;
        exit.show();
        click(R.id.dialog_fragment_no);
        assertTrue(a.isFinishing());
    }

    @Test
    public void refundOpensStoreSubscriptions() {
        new RefundDialog(a).show();
        click(R.id.dialog_fragment_yes);
        // Only the subscriptions path is checked, not the full URL.
        assertTrue(started().contains("account/subscriptions"));
    }
}
