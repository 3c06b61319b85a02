package unnamed;

// STUB: placeholder until its issue's work lands
public class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
	public ListScrollListener(com.quanenor.groovr.BaseClasses.MyListFragmentActivity host) {}
	public void onScrollStateChanged(android.widget.AbsListView v, int s) {}
	public void onScroll(android.widget.AbsListView v, int f, int c, int t) {}
}
