/*
 * Lowers the padding of ColorSettingsPage by one but never below 0, then passes the three preview
 * views and current values to TextPreviews.refresh.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.ColorActivities.ColorSettingsPage;

public class ButtonListenerFour implements View.OnClickListener {

	private final ColorSettingsPage mHost;

	public ButtonListenerFour(ColorSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		if (mHost.padding > 0)
			mHost.padding--;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.textSize, mHost.padding, mHost.height);
	}
}
