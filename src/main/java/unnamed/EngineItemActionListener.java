/*
 * Handles the buttons of an expanded engine row in BtShareSettings by the clicked view's id,
 * acting on the engine at that position in the host's engLst.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.BtShareSettings;
import com.quanenor.groovr.Views.ActionSlideExpandableListView;

/**
 * The action buttons of an engine row in BtShareSettings.
 */
public class EngineItemActionListener implements ActionSlideExpandableListView.OnActionClickListener {

	private final BtShareSettings mShare;

	public EngineItemActionListener(BtShareSettings host) {
		mShare = host;
	}

	@Override
	public void onClick(View itemView, View clickedView, int position) {
		int id = clickedView.getId();
		SearchEngine e = mShare.engLst.get(position);
		if (id == R.id.qa_beep) {
			// Passes the engine's name to the host's sendMessage.
			mShare.sendMessage(e.getName());
		} else if (id == R.id.qa_refresh) {
			// Moves the row up one place by swapping it with the one before; the first row does
			// not move.
			if (position > 0) mShare.swapEngineEntries(position, position - 1);
		} else if (id == R.id.qa_delete) {
			mShare.removeEngineItem(position);
			mShare.iDataSetChanged2();
		} else if (id == R.id.diskClk || id == R.id.disk) {
			// Both the disk view and its click area flip the engine's active flag, and the host's
			// iDataSetChanged2 is then called.
			e.setActive(!e.isActive());
			mShare.iDataSetChanged2();
		}
	}
}
