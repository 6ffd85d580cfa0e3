package page;

import android.util.SparseArray;

import app.ui2.CallLogsPageFragment;
import app.ui2.SearchPageFragment;
import app.ui2.SmsPageFragment;
import app.ui2.SmsTabFragment;

/**
 * Holds the search pages by index (3 SMS, 4 contacts, 5 call log), so a detail screen finds the
 * page and the model its list came from. A page asked for before it exists is made then, with its
 * model.
 */
public class PageManager {
    private static PageManager instance;
    private final SparseArray<SearchPageFragment<?>> pages = new SparseArray<>();

    public static synchronized PageManager getInstance() {
        if (instance == null) {
            instance = new PageManager();
        }
        return instance;
    }

    public SearchPageFragment<?> getPage(int index) {
        SearchPageFragment<?> page = pages.get(index);
        if (page == null) {
            switch (index) {
                case 3:
                    page = new SmsTabFragment();
                    break;
                case 4:
                    page = new SmsPageFragment();
                    break;
                case 5:
                    page = new CallLogsPageFragment();
                    break;
                default:
                    return null;
            }
            page.createModel();
            pages.put(index, page);
        }
        return page;
    }
}
