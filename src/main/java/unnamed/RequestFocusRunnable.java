package unnamed;

import com.quanenor.groovr.BaseClasses.MyListFragmentActivity;

/**
 * Gives the list of a MyListFragmentActivity the focus.
 */
public class RequestFocusRunnable implements Runnable {

	private MyListFragmentActivity mHost;

	public RequestFocusRunnable(MyListFragmentActivity host) {
		mHost = host;
	}

	@Override
	public void run() {
		mHost.mListView.requestFocus();
	}
}
