package unnamed;

// STUB: placeholder until its issue's work lands
public class RequestFocusRunnable implements Runnable {
	public RequestFocusRunnable(com.quanenor.groovr.BaseClasses.MyListFragmentActivity host) {}
	public void run() {}
}
