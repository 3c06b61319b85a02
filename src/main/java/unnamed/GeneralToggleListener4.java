package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 6 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener4 implements CompoundButton.OnCheckedChangeListener {

	private final GeneralStuff mHost;

	public GeneralToggleListener4(GeneralStuff host) {
		mHost = host;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(6, checked);
		if (GeneralStuff.callontoast)
			mHost.glb.showMessage(R.drawable.ic_action_ok, mHost.getString(checked ? R.string.gs_state_on : R.string.gs_state_off, button.getText()), mHost.getActivity());
	}
}
