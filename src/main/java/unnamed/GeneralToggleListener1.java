package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 18 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener1 extends GeneralToggleListener {

	public GeneralToggleListener1(GeneralStuff host) {
		super(host, 18);
	}
}
