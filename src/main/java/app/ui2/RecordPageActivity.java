package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.solrenia.seach.R;

import page.PageManager;

/**
 * Shows one page of the device's records (3 messages, 4 contacts, 5 call log), after asking for
 * the read permission its provider needs.
 */
public class RecordPageActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG};
    private int page;

    public static void start(Activity activity, int page) {
        activity.startActivity(new Intent(activity, RecordPageActivity.class).putExtra("page", page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getIntent().getIntExtra("page", 3);
        String permission = PERMISSIONS[page - 3];
        ActivityResultLauncher<String> request = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                showPage();
            } else {
                ToastUtils.showShort(getString(R.string.permission_records_title));
                finish();
            }
        });
        if (savedInstanceState != null) {
            // The system puts the page back itself.
            return;
        }
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            showPage();
        } else {
            request.launch(permission);
        }
    }

    private void showPage() {
        SearchPageFragment<?> fragment = PageManager.getInstance().getPage(page);
        // PageManager keeps one page per index: it leaves a closed screen that still holds it, and
        // reads its records again as they are now.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        fragment.createModel();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
