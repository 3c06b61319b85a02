package unnamed;

import android.util.TypedValue;
import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerB implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerB(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		if (mHost.mTextSize > 1)
			mHost.mTextSize--;
		mHost.mTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.mTextSize);
		mHost.mTxtSize.setText(String.valueOf(mHost.mTextSize));
		mHost.mTxtPadding.setText(String.valueOf(mHost.mPadding));
		mHost.mTxtPadding.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.mTextSize);
		mHost.mTxtLineSpacing.setLineSpacing(mHost.mSpacing, 1);
		mHost.mTxtLineSpacing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.mTextSize);
	}
}
