/*
 * Forwards each item click unchanged to the host's onListItemClick. The cast requires that the
 * listener be set on a ListView; any other AdapterView throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quanenor.groovr.BaseClasses.MyListFragmentActivity;

/**
 * Hands a row click of a MyListFragmentActivity's list to its onListItemClick.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {

	private MyListFragmentActivity mHost;

	public ListItemClickListener(MyListFragmentActivity host) {
		mHost = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mHost.onListItemClick((ListView) parent, view, position, id);
	}
}
