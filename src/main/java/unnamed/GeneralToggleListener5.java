package unnamed;

// STUB: placeholder until its issue's work lands
public class GeneralToggleListener5 implements android.widget.CompoundButton.OnCheckedChangeListener {
	public GeneralToggleListener5(com.quanenor.groovr.SettingsActivity.GeneralStuff host) {}
	public void onCheckedChanged(android.widget.CompoundButton b, boolean checked) {}
}
