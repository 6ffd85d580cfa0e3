/*
 * Tests ScanActivity's photo and video scans over files created before each test, then the viewer
 * and restore dialogs and MediaViewerActivity's restore. The scan helper keeps waiting while stage
 * is 1. Here 3 marks a finished scan and 2 a stopped one. A restore copies the file into
 * ControllerModel.recoverPath, either directly for subscribers or after a purchase completed
 * through BillingClient's test hooks.
 */
package app.ui2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.Toasts;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.solrenia.seach.R;
import com.solrenia.seach.dialog.RestoreDialog;
import com.solrenia.seach.dialog.ViewerDialog;
import com.solrenia.seach.model.ControllerModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import actor.FileActorBase;
import actor.ScanTask;
import event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    File root = Environment.getExternalStorageDirectory();

    @Before
    public void files() throws Exception {
        // Three images in two folders give "3 found in 2 albums"; the mp4 serves the video scan
        // and the txt file fits neither scan.
        image(new File(root, "DCIM/Camera/a.jpg"), "jpg");
        image(new File(root, "DCIM/Camera/b.jpg"), "jpg");
        image(new File(root, "Pictures/c.png"), "png");
        write(new File(root, "Movies/d.mp4"));
        write(new File(root, "Download/e.txt"));
    }

    static void image(File f, String format) throws Exception {
        f.getParentFile().mkdirs();
        // Writes a real 40x30 encoded image, so decoding later yields a bitmap 40 pixels wide.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), format, f);
    }

    static void write(File f) throws Exception {
        f.getParentFile().mkdirs();
        // Three bytes that are not a real video; the video scan still counts the file.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
    }

    static ScanActivity scan(String type) throws Exception {
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // Up to 2000 passes of 5 ms, about 10 seconds; the extra simulated second afterwards runs
        // delayed status updates.
        for (int i = 0; i < 2000 && a.stage == 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    static View firstCell(ScanActivity a) {
        // Takes the first album row, then the first cell of that row's grid.
        View row = a.fragment.binding.albumList.getChildAt(0);
        return ((RecyclerView) row.findViewById(R.id.album_grid)).getChildAt(0);
    }

    @Test
    public void photoScanFindsImagesByFolderThenEnds() throws Exception {
        ScanActivity a = scan("photo");
        assertEquals(3, a.stage);
        assertEquals("Done: 3 found in 2 albums", a.statusText.getText().toString());
        assertFalse(a.running);
        // Each scan actor must be idle once the scan is done.
        for (ScanTask t : a.scanActors.values()) assertFalse(t.isBusy());
    }

    @Test
    public void stopEndsTheScanWithoutCompletion() throws Exception {
        // The held bus task keeps the scan from completing first.
        CountDownLatch hold = new CountDownLatch(1);
        // Submitted before the activity starts, this task blocks the bus main task until the latch
        // opens. The stop click therefore lands while scan results are still held back.
        EventBus.getInstance().getMainTask().submit(new FileActorBase() {
            @Override
            public void execute() {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class,
                new Intent().putExtra("type", "photo")).setup().get();
        a.binding.scanStop.performClick();
        hold.countDown();
        // A fixed number of passes gives the released work time to run, since the stage leaves 1
        // either way.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(2, a.stage);
        // The stopped message shows the count found before the stop.
        assertEquals(a.getString(R.string.scan_stopped, a.foundCount.get()), a.statusText.getText().toString());
    }

    /**
     * Sets both the subscription and rating flags that the direct restore path checks.
     */
    static void subscribe() {
        ControllerModel.setSubsAnnual(true);
        ControllerModel.setRating(true);
    }

    /**
     * The content root of the newest dialog; its first child is the custom view that was shown.
     */
    static ViewGroup dialog() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    @Test
    public void viewerOffersTheRestoreDialogThenRestoresForSubscribers() throws Exception {
        ScanActivity a = scan("photo");
        firstCell(a).performClick();
        ViewerDialog viewer = (ViewerDialog) dialog().getChildAt(0);
        // A width of 40 shows that the viewer decoded the actual image file.
        assertEquals(40, ((BitmapDrawable) viewer.photoView.getDrawable()).getBitmap().getWidth());
        View restore = viewer.findViewById(R.id.viewer_restore);
        restore.performClick();
        // Without a subscription, restore opens the purchase dialog and copies nothing; the
        // recover folder is not even created.
        assertTrue(dialog().getChildAt(0) instanceof RestoreDialog);
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(new File(ControllerModel.recoverPath).exists());
        subscribe();
        restore.performClick();
        // The copy must be byte-identical to the first file of the first album.
        File source = new File(a.getAlbums().get(0).files.get(0).getFilePath());
        File copy = new File(ControllerModel.recoverPath, source.getName());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("Restored", Toasts.latestText());
    }

    @Test
    public void videoScanFindsTheVideoAndOpensThePlayer() throws Exception {
        ScanActivity a = scan("video");
        assertEquals("Done: 1 found in 1 albums", a.statusText.getText().toString());
        firstCell(a).performClick();
        // A video cell starts MediaViewerActivity with the file's path instead of opening the
        // photo viewer.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(root, "Movies/d.mp4").getPath(), next.getStringExtra("file_path"));
    }

    static MediaViewerActivity viewer() {
        // item_position 3 must come back unchanged in the result intent after a restore.
        return Robolectric.buildActivity(MediaViewerActivity.class, new Intent()
                .putExtra("file_path", new File(Environment.getExternalStorageDirectory(), "Movies/d.mp4").getPath())
                .putExtra("file_type", "video").putExtra("item_position", 3)).setup().get();
    }

    static void assertRestoredWithPosition(MediaViewerActivity a) {
        assertTrue(new File(ControllerModel.recoverPath, "d.mp4").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("item_position", -1));
    }

    @Test
    public void subscriberRestoresTheVideoAndGetsItsPositionBack() {
        subscribe();
        MediaViewerActivity a = viewer();
        a.findViewById(R.id.viewer_restore).performClick();
        assertRestoredWithPosition(a);
    }

    @Test
    public void videoPurchaseRestoresAtOnce() {
        MediaViewerActivity a = viewer();
        a.findViewById(R.id.viewer_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Queued before the pay click, so the purchase flow completes at once with the restore
        // product and the file is copied without a subscription.
        BillingClient.completeNextFlow(new Purchase("restore_data_price", Purchase.PurchaseState.PURCHASED, "GPA.5", "t5"));
        dialog().findViewById(R.id.restore_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertRestoredWithPosition(a);
    }
}
