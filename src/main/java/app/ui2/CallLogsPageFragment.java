/*
 * Configures the call-log search page as page 5, backed by a CallLogsModel built with this
 * fragment and titled main_call.
 */
package app.ui2;

import config.RemoteConfigHelper;

import com.solrenia.seach.R;

import java.util.Random;

import model.CallLogsModel;

public class CallLogsPageFragment extends SearchPageFragment<CallLogsModel> {
    @Override
    public int getPageIndex() {
        return 5;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.search_page;
    }

    @Override
    public void createModel() {
        model = new CallLogsModel(this);
    }

    @Override
    public void setupHeader() {
        titleText.setText(R.string.main_call);

        // Stored under sms_count, the same key SmsPageFragment uses. Whichever page stores a value
        // first fixes the text that both pages show from then on.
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
