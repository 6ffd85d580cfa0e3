/*
 * Tests the recycle bin end to end. A restore from DocDetailActivity moves the file into the bin
 * and opens RecycleBinActivity. The bin lists protected files, filters to documents, recovers one
 * to its old path and empties the rest. MediaRepository pages its entries newest first. Files come
 * from DocumentsTest.make, and each background result is waited for with DocumentsTest.await on a
 * condition.
 */
package recycle;

import static app.ui2.DocumentsTest.await;
import static app.ui2.DocumentsTest.make;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.Toasts;
import app.ui2.DocDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.repository.MediaRepository;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import la.ProtectFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    final Application app = RuntimeEnvironment.getApplication();

    // The view model factory keeps the first test's Application, whose database is not this test's.
    @Before
    public void freshFactory() throws Exception {
        // Nulling the static sInstance makes the next AndroidViewModelFactory.getInstance build a
        // factory around the current Application.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @SuppressWarnings("unchecked")
    static List<ProtectFile> shown(RecycleBinActivity bin) {
        // Reads the items straight from the list's adapter, cast to a BaseQuickAdapter of
        // ProtectFile.
        return ((BaseQuickAdapter<ProtectFile, ?>) bin.binding.recyclerView.getAdapter()).getData();
    }

    @Test
    public void restoreAsDocumentBuyerMovesFileIntoBin() throws Exception {
        File file = make("Download/report.pdf", 10);
        // With the documents purchase flag on, the restorePay2 click is expected to finish the
        // screen, delete the original and show the recycle-bin toast.
        ControllerModel.setInAppDocuments(true);
        DocDetailActivity detail = Robolectric.buildActivity(DocDetailActivity.class,
                DocDetailActivity.createIntent(app, file.getPath())).setup().get();
        detail.binding.restorePay2.performClick();
        await(detail::isFinishing);
        assertFalse(file.exists());
        assertEquals(app.getString(R.string.file_restored_to_recycle_bin), Toasts.latestText());
        // The bin is built from the intent the detail screen started, not opened directly.
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> shown(bin).size() == 1);
        assertEquals("report.pdf", shown(bin).get(0).name);
    }

    @Test
    public void binFiltersRecoversToPlaceAndEmpties() throws Exception {
        File doc = make("Download/a.pdf", 10);
        MediaRepository repository = new MediaRepository(app);
        assertTrue(repository.protect(doc) && repository.protect(make("b.jpg", 10)));
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        await(() -> shown(bin).size() == 2);
        // Filtering to documents leaves only a.pdf, so 2 entries drop to 1.
        bin.binding.itemDocument.performClick();
        assertEquals(1, shown(bin).size());
        RecyclerView list = bin.binding.recyclerView;
        // Measure and layout are forced so the list creates its item views before getChildAt(0) is
        // read; measure(0, 0) passes UNSPECIFIED specs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.btn_recover).performClick();
        await(doc::exists);
        assertTrue(doc.exists());
        // A second click is expected to lift the filter: with a.pdf recovered, only b.jpg remains.
        bin.binding.itemDocument.performClick();
        await(() -> shown(bin).size() == 1);
        assertEquals("b.jpg", shown(bin).get(0).name);
        bin.findViewById(R.id.btn_delete_all).performClick();
        await(() -> shown(bin).isEmpty());
        // The sum is 0 only if both the list and the RecycleBin folder under external files are
        // empty.
        assertEquals(0, shown(bin).size() + new File(app.getExternalFilesDir(null), "RecycleBin").list().length);
    }

    @Test
    public void pagesNewestFirst() throws Exception {
        MediaRepository repository = new MediaRepository(app);
        for (String name : new String[]{"1.txt", "2.txt", "3.txt"}) {
            repository.protect(make(name, 1));
        }
        // With pages of size 2, page 0 holds 3.txt and 2.txt and page 1 holds only 1.txt: the last
        // file protected is listed first.
        List<ProtectFile> first = repository.loadProtectFileList(0, 2);
        List<ProtectFile> second = repository.loadProtectFileList(1, 2);
        assertEquals("3.txt 2.txt 1.txt", first.get(0).name + " " + first.get(1).name + " " + second.get(0).name);
        assertEquals(1, second.size());
    }
}
