package unnamed;

// STUB: placeholder until its issue's work lands
public class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	public ListItemClickListener(com.quanenor.groovr.BaseClasses.MyListFragmentActivity host) {}
	public void onItemClick(android.widget.AdapterView<?> p, android.view.View v, int pos, long id) {}
}
