/*
 * Checks that GridItemDecoration gives a lone item view an equal inset on all four sides, measured
 * in pixels on an xhdpi screen.
 */
package com.hd.whale.common.helper.rv.decoration;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GridItemDecorationTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void fourDpOnEverySide() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        Rect out = new Rect();
        new GridItemDecoration().getItemOffsets(out, new View(parent.getContext()), parent, new RecyclerView.State());
        // At xhdpi one dp is two pixels, so the expected 4 dp inset comes out as 8 pixels on each
        // side.
        assertEquals(new Rect(8, 8, 8, 8), out);
    }
}
