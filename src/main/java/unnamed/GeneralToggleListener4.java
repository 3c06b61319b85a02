package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 6 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener4 extends GeneralToggleListener {

	public GeneralToggleListener4(GeneralStuff host) {
		super(host, 6);
	}
}
