package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 17 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener3 extends GeneralToggleListener {

	public GeneralToggleListener3(GeneralStuff host) {
		super(host, 17);
	}
}
