package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 50 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener10 extends GeneralToggleListener {

	public GeneralToggleListener10(GeneralStuff host) {
		super(host, 50);
	}
}
