package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 41 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener9 extends GeneralToggleListener {

	public GeneralToggleListener9(GeneralStuff host) {
		super(host, 41);
	}
}
