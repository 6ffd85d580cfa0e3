/*
 * Routes each tapped entry of the personal screen: back closes it, photos and videos open
 * RestoreActivity by type, the three record entries open RecordPageActivity on pages 3 to 5, and
 * the subscription entry either offers to unsubscribe or starts a purchase.
 */
package app.ui2;

import android.view.View;

import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseBindingActivity;
import com.solrenia.seach.databinding.ActivityPersonalBinding;
import com.solrenia.seach.dialog.UnSubDialog;
import com.solrenia.seach.model.ControllerModel;

import purchase.PurchaseLauncher;

/**
 * The personal screen: the photos and videos restored so far, the device's records, and the
 * subscription.
 */
public class PersonalActivity extends BaseBindingActivity<ActivityPersonalBinding> implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initViews() {
        binding.personalBack.setOnClickListener(this);
        binding.personalPhotos.setOnClickListener(this);
        binding.personalVideos.setOnClickListener(this);
        binding.personalSub.setOnClickListener(this);
        // These three views are found by id rather than through the binding.
        for (int id : new int[]{R.id.personal_sms, R.id.personal_contacts, R.id.personal_calls}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.personal_back) {
            finish();
        } else if (id == R.id.personal_photos) {
            RestoreActivity.start(this, "photo");
        } else if (id == R.id.personal_videos) {
            RestoreActivity.start(this, "video");
        } else if (id == R.id.personal_sms) {
            // Page numbers 3, 4 and 5 are the indices RecordPageActivity maps to messages,
            // contacts and the call log.
            RecordPageActivity.start(this, 3);
        } else if (id == R.id.personal_contacts) {
            RecordPageActivity.start(this, 4);
        } else if (id == R.id.personal_calls) {
            RecordPageActivity.start(this, 5);
        } else if (ControllerModel.checkSubs()) {
            new UnSubDialog.Builder(this).show();
        } else {
            PurchaseLauncher.launch(this, "openPur");
        }
    }
}
