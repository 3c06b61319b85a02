package unnamed;

// STUB: placeholder until its issue's work lands
public class ReloadConfirmListener implements android.view.View.OnClickListener {
	public ReloadConfirmListener(com.quanenor.groovr.MainActivity.HelpViewer host, android.app.Dialog dialog) {}
	public void onClick(android.view.View v) {}
}
