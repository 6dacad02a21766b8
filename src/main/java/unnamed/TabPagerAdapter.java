/*
 * Feeds a ViewPager with a page count fixed at construction. getItem makes a fresh PageFragment
 * for each position and passes it its 1-based number through arguments; onCreateView reads the
 * number back to fill a centred 48-sp TextView.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds as many pages as the main screen has tabs. Each page shows its page number.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final int pageCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The number is stored as position + 1, so position 0 shows 1 and position 1 shows 2.
        // Arguments survive when the state adapter recreates the fragment.
        args.putInt(PageFragment.NUMBER, position + 1);
        Fragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    public static class PageFragment extends Fragment {
        static final String NUMBER = "number";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView number = new TextView(inflater.getContext());
            number.setGravity(Gravity.CENTER);
            number.setTextSize(48);
            number.setText(String.valueOf(getArguments().getInt(NUMBER)));
            return number;
        }
    }
}
