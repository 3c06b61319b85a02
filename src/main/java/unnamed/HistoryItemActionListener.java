/*
 * Sends a click on one of a row's action views to the host it was built with. Each constructor
 * sets one host, and onClick takes the history branch whenever mHistory is set, else the share
 * branch. Both branches choose by the clicked view's id, and position is the row index, used to
 * index the host's list or database entries.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.BtShareSettings;
import com.quanenor.groovr.SettingsActivity.HistoryActivity;
import com.quanenor.groovr.Views.ActionSlideExpandableListView;

/**
 * The action buttons of a history row, in HistoryActivity or in BtShareSettings' history list.
 */
public class HistoryItemActionListener implements ActionSlideExpandableListView.OnActionClickListener {

	private HistoryActivity mHistory;
	private BtShareSettings mShare;

	public HistoryItemActionListener(HistoryActivity host) {
		mHistory = host;
	}

	public HistoryItemActionListener(BtShareSettings host) {
		mShare = host;
	}

	@Override
	public void onClick(View itemView, View clickedView, int position) {
		if (mHistory != null) {
			onHistoryAction(clickedView.getId(), position);
		} else {
			onShareAction(clickedView.getId(), position);
		}
	}

	private void onHistoryAction(int id, int position) {
		if (id == R.id.hlitem_bt_delete) {
			mHistory.removeItem(position);
		} else if (id == R.id.hlitem_bt_rename) {
			mHistory.launchEditTitleBoxAndUpdate(position);
		} else if (id == R.id.hlitem_bt_edit_del) {
			mHistory.launchEditSubtitleBoxAndUpdate(position);
		} else if (id == R.id.hlitem_bt_shuffle) {
			// Moving up swaps with the row above; row 0 has none, so the click is ignored there.
			if (position > 0) mHistory.swapEntries(position, position - 1);
		} else if (id == R.id.hlitem_bt1) {
			mHistory.launchChangeColor2(position);
		} else if (id == R.id.hlitem_bt2) {
			mHistory.launchChangeColor1(position);
		} else if (id == R.id.hlitem_bt3) {
			mHistory.updateEntryOnOff(position);
		} else if (id == R.id.hlitem_bt_topinfo) {
			// Reads the list fresh from the database, so position must match the row order
			// getEntries returns, which is id order.
			HistoryEntry e = mHistory.dbhistory.getEntries().get(position);
			AppSettings.getInstance(mHistory.getActivity()).showMessage(R.drawable.ic_action_ok, e.getData(), mHistory.getActivity());
		}
	}

	private void onShareAction(int id, int position) {
		// Fetched before the id test, so every action expects position to be a valid index of
		// hisLst.
		HistoryEntry e = mShare.hisLst.get(position);
		if (id == R.id.qa_beep) {
			mShare.sendMessage(e.getName());
		} else if (id == R.id.qa_refresh) {
			if (position > 0) mShare.swapEntries(position, position - 1);
		} else if (id == R.id.qa_delete) {
			mShare.removeItem(position);
			mShare.iDataSetChanged();
		} else if (id == R.id.diskClk || id == R.id.disk) {
			// Flips the flag on the list's own entry object, then refreshes the list.
			e.setActive(!e.isActive());
			mShare.iDataSetChanged();
		}
	}
}
