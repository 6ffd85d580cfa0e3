/*
 * Tests RestoreActivity's listing of files in ControllerModel.recoverPath, filtered by type. open
 * goes through RestoreActivity.start from a plain activity, so the screen receives the intent that
 * start builds, and then waits for the folder to be read.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrenia.seach.model.ControllerModel;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestoreActivityTest {

    static RestoreActivity open(String type) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RestoreActivity.start(from, type);
        RestoreActivity a = Robolectric.buildActivity(RestoreActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The folder is read on a worker; the loading popup closes when it is done.
        for (int i = 0; i < 2000 && (a.popup.dialog == null || a.popup.dialog.isShowing()); i++) {
            // Up to 2000 passes of 5 ms, about 10 seconds. popup.dialog is null until the popup is
            // shown, so null also counts as still loading.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more simulated second runs delayed posts such as list updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void listsRestoredPhotosAndOpensOneWithTheFileProvider() throws Exception {
        ScanActivityTest.image(new File(ControllerModel.recoverPath, "a.jpg"), "jpg");
        new File(ControllerModel.recoverPath, "b.mp4").createNewFile();
        RestoreActivity a = open("photo");
        // For type photo only the jpg is listed; the mp4 is left out.
        assertEquals(1, a.adapter.getData().size());
        assertEquals(View.GONE, a.binding.emptyLayout.getVisibility());
        a.binding.fileList.getChildAt(0).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals("content://com.game.recycle.bin.restore.data.fileProvider/external/RestoreData/a.jpg",
                view.getData().toString());
    }

    @Test
    public void showsTheEmptyStateWithoutRestoredVideos() throws Exception {
        ScanActivityTest.image(new File(ControllerModel.recoverPath, "a.jpg"), "jpg");
        RestoreActivity a = open("video");
        // With only a photo in the folder, the video list shows its empty state and message.
        assertEquals(View.VISIBLE, a.binding.emptyLayout.getVisibility());
        assertEquals("No restored videos yet", a.binding.emptyText.getText().toString());
    }
}
