/*
 * Raises the line height of ColorSettingsPage by one with no upper limit, then passes the three
 * preview views and current values to TextPreviews.refresh.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.ColorActivities.ColorSettingsPage;

public class ButtonListenerFive implements View.OnClickListener {

	private final ColorSettingsPage mHost;

	public ButtonListenerFive(ColorSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.height++;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.textSize, mHost.padding, mHost.height);
	}
}
