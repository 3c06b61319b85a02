/*
 * Lowers the line spacing by one but never below 0; at 0 the click changes nothing, yet the three
 * previews are still refreshed.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerF implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerF(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		if (mHost.mSpacing > 0)
			mHost.mSpacing--;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.mTextSize, mHost.mPadding, mHost.mSpacing);
	}
}
