package unnamed;

import android.util.TypedValue;
import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerD implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerD(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		if (mHost.mPadding > 0)
			mHost.mPadding--;
		mHost.mTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.mTextSize);
		mHost.mTxtSize.setText(String.valueOf(mHost.mTextSize));
		mHost.mTxtPadding.setText(String.valueOf(mHost.mPadding));
		mHost.mTxtPadding.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.mTextSize);
		mHost.mTxtLineSpacing.setLineSpacing(mHost.mSpacing, 1);
		mHost.mTxtLineSpacing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.mTextSize);
	}
}
