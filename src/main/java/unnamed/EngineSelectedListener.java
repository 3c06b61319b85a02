package unnamed;

// STUB: placeholder until its issue's work lands
public class EngineSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	public EngineSelectedListener(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onItemSelected(android.widget.AdapterView<?> p, android.view.View v, int pos, long id) {}
	public void onNothingSelected(android.widget.AdapterView<?> p) {}
}
