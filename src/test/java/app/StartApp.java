/*
 * Walks the app's screens from the launcher intent: each pass builds the activity named by the
 * current intent, drains the main looper, then prints the class name and the visible texts
 * gathered depth-first. The next intent is the last started activity that names a component. When
 * no such activity is started, the loop ends and the last screen's decor view is drawn into a
 * bitmap and saved as a PNG.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the launcher activity, follows the screens each one opens,
 * prints each screen's visible texts and writes target/start.png of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The package manager resolves the launcher activity from the manifest, and every later
        // screen is reached from it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            // setup() runs the create, start, resume and visible steps. The class comes from the
            // intent's component, so only explicit intents can be followed.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Runs posted work, such as layout and delayed navigation, before texts are read and
            // started activities are checked.
            shadowOf(getMainLooper()).idle();
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + activity.getClass().getName() + texts);
            // Cleared first so that a screen which starts nothing ends the loop. Intents without a
            // component are skipped, and when several explicit ones are queued the last one wins.
            intent = null;
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    intent = next;
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        // Setup and idling have already laid out the decor view, so its measured size gives the
        // bitmap at the configured 360x640dp xhdpi screen. NATIVE graphics mode is what lets draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Appends, depth-first in child order, the text of each non-empty TextView on its own indented
     * line. A view that is not VISIBLE prunes its whole subtree, so texts inside GONE or INVISIBLE
     * parents are skipped. Buttons also count, since they extend TextView.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
