/*
 * Holds the five display values of a history row with no checks: strings may be null and colours
 * are taken as given.
 */
package unnamed;

import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * One row of HistoryActivity's list. The first colour of its entry is the subtitle colour and the
 * second the title colour.
 */
public class HistoryItem {

	private String mTitle;
	private boolean mEnabled;
	private String mSubtitle;
	private int mTitleColor;
	private int mSubtitleColor;

	/**
	 * The constructor only forwards to setValues, so building an item and refilling an existing
	 * one set the same fields the same way.
	 */
	public HistoryItem(HistoryActivity host, String title, boolean enabled, String subtitle, int titleColor, int subtitleColor) {
		setValues(title, enabled, subtitle, titleColor, subtitleColor);
	}

	public void setValues(String title, boolean enabled, String subtitle, int titleColor, int subtitleColor) {
		mTitle = title;
		mEnabled = enabled;
		mSubtitle = subtitle;
		mTitleColor = titleColor;
		mSubtitleColor = subtitleColor;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	public int getTitleColor() {
		return mTitleColor;
	}

	public int getSubtitleColor() {
		return mSubtitleColor;
	}

	/**
	 * Only the subtitle colour changes; the title colour and the other values are kept.
	 */
	public void setFirstColor(int color) {
		mSubtitleColor = color;
	}

	public void setSecondColor(int color) {
		mTitleColor = color;
	}
}
