package unnamed;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;

/**
 * A checkbox of GeneralStuff: stores flag 40 and, once the page is set up, tells the new state.
 */
public class GeneralToggleListener8 extends GeneralToggleListener {

	public GeneralToggleListener8(GeneralStuff host) {
		super(host, 40);
	}
}
