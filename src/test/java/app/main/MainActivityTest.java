/*
 * Drives MainActivity under Robolectric: each test builds the screen, answers its permission
 * requests through the activity result registry, clicks menu items and checks the intent, dialog
 * or toast that follows. The click helper returns the next started screen's class name or action,
 * so most checks are a single equality. State kept in statics, such as ControllerModel flags and
 * RemoteConfigHelper values, is set inside the tests that need it.
 */
package app.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.Toasts;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.ad.AdmobManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

import adstorage.AdStorage;
import app.ui2.NotifyPushActivity;
import config.RemoteConfigHelper;
import reminder.ReminderReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context, used to grant shadow permissions and to fetch the alarm and
     * notification services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /**
     * Clears the static ad instances and the billing state, which would otherwise carry over
     * between tests.
     */
    @Before
    public void setUp() {
        AdStorage.instance = null;
        AdmobManager.instance = null;
        BillingClient.reset();
    }

    /**
     * Builds MainActivity and runs its queued work. It then drains every activity started during
     * startup, so the next getNextStartedActivity in a test sees only what a click started. The
     * loop condition itself pops one intent per pass.
     */
    private MainActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the purchase screen and permission requests of the start
        }
        return main;
    }

    /**
     * Only grants. With false it leaves the shadow permissions untouched, and it must run before
     * open() for startup to see the grant.
     */
    private void storage(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** Answers the last permission request as the system would. */
    private void answer(int result) {
        // Rebuilds the result intent that RequestMultiplePermissions parses and gives every
        // requested permission the same result. Dispatching it under the launcher's request code
        // runs the registered callback as if the user had answered.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        main.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, request.requestedPermissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, results));
    }

    /**
     * Returns the started screen's class name, the action for an implicit intent, or null when
     * nothing was started. Only one intent is popped, so any leftover from earlier would be read
     * first.
     */
    private String click(int id) {
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * Reads a TextView by id from the newest dialog.
     */
    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensMainWhichAsksUnsubscribedUsersToBuy() {
        // The splash screen forwards to MainActivity and finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Startup may start several intents; the check passes if any explicit one carries source
        // "openPur".
        boolean purchase = false;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            purchase |= next.getComponent() != null && "openPur".equals(next.getStringExtra("source"));
        }
        assertTrue(purchase);
        assertEquals(View.GONE, activity.binding.btnLogin.getVisibility());
        // The native ad container's first child holds the sponsored label text.
        assertEquals("Sponsored: stand-in ad", ((TextView) activity.binding.nativeAdView.getChildAt(0)).getText().toString());
    }

    @Test
    public void photosAskForStorageThenScan() {
        open();
        // This answers the storage request made at startup. The photos click then asks again and
        // starts nothing, so click returns null.
        answer(PackageManager.PERMISSION_DENIED);
        assertNull(click(R.id.main_photos));
        answer(PackageManager.PERMISSION_DENIED);
        // A second denial shows the never-ask toast.
        assertEquals(main.getString(R.string.permission_storage_never), Toasts.latestText());
        // With the shadow grant in place, both media items go straight to the scan screen.
        storage(true);
        assertEquals("app.ui2.ScanActivity", click(R.id.main_photos));
        assertEquals("app.ui2.ScanActivity", click(R.id.main_videos));
    }

    @Test
    public void sdCardAbsentToasts() {
        storage(true);
        open();
        click(R.id.main_sd_card);
        assertEquals(main.getString(R.string.Please_insert), Toasts.latestText());
    }

    @Test
    public void refundNeedsASubscription() {
        storage(true);
        open();
        // Without a subscription, refund opens the purchase screen and shows a toast.
        assertEquals("purchase.PurchaseActivity", click(R.id.main_refund));
        assertEquals(main.getString(R.string.refund_main_novip), Toasts.latestText());
        // With the annual subscription flag set, the same click opens the refund dialog instead.
        ControllerModel.setSubsAnnual(true);
        click(R.id.main_refund);
        assertEquals(main.getString(R.string.refund_title), dialogText(R.id.dialog_fragment_title));
    }

    @Test
    public void menuItemsOpenTheirDialogsAndScreens() {
        storage(true);
        open();
        // Each item here opens a dialog, which is identified by its title or message text.
        click(R.id.main_similar);
        assertEquals(main.getString(R.string.exit_tip_title), dialogText(R.id.dialog_fragment_title));
        click(R.id.item_photo_enhance);
        assertEquals(main.getString(R.string.tip_default), dialogText(R.id.dialog_fragment_msg));
        click(R.id.item_rpd);
        assertEquals(main.getString(R.string.rpt_dev_tips), dialogText(R.id.dialog_fragment_msg));
        click(R.id.main_rating);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        // Once the rating flag is set, the rating item only shows a toast.
        ControllerModel.setRating(true);
        click(R.id.main_rating);
        assertEquals(main.getString(R.string.tips_already_evaluated), Toasts.latestText());
        // The game item fires an implicit view intent, so click returns its action.
        assertEquals(Intent.ACTION_VIEW, click(R.id.main_game));
        assertEquals("app.ui2.PersonalActivity", click(R.id.iv_personal));
        assertEquals("purchase.PurchaseActivity", click(R.id.iv_sub));
        assertEquals("app.ui2.DocScanActivity", click(R.id.item_recover_document));
        assertEquals("recycle.RecycleBinActivity", click(R.id.main_recyle_bin));
    }

    @Test
    public void backAsksForARatingUntilRated() {
        open();
        // Back shows the rating dialog until the user has rated; after that it shows the exit
        // dialog.
        main.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        ControllerModel.setRating(true);
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tip_exit), dialogText(R.id.dialog_fragment_no));
    }

    @Test
    public void uploadTurnsTheManualItemIntoARepairWithAGuide() {
        storage(true);
        open();
        // With isUpload set, the showGuide local broadcast adds a guide overlay to the window.
        // Tapping its button removes the overlay, the item's second child then reads as repair,
        // and clicking the item opens the repair progress dialog.
        RemoteConfigHelper.put("isUpload", true);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("showGuide"));
        shadowOf(getMainLooper()).idle();
        View guideButton = main.getWindow().getDecorView().findViewById(R.id.guide_i_know);
        assertNotNull(guideButton);
        guideButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(main.getWindow().getDecorView().findViewById(R.id.guide_i_know));
        assertEquals(main.getString(R.string.dialog_fragment_repair), ((TextView) main.binding.mainWhatsapp.getChildAt(1)).getText().toString());
        click(R.id.main_whatsapp);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_repair_progress));
    }

    @Test
    public void repairEstimateGrowsWithTheMinutesSinceTheLastUpdate() {
        open();
        RemoteConfigHelper.put("RepairSize", 10f);
        RemoteConfigHelper.put("endTime", System.currentTimeMillis() - 60 * 60000L);
        // Worked value: endTime is 60 minutes ago, so 10 + 1024 / 20 / 4320 * 60 = 10 + 0.711 ≈
        // 10.711.
        assertEquals(10f + 1024f / 20f / 4320f * 60, main.estimateRepairSize(1024f), 0.001f);
        // Returns false for 1024 against 10 and true for 10 against 10; the true case stores a
        // RepairProgress of 100.
        assertFalse(main.finishRepairIfDone(1024f, 10f));
        assertTrue(main.finishRepairIfDone(10f, 10f));
        assertEquals(100, (int) RemoteConfigHelper.get("RepairProgress", 0));
    }

    @Test
    public void aClosedMainScreenStopsItsRepairTimer() {
        RemoteConfigHelper.put("isUpload", true);
        // A first screen opened with isUpload grows RepairSize over 30 simulated seconds. After it
        // is destroyed, a second screen must add the same amount within 1%. If the first screen's
        // timer kept running, the growth would double.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        float start = RemoteConfigHelper.get("RepairSize", 0f);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        float oneScreen = RemoteConfigHelper.get("RepairSize", 0f) - start;
        first.destroy();
        open();
        start = RemoteConfigHelper.get("RepairSize", 0f);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(oneScreen > 0);
        assertEquals(oneScreen, RemoteConfigHelper.get("RepairSize", 0f) - start, oneScreen / 100);
    }

    @Test
    public void freeWeekRevenueIsReportedOnceAfter84Hours() {
        // Grants a weekly subscription and an in-app purchase, and sets the free-week start
        // 302400000 ms (84 hours) in the past.
        BillingClient.grant(new Purchase("3_free_weekly_pay", Purchase.PurchaseState.PURCHASED, "GPA.7", "t7"), BillingClient.SUBS);
        BillingClient.grant(new Purchase("restore_data_price", Purchase.PurchaseState.PURCHASED, "GPA.8", "t8"), BillingClient.INAPP);
        ControllerModel.setFreeSubWeekTime(System.currentTimeMillis() - 302400000L);
        open();
        assertTrue(ControllerModel.checkSubs());
        assertTrue(ControllerModel.isInAppDocuments());
        // Startup has already read the purchases, set both flags and reset the free-week time to
        // -1.
        assertEquals(-1, ControllerModel.getFreeSubWeekTime());
        main.checkPurchases();
        shadowOf(getMainLooper()).idle();
        // Counts ltv_revenue lines across the startup check and this second check; exactly one
        // must appear.
        long revenue = ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith("ltv_revenue")).count();
        assertEquals(1, revenue);
        assertTrue(RemoteConfigHelper.getString("_orderId", "").contains("GPA.7"));
    }

    @Test
    public void grantedNotificationsScheduleAReminderThatOpensTheBanner() {
        open();
        // The last permission request made at startup asks only for notifications.
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        answer(PackageManager.PERMISSION_GRANTED);
        // Granting notifications schedules the reminder alarm.
        assertNotNull(shadowOf(app.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());
        // Firing the receiver posts a notification. The shadow of its PendingIntent yields the
        // saved intent that opens NotifyPushActivity.
        new ReminderReceiver().onReceive(app, new Intent());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Intent banner = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        NotifyPushActivity push = Robolectric.buildActivity(NotifyPushActivity.class, banner).setup().get();
        // Tapping the banner root starts the splash screen with notify_start 0, while the close
        // button only finishes the activity.
        push.binding.getRoot().performClick();
        Intent splash = shadowOf(push).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(0, splash.getIntExtra("notify_start", -1));
        NotifyPushActivity other = Robolectric.buildActivity(NotifyPushActivity.class, NotifyPushActivity.createIntent(app, 2)).setup().get();
        other.binding.closeButton.performClick();
        assertTrue(other.isFinishing());
    }
}
