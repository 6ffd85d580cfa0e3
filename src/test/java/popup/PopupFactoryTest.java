/*
 * Builds a loading popup through PopupFactory.Builder with cancelable set to false and expects its
 * message in loading_message, a back press that leaves it showing, and dismiss to close it; show
 * and dismiss are each called twice to check that repeats change nothing.
 */
package popup;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.solrenia.seach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupFactoryTest {

    @Test
    public void loadingNotCancelableClosesOnlyByR() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupFactory.Builder builder = new PopupFactory.Builder(activity);
        builder.options.cancelable = Boolean.FALSE;
        BasePopupView popup = builder.buildLoading("Loading");
        popup.show();
        popup.show();
        assertEquals("Loading", ((TextView) popup.findViewById(R.id.loading_message)).getText().toString());
        popup.dialog.onBackPressed();
        assertTrue(popup.dialog.isShowing());
        popup.dismiss();
        popup.dismiss();
        assertFalse(popup.dialog.isShowing());
    }
}
