package unnamed;

// STUB
public class HistoryItem {
	private String mTitle, mSubtitle; private boolean mEnabled; private int mTitleColor, mSubtitleColor;
	public HistoryItem(com.quanenor.groovr.SettingsActivity.HistoryActivity host, String title, boolean enabled, String subtitle, int titleColor, int subtitleColor) {
		setValues(title, enabled, subtitle, titleColor, subtitleColor);
	}
	public void setValues(String title, boolean enabled, String subtitle, int titleColor, int subtitleColor) {
		mTitle = title; mEnabled = enabled; mSubtitle = subtitle; mTitleColor = titleColor; mSubtitleColor = subtitleColor;
	}
	public String getTitle() { return mTitle; }
	public String getSubtitle() { return mSubtitle; }
	public boolean isEnabled() { return mEnabled; }
	public void setEnabled(boolean e) { mEnabled = e; }
	public int getTitleColor() { return mTitleColor; }
	public int getSubtitleColor() { return mSubtitleColor; }
	public void setFirstColor(int c) { mSubtitleColor = c; }
	public void setSecondColor(int c) { mTitleColor = c; }
}
