/*
 * Starts the personal screen from the given activity with a plain intent that carries no extras.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the personal screen.
 */
public final class PersonalLauncher {

    private PersonalLauncher() {
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalActivity.class));
    }
}
