/*
 * Follows the repair upload that starts from the MoreDialog offer. A subscriber's yes opens
 * RepairUploadDialog, whose percentage climbs on a two-second timer; it then switches to a success
 * dialog, records isUpload and broadcasts showGuide. A non-subscriber gets the purchase tip
 * instead. Time is advanced with idleFor on the main looper, and closing the upload early keeps
 * the timer from recording anything.
 */
package com.solrenia.seach.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.RemoteConfigHelper;

@RunWith(RobolectricTestRunner.class)
public class RepairUploadFlowTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own activity.
     */
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    private TextView view(int id) {
        // Always looks in the latest dialog, so the same id may resolve in a different dialog once
        // a step has opened a new one.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void offerAndStart() {
        new MoreDialog(a, null, false).show();
        view(R.id.dialog_fragment_yes).performClick();
        // Idling runs the work the yes click posted, so the next dialog is already shown when the
        // caller looks it up.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void subscriberUploadCountsToSuccessAndSendsGuide() {
        boolean[] guide = {false};
        // The receiver sets the flag when the showGuide broadcast arrives, which lets the test
        // prove the flow sends it.
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                guide[0] = true;
            }
        }, new IntentFilter("showGuide"));
        ControllerModel.setSubsFree(true);
        offerAndStart();
        TextView progress = view(R.id.repair_upload_progress);
        StringBuilder seen = new StringBuilder(progress.getText());
        // Eight two-second steps follow the first reading, each adding 13 points: 3, 16, up to 94.
        // The ninth reading is 100 rather than 107.
        for (int i = 0; i < 8; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            seen.append(' ').append(progress.getText());
        }
        assertEquals("3% 16% 29% 42% 55% 68% 81% 94% 100%", seen.toString());
        // After 100% the latest dialog is the success dialog, whose yes button opens the main
        // activity.
        assertEquals(a.getString(R.string.dialog_fragment_success_title), view(R.id.dialog_fragment_title).getText().toString());
        assertTrue(RemoteConfigHelper.get("isUpload", false));
        assertTrue(guide[0]);
        view(R.id.dialog_fragment_yes).performClick();
        assertEquals("app.main.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadClosedEarlyRecordsNothing() {
        RepairUploadDialog upload = new RepairUploadDialog(a);
        upload.show();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        upload.dismiss();
        // Twenty seconds is past the 16 seconds the full count takes, so a timer left running
        // would have set isUpload.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(RemoteConfigHelper.get("isUpload", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void othersAreAskedToBuy() {
        offerAndStart();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Without a subscription, yes leads to the repair tip that asks the user to buy.
        assertEquals(a.getString(R.string.repair_tip_msg), view(R.id.dialog_fragment_msg).getText().toString());
        assertTrue(tip.isShowing());
    }
}
