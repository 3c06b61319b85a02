/*
 * Lowers the text size of ColorSettingsPage by one but never below 1, then passes the three
 * preview views and current values to TextPreviews.refresh.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.ColorActivities.ColorSettingsPage;

public class ButtonListenerOne implements View.OnClickListener {

	private final ColorSettingsPage mHost;

	public ButtonListenerOne(ColorSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		if (mHost.textSize > 1)
			mHost.textSize--;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.textSize, mHost.padding, mHost.height);
	}
}
