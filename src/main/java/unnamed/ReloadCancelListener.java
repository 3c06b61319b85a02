package unnamed;

// STUB: placeholder until its issue's work lands
public class ReloadCancelListener implements android.view.View.OnClickListener {
	public ReloadCancelListener(com.quanenor.groovr.MainActivity.HelpViewer host, android.app.Dialog dialog) {}
	public void onClick(android.view.View v) {}
}
