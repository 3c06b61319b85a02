/*
 * Only page selection does any work, since both scroll callbacks are empty. The listener writes
 * the host's public myIndex and reads its tabs and tabsglow arrays directly, so it shares that
 * state with the host activity.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.quanenor.groovr.WebviewActivities.AllSettingsActivity;

/**
 * Follows the pager in AllSettingsActivity: records the page, selects its tab and lights its icon.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	private final AllSettingsActivity mHost;

	public TabPageChangeListener(AllSettingsActivity host) {
		mHost = host;
	}

	@Override
	public void onPageSelected(int position) {
		mHost.myIndex = position;
		ActionBar bar = mHost.getSupportActionBar();
		bar.setSelectedNavigationItem(position);
		for (int i = 0; i < bar.getTabCount(); i++) {
			// The tabsglow and tabs arrays are indexed by tab position, so each must hold at least
			// getTabCount() entries.
			bar.getTabAt(i).setIcon(i == position ? mHost.tabsglow[i] : mHost.tabs[i]);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
