package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 2 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener2 extends GeneralToggleListener {

	public GeneralToggleListener2(GeneralStuff host) {
		super(host, 2);
	}
}
