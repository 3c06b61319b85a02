package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 25 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener6 extends GeneralToggleListener {

	public GeneralToggleListener6(GeneralStuff host) {
		super(host, 25);
	}
}
