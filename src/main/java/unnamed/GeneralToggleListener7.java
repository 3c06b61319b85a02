package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 42 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener7 extends GeneralToggleListener {

	public GeneralToggleListener7(GeneralStuff host) {
		super(host, 42);
	}
}
