/*
 * Shows the entries of a HistoryDatabase in an expandable action list, where each row can be
 * renamed, recoloured, toggled, swapped or deleted. Two parallel lists are kept in step by
 * position: entryLst holds the database entries and items holds the HistoryItem rows that
 * MyArrayAdapter draws. Each edit method changes the entry, writes it with updateEntry or
 * removeEntry, mirrors the change in the item and then calls notifyDataSetChanged. Colour picking
 * is handed to the AllSettingsActivity host, and its results come back through resultPicker1 and
 * resultPicker2 as the Intent extras "color" and "pos".
 */
package com.quanenor.groovr.SettingsActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Views.ActionSlideExpandableListView;
import com.quanenor.groovr.WebviewActivities.AllSettingsActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.HistoryAddListener;
import unnamed.HistoryDatabase;
import unnamed.HistoryEntry;
import unnamed.HistoryItem;
import unnamed.HistoryItemActionListener;
import unnamed.HistoryTitleCancelListener1;
import unnamed.HistoryTitleCancelListener2;
import unnamed.HistoryTitleConfirmListener1;
import unnamed.HistoryTitleConfirmListener2;

public class HistoryActivity extends SherlockFragment {


	private static Context ctx;
	/**
	 * The list-taking adapter constructor assigns this field, so it is the very list the adapter
	 * was built from, and the one that add, clear and getView use.
	 */
	public ArrayList<HistoryItem> items ;
	/**
	 * Database entries in the same order as items. Every position-based method indexes both lists
	 * with the same pos.
	 */
	private ArrayList<HistoryEntry> entryLst;
	public HistoryEntry myFndEntry;
	public HistoryDatabase dbhistory;
	private AppSettings settings;
	public EditText mEditText;
	private ActionSlideExpandableListView myList;
	public HistoryActivity.MyArrayAdapter myAdapter;
	private static final int COLOR1_PICKER = 0;
	private static final int COLOR2_PICKER = 1;


	public class MyArrayAdapter extends ArrayAdapter<HistoryItem> {

		public MyArrayAdapter(Context context, int mainLayoutResourceId) {
			// This constructor leaves items untouched, so getView reads whatever list items
			// already refers to.
			super(context, mainLayoutResourceId);
		}

		public MyArrayAdapter(Context context, ArrayList<HistoryItem> lst) {
			// The same ArrayList goes to ArrayAdapter, so the superclass and items share one list.
			// add and clear are overridden to change it directly without notifying, so callers
			// refresh the view themselves.
			super(context, R.layout.historylistitem, lst);
			items = lst;
		}
		@Override
		public void add(HistoryItem obj) {
			items.add(obj);
		}

		@Override
		public void clear() {
			items.clear();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// A recycled row is reused as it is, and only a null convertView inflates a fresh
			// historylistitem.
			if (row == null)
				row = LayoutInflater.from(getContext()).inflate(R.layout.historylistitem, null);

			HistoryItem o = items.get(position);
			if (o != null) {
				TextView txtTitle = (TextView) row.findViewById(R.id.hlitem_title);
				TextView txtSub = (TextView) row.findViewById(R.id.hlitem_subtitle);
				ImageButton bt1 = (ImageButton) row.findViewById(R.id.hlitem_bt1);
				ImageButton bt2 = (ImageButton) row.findViewById(R.id.hlitem_bt2);
				ImageButton bt3 = (ImageButton) row.findViewById(R.id.hlitem_bt3);
				txtTitle.setText(o.getTitle());
				txtSub.setText(o.getSubtitle());
				// bt1 and bt2 act as swatches for the title and subtitle colours, and the two
				// texts are drawn in the same colours.
				bt1.setBackgroundColor(o.getTitleColor());
				bt2.setBackgroundColor(o.getSubtitleColor());
				txtTitle.setTextColor(o.getTitleColor());
				txtSub.setTextColor(o.getSubtitleColor());
				if(o.isEnabled())
					bt3.setImageResource(R.drawable.checked);
				else
					bt3.setImageResource(R.drawable.unchecked);
			}
			return row;
		}
	}


	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate (R.layout.fragment_lshistory,container, false);

		ctx = this.getActivity().getApplicationContext();

		settings = AppSettings.getInstance(ctx);

		// A new HistoryDatabase is opened every time the view is created. It must exist before
		// buildHistoryData reads from it.
		dbhistory = new HistoryDatabase(ctx);
		settings.refresh();
		
