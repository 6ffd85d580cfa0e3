// Stand-in for Firebase Remote Config (its config singleton, under the name the files use). The values
// come from a local source that the settings or a test fill; nothing is fetched.
package p5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class p_2 {
    private static p_2 instance;
    // The local source: key to value as text.
    public final Map<String, String> values = new HashMap<>();
    public v_2 settings;

    public static p_2 t() {
        if (instance == null) instance = new p_2();
        return instance;
    }

    public void L(v_2 settings) {
        this.settings = settings;
    }

    // Fetch and activate: the local values are active already.
    public Task<Boolean> o() {
        return Tasks.forResult(true);
    }

    public Map<String, String> p() {
        return new HashMap<>(values);
    }

    public String x(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public double r(String key) {
        try {
            return Double.parseDouble(x(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
