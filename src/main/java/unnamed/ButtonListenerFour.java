package unnamed;

import android.util.TypedValue;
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
		mHost.mTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.textSize);
		mHost.mTxtSize.setText(String.valueOf(mHost.textSize));
		mHost.mTxtPadding.setText(String.valueOf(mHost.padding));
		mHost.mTxtPadding.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.textSize);
		mHost.mTxtLineSpacing.setLineSpacing(mHost.height, 1);
		mHost.mTxtLineSpacing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHost.textSize);
	}
}