		ImageButton addNew = (ImageButton) view.findViewById(R.id.historyaddnew);
		addNew.setOnClickListener(new HistoryAddListener(this));
		addNew.setOnLongClickListener(new HistoryAddListener(this));
		myList = (ActionSlideExpandableListView) view.findViewById(R.id.myHistoryListView);
		// Building the adapter also reassigns items and entryLst, so the action listener attached
		// next works on lists that match this adapter.
		myAdapter = buildHistoryData();
		myList.setAdapter(myAdapter);
		myList.setItemActionListener(new HistoryItemActionListener(this), R.id.hlitem_bt_delete, R.id.hlitem_bt_rename, R.id.hlitem_bt_shuffle, R.id.hlitem_bt_edit_del, R.id.hlitem_bt1, R.id.hlitem_bt2, R.id.hlitem_bt3, R.id.hlitem_bt_topinfo);
		

		return view;
	}
	
    /**
     * Opens a dialog to rename the title at pos. mEditPosition and myFndEntry record which entry
     * the confirm listener acts on. Only one pending edit is kept at a time, and an out-of-range
     * pos throws.
     */
    public final void launchEditTitleBoxAndUpdate(int pos) {
        final Dialog dialog = new Dialog(this.getActivity());
        mEditPosition = pos;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_txtedit);
        dialog.setCanceledOnTouchOutside(true);
        myFndEntry = entryLst.get(pos);
        mEditText = (EditText) dialog.findViewById(R.id.dialogTextEdit);
        // The current title is shown only as a hint, so the field starts empty.
        mEditText.setHint(myFndEntry.getTitle());
        ImageButton btn = (ImageButton) dialog.findViewById(R.id.subSongOK);
        btn.setOnClickListener(new HistoryTitleConfirmListener1(this, dialog));
        ImageButton btn2 = (ImageButton) dialog.findViewById(R.id.subSongCancel);
        btn2.setOnClickListener(new HistoryTitleCancelListener1(this, dialog));
        dialog.show();

    }
	/**
	 * Same as launchEditTitleBoxAndUpdate, but it edits the subtitle.
	 */
	public final void launchEditSubtitleBoxAndUpdate(int pos) {
		final Dialog dialog = new Dialog(this.getActivity());
		mEditPosition = pos;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_txtedit);
		dialog.setCanceledOnTouchOutside(true);
		myFndEntry = entryLst.get(pos);
		mEditText = (EditText) dialog.findViewById(R.id.dialogTextEdit);
		mEditText.setHint(myFndEntry.getSubtitle());
		ImageButton btn = (ImageButton) dialog.findViewById(R.id.subSongOK);
		btn.setOnClickListener(new HistoryTitleConfirmListener2(this, dialog));
		ImageButton btn2 = (ImageButton) dialog.findViewById(R.id.subSongCancel);
		btn2.setOnClickListener(new HistoryTitleCancelListener2(this, dialog));
		dialog.show();

	}
	
	
	/**
	 * Position of the entry being renamed. It is set by launchEditTitleBoxAndUpdate and
	 * launchEditSubtitleBoxAndUpdate.
	 */
	public int mEditPosition;
	
	
	/**
	 * Reads all entries and wraps each one as a HistoryItem. The colour arguments are given as
	 * getSecondColor then getFirstColor, the same slots swapEntries fills with title colour then
	 * subtitle colour. If getEntries returns null, entryLst stays null and the adapter is built
	 * empty.
	 */
	HistoryActivity.MyArrayAdapter buildHistoryData() {
		final ArrayList<HistoryItem> lst = new ArrayList<HistoryItem>();

		entryLst = dbhistory.getEntries();
		
		if(entryLst != null)
		{
			for(HistoryEntry t : entryLst)
			{
				lst.add(new HistoryItem(this, t.getTitle(), t.isEnabled(), t.getSubtitle(), t.getSecondColor(), t.getFirstColor()));
			}
			
		
		}
		
		return new HistoryActivity.MyArrayAdapter(getActivity(), lst);
	}
	
	public void clearHistory()
	{
		// Deletes the database file at dbhistory's path, opens a new HistoryDatabase on the same
		// context and finishes the host activity. The list on screen is not rebuilt.
		new File(dbhistory.getPath()).delete();
		dbhistory = new HistoryDatabase(ctx);
		this.getActivity().finish();		
	}
	
	
	void deleteEntry(int pos)
	{
		
		// The database row is removed by id, then the same position is removed from both lists so
		// they stay aligned. For example, deleting pos 2 of 5 moves the former rows 3 and 4 down
		// to 2 and 3 in both lists.
		HistoryEntry e = entryLst.get(pos);
		dbhistory.removeEntry(e.getId());
		entryLst.remove(pos);
		items.remove(pos);
		myAdapter.notifyDataSetChanged();	
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		
	}



	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Full reload. clear empties the old list, buildHistoryData replaces items and the adapter, and
	 * the list view is pointed at the new adapter.
	 */
	public void iDataSetChanged()
	{
		settings.refresh();
		myAdapter.clear();
		myAdapter = buildHistoryData();
		myList.setAdapter(myAdapter);	
	}
	
	public void updateEntryOnOff(int pos)
	{
		HistoryEntry e = entryLst.get(pos);
		// Flips the stored flag, saves it, then copies the new value to the row so the checked
		// image drawn by getView matches. For example, true becomes false in the entry, the
		// database and the item.
		e.setEnabled(!e.isEnabled());
		dbhistory.updateEntry(e);
		items.get(pos).setEnabled(e.isEnabled());
		myAdapter.notifyDataSetChanged();
	}
	
	public void removeItem(int pos)
	{
		deleteEntry(pos);
	}
	
	public void launchChangeColor1(int pos)
	{
		final HistoryEntry e = entryLst.get(pos);
		// getActivity is cast to AllSettingsActivity, so this fragment must be hosted by that
		// activity. pos is passed along with the current first colour, and resultPicker1 later
		// reads a "pos" extra to choose the row.
		AllSettingsActivity a = (AllSettingsActivity) this.getActivity();
		a.launchChangeColor1(pos, e.getFirstColor());
		
	}
	
	public void launchChangeColor2(int pos)
	{
		final HistoryEntry e = entryLst.get(pos);
		AllSettingsActivity a = (AllSettingsActivity) this.getActivity();
		a.launchChangeColor2(pos, e.getSecondColor());
		
	}

	public void resultPicker1(Intent data)
	{
		// Both extras default to 0, so an Intent without "pos" updates row 0 and one without
		// "color" sets colour 0. The item is updated even when entryLst is null, in which case the
		// entry and database write are skipped.
		int color = data.getIntExtra("color", 0);
		int position = data.getIntExtra("pos", 0);
		
		if(items != null)
		{
			items.get(position).setFirstColor(color);
			if(entryLst != null)
			{
				HistoryEntry e = entryLst.get(position);
				e.setFirstColor(color);
			
				if(dbhistory != null)
					dbhistory.updateEntry(e);
			}
			myAdapter.notifyDataSetChanged();
		}
		
	}
	public void resultPicker2(Intent data)
	{
		int color = data.getIntExtra("color", 0);
		int position = data.getIntExtra("pos", 0);
		
		if(items != null)
		{
			// Same flow as resultPicker1, applied to the second colour.
			items.get(position).setSecondColor(color);
			if(entryLst != null)
			{
				HistoryEntry e = entryLst.get(position);
				e.setSecondColor(color);
			
				if(dbhistory != null)
					dbhistory.updateEntry(e);
			}
			myAdapter.notifyDataSetChanged();
		}
		
	}
	
	public void swapEntries(int pos1, int pos2)
	{
		//swap the values of database records
		HistoryEntry temp = new HistoryEntry();
		// The two entries swap their contents field by field instead of swapping list slots. Each
		// keeps its own id, so updateEntry writes the other entry's data into its row.
		HistoryEntry a = entryLst.get(pos1);
		HistoryEntry b = entryLst.get(pos2);
		//first create a temp copy of first refference
		temp.setEnabled(a.isEnabled());
		temp.setTitle(a.getTitle());
		temp.setData(a.getData());
		temp.setSubtitle(a.getSubtitle());
		temp.setFirstColor(a.getFirstColor());
		temp.setSecondColor(a.getSecondColor());
		// replace first reference with b
		a.setEnabled(b.isEnabled());
		a.setTitle(b.getTitle());
		a.setData(b.getData());
		a.setSubtitle(b.getSubtitle());
		a.setFirstColor(b.getFirstColor());
		a.setSecondColor(b.getSecondColor());
		// replace second reference with temp value
		b.setEnabled(temp.isEnabled());
		b.setTitle(temp.getTitle());
		b.setData(temp.getData());
		b.setSubtitle(temp.getSubtitle());
		b.setFirstColor(temp.getFirstColor());
		b.setSecondColor(temp.getSecondColor());
		dbhistory.updateEntry(a);
		dbhistory.updateEntry(b);
		
		//now also swap the values of the two list items
		HistoryItem t = items.get(pos1);
		// itemtemp is a new HistoryItem holding pos1's old values, so t can be overwritten from p
		// and p then restored from itemtemp. When pos1 equals pos2, both the entries and the items
		// end up unchanged.
		HistoryItem itemtemp = new HistoryItem(this, t.getTitle(), t.isEnabled(), t.getSubtitle(), t.getTitleColor(), t.getSubtitleColor());
		HistoryItem p = items.get(pos2);
		t.setValues(p.getTitle(), p.isEnabled(), p.getSubtitle(), p.getTitleColor(), p.getSubtitleColor());
		p.setValues(itemtemp.getTitle(), itemtemp.isEnabled(), itemtemp.getSubtitle(), itemtemp.getTitleColor(), itemtemp.getSubtitleColor());
		myAdapter.notifyDataSetChanged();
	}
	
	
}
