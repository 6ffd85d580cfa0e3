package select;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solrenia.seach.R;

/**
 * Asks whether to turn on test mode; the answer goes back to the caller as RESULT_OK or
 * RESULT_CANCELED.
 */
public class SelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        findViewById(R.id.select_test).setOnClickListener(v -> close(Activity.RESULT_OK));
        findViewById(R.id.select_cancel).setOnClickListener(v -> close(Activity.RESULT_CANCELED));
    }

    private void close(int result) {
        setResult(result);
        finish();
    }
}
