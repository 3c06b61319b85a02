/*
 * Runs on every scroll callback and sets the header's vertical translation from the first row's
 * position, so the header moves with the list.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.quanenor.groovr.BaseClasses.MyListFragmentActivity;

/**
 * Moves the header of a MyListFragmentActivity up with its list's scroll, until it is out of sight.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {

	private MyListFragmentActivity mHost;

	public ListScrollListener(MyListFragmentActivity host) {
		mHost = host;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int height = mHost.mHeaderLayout.getHeight();
		View first = view.getChildAt(0);
		int scrolled = height;
		// Only with row 0 on screen can the offset be measured; otherwise scrolled stays at the
		// header height and the header is fully hidden.
		if (first != null && firstVisibleItem == 0) {
			scrolled = view.getPaddingTop() - first.getTop();
		}
		// Clamped to 0..height: a 200 px header with row 0 sitting 50 px above the padded top
		// gives translation -50.
		mHost.mHeaderLayout.setTranslationY(-Math.max(0, Math.min(scrolled, height)));
	}
}
