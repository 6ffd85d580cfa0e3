/*
 * Checks the generated data-binding layer in four ways. Every layout id the mapper knows inflates
 * to its matching BindingImpl class with all view fields filled. A root tagged for a different
 * layout is rejected. Click listeners set through bindings reach the buttons. A menu row takes its
 * title from the layout first and from setTitle afterwards. The mapper's sKeys table drives the
 * first test, so adding or removing a bound layout changes its expected count.
 */
package com.solrenia.seach.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrenia.seach.DataBinderMapperImpl;
import com.solrenia.seach.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingMappingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyLayoutInflatesToItsBindingWithAllViewsSet() throws Exception {
        // The count pins the set of bound layouts and must move with any layout added to or
        // removed from data binding.
        assertEquals(17, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size());
        for (Map.Entry<String, Integer> e : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
            StringBuilder name = new StringBuilder();
            // A key such as "layout/activity_main_0" loses its seven-character "layout/" prefix
            // and its two-character "_0" suffix, leaving "activity_main". That becomes
            // "ActivityMain" and then "ActivityMainBindingImpl".
            for (String part : e.getKey().substring(7, e.getKey().length() - 2).split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            // The public view fields are declared on the binding class that the Impl extends, so
            // they are listed from the superclass; a null one is named in the failure message as
            // Class.field.
            for (Field f : binding.getClass().getSuperclass().getFields()) {
                if (View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View root = new FrameLayout(context);
        // The tag claims the root belongs to activity_main, so binding it as the media-restore
        // layout must throw.
        root.setTag("layout/activity_main_0");
        ActivityMediaRestoreBinding.bind(root);
    }

    @Test
    public void theClickListenerReachesTheLayoutsButtons() {
        List<View> clicked = new ArrayList<>();
        ActivityViewerBinding viewer = DataBindingUtil.inflate(inflater, R.layout.activity_viewer, null, false);
        // Setting the listener only stages it; executePendingBindings applies it to the views
        // before the clicks.
        viewer.setOnClickListener(clicked::add);
        viewer.executePendingBindings();
        viewer.viewerBack.performClick();
        viewer.viewerRestore.performClick();
        ActivityRestoreBinding restore = DataBindingUtil.inflate(inflater, R.layout.activity_restore, null, false);
        // setVariable returns true only when the layout declares a variable with that id, so this
        // also checks that the restore layout accepts the listener through the generic path.
        assertEquals(true, restore.setVariable(1, (View.OnClickListener) clicked::add));
        restore.executePendingBindings();
        restore.restoreBack.performClick();
        assertEquals(Arrays.asList(viewer.viewerBack, viewer.viewerRestore, restore.restoreBack), clicked);
    }

    @Test
    public void menuRowsTakeTheirTitleFromTheLayoutThenFromSetTitle() {
        ActivityMainBinding main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        // Child 1 of the row is taken as its title view, both for the layout's title and after
        // setTitle.
        TextView title = (TextView) main.mainWhatsapp.getChildAt(1);
        assertEquals(context.getString(R.string.main_whatsapp), title.getText().toString());
        main.mainWhatsapp.setTitle(R.string.main_refund);
        assertEquals(context.getString(R.string.main_refund), title.getText().toString());
    }
}
