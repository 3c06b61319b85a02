package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores its flag and, once the page is set up, tells the new state.
 * GeneralToggleListener1..10 each name their box's flag.
 */
public class GeneralToggleListener implements CompoundButton.OnCheckedChangeListener {

	private final GeneralStuff mHost;
	private final int mFlag;

	public GeneralToggleListener(GeneralStuff host, int flag) {
		mHost = host;
		mFlag = flag;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(mFlag, checked);
		if (GeneralStuff.callontoast)
			mHost.glb.showMessage(R.drawable.ic_action_ok, mHost.getString(checked ? R.string.gs_state_on : R.string.gs_state_off, button.getText()), mHost.getActivity());
	}
}
