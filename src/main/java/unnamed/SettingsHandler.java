package unnamed;

// STUB
public class SettingsHandler extends android.os.Handler {
	public SettingsHandler(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
}
