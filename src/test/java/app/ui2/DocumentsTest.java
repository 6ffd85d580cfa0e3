/*
 * Tests the document scan and detail screens against files written to Robolectric's external
 * storage. make creates zero-filled files with a shared modification time T, and await polls a
 * condition while draining the main looper. scan opens DocScanActivity, waits for its progress
 * dialog to close and returns the adapter's file names in display order.
 */
package app.ui2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.solrenia.seach.adaper.DocFileScanAdapter;
import com.solrenia.seach.model.ScanBean;
import com.solrenia.seach.util.FileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Every made file shares this time, so differences in order come only from explicit
     * setLastModified calls. The detail test expects this time formatted as a day.
     */
    static final long T = 1704110400000L; // 2024-01-01 12:00 UTC

    public static File make(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates nested folders such as Download or DCIM. The result is ignored, because the
        // folder may already exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(T);
        return file;
    }

    public static void await(BooleanSupplier done) throws Exception {
        // Polls up to 1000 times with 10 ms sleeps, about 10 seconds. On timeout it returns
        // silently, so the caller's own assertions report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling lets results posted from the scan's worker reach the dialog and adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> scan() throws Exception {
        DocScanActivity activity = Robolectric.buildActivity(DocScanActivity.class).setup().get();
        DocFileScanAdapter adapter = (DocFileScanAdapter) activity.binding.recyclerView.getAdapter();
        List<String> names = new ArrayList<>();
        // Waits until the dialog has closed and more than one item is listed; both scan tests make
        // at least two documents.
        await(() -> !ShadowDialog.getLatestDialog().isShowing() && adapter.getItemCount() > 1);
        // The extra sleep and idle let any trailing updates land before the list is read.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (ScanBean bean : adapter.getData()) {
            names.add(bean.getFileName());
        }
        activity.finish();
        return names;
    }

    @Test
    public void scanListsDocumentsNewestFirstAndClosesDialog() throws Exception {
        make("Download/report.pdf", 10);
        make("letter.docx", 10);
        make("DCIM/photo.jpg", 10);
        // The one found first is the older, so only the sort puts it last.
        List<File> found = FileUtils.listFiles(Environment.getExternalStorageDirectory().getPath(), FileUtils::isDocument, true);
        // Makes the second-found document newer, so the expected order is that one first; the jpg
        // never appears in the scan.
        found.get(1).setLastModified(T + 60000);
        assertEquals(Arrays.asList(found.get(1).getName(), found.get(0).getName()), scan());
    }

    @Test
    public void scanSortsEqualDatesByName() throws Exception {
        // All four files get the same time T, so only the name order a, b, c, d can decide.
        for (String name : new String[]{"c.txt", "a.xls", "d.doc", "b.pptx"}) {
            make(name, 1);
        }
        assertEquals(Arrays.asList("a.xls", "b.pptx", "c.txt", "d.doc"), scan());
    }

    @Test
    public void detailShowsFileAndMissingPathCloses() throws Exception {
        // 2048 bytes should read as 2048 / 1024 = "2.0 KB", and the type is the text after the
        // dot.
        File file = make("report.pdf", 2048);
        DocDetailActivity activity = Robolectric.buildActivity(DocDetailActivity.class,
                DocDetailActivity.createIntent(RuntimeEnvironment.getApplication(), file.getPath())).setup().get();
        TextView[] values = {activity.binding.fileNameValue, activity.binding.fileTypeValue,
                activity.binding.fileSizeValue, activity.binding.fileCreatedValue};
        String[] expected = {"report.pdf", "pdf", "2.0 KB", "2024-01-01"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], values[i].getText().toString());
        }
        assertFalse(activity.isFinishing());
        // A path that does not exist makes the activity finish straight after setup.
        assertTrue(Robolectric.buildActivity(DocDetailActivity.class, DocDetailActivity.createIntent(
                RuntimeEnvironment.getApplication(), file.getPath() + "x")).setup().get().isFinishing());
    }
}
