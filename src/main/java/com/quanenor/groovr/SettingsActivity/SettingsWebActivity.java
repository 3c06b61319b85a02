/*
 * Lists the search engines that ColorDbHelper loads, each row drawn in the engine's text colour on
 * its background colour, with a button for each colour. dataSetChanged needs mDbHelper and mList
 * to exist first, because it reloads mEngines and installs a new adapter on the list; onCreateView
 * calls it last. A button click gives AllSettingsActivity the position and current colour so it
 * can open a picker. The result arrives in resultBackPicker or resultFrontPicker, which change the
 * engine in mEngines, save it with updateSearchEngine and redraw the list.
 */
package com.quanenor.groovr.SettingsActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanenor.groovr.R;
import com.quanenor.groovr.BaseClasses.MyFragmentActivity;
import com.quanenor.groovr.Views.ActionSlideExpandableListView;
import com.quanenor.groovr.WebviewActivities.AllSettingsActivity;

import java.util.ArrayList;

import unnamed.ColorDbHelper;
import unnamed.SearchEngine;

/**
 * Page 1 of AllSettingsActivity: the search engines of ColorDbHelper, each in its text colour on
 * its background colour, with a button for each colour.
 */
public class SettingsWebActivity extends MyFragmentActivity implements ActionSlideExpandableListView.OnActionClickListener {

	private ColorDbHelper mDbHelper;
	private ArrayList<SearchEngine> mEngines;
	private ActionSlideExpandableListView mList;
	private SettingsWebActivity.EngineAdapter mAdapter;

	public class EngineAdapter extends ArrayAdapter<SearchEngine> {

		public EngineAdapter(Context context, ArrayList<SearchEngine> lst) {
			super(context, R.layout.enginelistitem, lst);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null)
				row = LayoutInflater.from(getContext()).inflate(R.layout.enginelistitem, null);

			SearchEngine e = getItem(position);
			TextView txtName = (TextView) row.findViewById(R.id.engitem_name);
			txtName.setText(e.getName());
			txtName.setTextColor(e.getColor());
			row.setBackgroundColor(e.getBackgroundColor());
			row.findViewById(R.id.engitem_bt_bg).setBackgroundColor(e.getBackgroundColor());
			row.findViewById(R.id.engitem_bt_fg).setBackgroundColor(e.getColor());
			return row;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_engines, container, false);
		mDbHelper = new ColorDbHelper(ctx);
		mList = (ActionSlideExpandableListView) view.findViewById(R.id.enginesListView);
		// These ids must match the buttons in enginelistitem; onClick treats engitem_bt_bg as
		// background and any other id as foreground.
		mList.setItemActionListener(this, R.id.engitem_bt_bg, R.id.engitem_bt_fg);
		dataSetChanged();
		return view;
	}

	@Override
	public void onClick(View itemView, View clickedView, int position) {
		// position indexes mEngines, the same list the adapter shows, so the two stay aligned
		// until the next reload.
		SearchEngine e = mEngines.get(position);
		AllSettingsActivity a = (AllSettingsActivity) getActivity();
		if (clickedView.getId() == R.id.engitem_bt_bg)
			a.launchChangeBackground(position, e.getBackgroundColor());
		else
			a.launchChangeForeground(position, e.getColor());
	}

	/**
	 * Reloads the engines from the database.
	 */
	public void dataSetChanged() {
		mEngines = mDbHelper.loadEngines();
		// A new adapter is built because mEngines now refers to the freshly loaded list, not the
		// one the old adapter holds.
		mAdapter = new SettingsWebActivity.EngineAdapter(getActivity(), mEngines);
		mList.setAdapter(mAdapter);
	}

	/**
	 * The picked colour ("color") becomes the background of the engine at "pos".
	 */
	public void resultBackPicker(Intent data) {
		// ArrayAdapter keeps a reference to mEngines, so changing e in place also changes the
		// shown row; the change is then saved and the list redrawn.
		SearchEngine e = mEngines.get(data.getIntExtra("pos", 0));
		e.setBackgroundColor(data.getIntExtra("color", 0));
		mDbHelper.updateSearchEngine(e);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Same steps as resultBackPicker but for the text colour; a missing "pos" falls back to index
	 * 0.
	 */
	public void resultFrontPicker(Intent data) {
		SearchEngine e = mEngines.get(data.getIntExtra("pos", 0));
		e.setColor(data.getIntExtra("color", 0));
		mDbHelper.updateSearchEngine(e);
		mAdapter.notifyDataSetChanged();
	}
}
