/*
 * The SMS records page, index 3: its model is built from this fragment, and its header shows the
 * title and the section count.
 */
package app.ui2;

import com.solrenia.seach.R;

import model.SmsModel;

/**
 * The SMS page: one row per conversation.
 */
public class SmsTabFragment extends SearchPageFragment<SmsModel> {

    @Override
    public int getPageIndex() {
        return 3;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.search_page;
    }

    @Override
    public void createModel() {
        model = new SmsModel(this);
    }

    @Override
    public void setupHeader() {
        titleText.setText(R.string.main_sms);
        // Twelve sections show as 12 followed by the scanning_detailed_other text.
        countText.setText(model.sections.size() + getString(R.string.scanning_detailed_other));
    }

    @Override
    public void onPageSelected() {

    }
}
