package unnamed;

// STUB: placeholder until its issue's work lands
public class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	public TabPageChangeListener(com.quanenor.groovr.WebviewActivities.AllSettingsActivity host) {}
	public void onPageScrolled(int p, float o, int px) {}
	public void onPageSelected(int p) {}
	public void onPageScrollStateChanged(int s) {}
}
