package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 7 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener5 extends GeneralToggleListener {

	public GeneralToggleListener5(GeneralStuff host) {
		super(host, 7);
	}
}
