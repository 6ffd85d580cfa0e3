/*
 * Configures page 4, backed by a ContactsModel built with this fragment and titled main_similar.
 */
package app.ui2;

import config.RemoteConfigHelper;

import com.solrenia.seach.R;

import java.util.Random;

import model.ContactsModel;

public class SmsPageFragment extends SearchPageFragment<ContactsModel> {

    @Override
    public int getPageIndex() {
        return 4;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.search_page;
    }

    @Override
    public void createModel() {
        model = new ContactsModel(this);
    }

    @Override
    public void setupHeader() {
        titleText.setText(R.string.main_similar);

        // Shares the sms_count key with CallLogsPageFragment, so once either page stores a value,
        // both pages show the same text.
        String val = RemoteConfigHelper.getString("sms_count", "");
        if(val.equals("")) {
            // nextInt(735) returns 0 to 734, so the count ranges from 65 to 799.
            int value = new Random().nextInt(735) + 65;
            val = value + getResources().getString(R.string.scanning_detailed_other);
            countText.setText(val);

            RemoteConfigHelper.putString("sms_count", val);
        } else {
            countText.setText(val);
        }

    }

    @Override
    public void onPageSelected() {

    }
}
