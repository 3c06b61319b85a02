package unnamed;

// STUB: placeholder until its issue's work lands
public class GeneralToggleListener7 implements android.widget.CompoundButton.OnCheckedChangeListener {
	public GeneralToggleListener7(com.quanenor.groovr.SettingsActivity.GeneralStuff host) {}
	public void onCheckedChanged(android.widget.CompoundButton b, boolean checked) {}
}
