/*
 * Lists the plugin names in an ActionSlideExpandableListView whose rows each have two colour
 * buttons. getView reads both colours from glb every time a row is drawn, so notifyDataSetChanged
 * is enough to show a change. A button click asks AllSettingsActivity to open the picker for
 * colour 1 or 2, passing the current value. The picked colour comes back through resultPicker1 or
 * resultPicker2, which store it in glb and redraw the list.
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

/**
 * Page 2 of AllSettingsActivity: the plugins, each with two colours kept in AppSettings. The name
 * is drawn in colour 1 on colour 2, and a swatch of each colour opens its picker.
 */
public class PluginsFragment extends MyFragmentActivity implements ActionSlideExpandableListView.OnActionClickListener {

	private ActionSlideExpandableListView mList;
	private PluginsFragment.PluginAdapter mAdapter;

	public class PluginAdapter extends ArrayAdapter<String> {

		public PluginAdapter(Context context, String[] names) {
			super(context, R.layout.pluginlistitem, names);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// A recycled row is reused as it is; every colour and the text are set below, so
			// nothing from its earlier position remains.
			if (row == null)
				row = LayoutInflater.from(getContext()).inflate(R.layout.pluginlistitem, null);

			int color1 = glb.getPluginColor(position, 1);
			int color2 = glb.getPluginColor(position, 2);
			TextView txtName = (TextView) row.findViewById(R.id.plitem_name);
			txtName.setText(getItem(position));
			txtName.setTextColor(color1);
			row.setBackgroundColor(color2);
			row.findViewById(R.id.plitem_bt1).setBackgroundColor(color1);
			row.findViewById(R.id.plitem_bt2).setBackgroundColor(color2);
			return row;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_plugins, container, false);
		mList = (ActionSlideExpandableListView) view.findViewById(R.id.pluginsListView);
		mAdapter = new PluginsFragment.PluginAdapter(getActivity(), getResources().getStringArray(R.array.plugin_names));
		mList.setAdapter(mAdapter);
		// Only views with these two ids get click handlers, and onClick tells them apart by id.
		mList.setItemActionListener(this, R.id.plitem_bt1, R.id.plitem_bt2);
		return view;
	}

	@Override
	public void onClick(View itemView, View clickedView, int position) {
		AllSettingsActivity a = (AllSettingsActivity) getActivity();
		// Any click other than on plitem_bt1 is taken as colour 2, which holds because only these
		// two ids were registered.
		if (clickedView.getId() == R.id.plitem_bt1)
			a.launchChangeColor1Plugin(position, glb.getPluginColor(position, 1));
		else
			a.launchChangeColor2Plugin(position, glb.getPluginColor(position, 2));
	}

	/**
	 * The picked colour ("color") becomes colour 1 of the plugin at "pos".
	 */
	public void resultPicker1(Intent data) {
		glb.setPluginColor(data.getIntExtra("pos", 0), 1, data.getIntExtra("color", 0));
		// Rows read glb when drawn, so redrawing is all that is needed to show the new colour.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Same steps as resultPicker1 but for colour 2; a missing "pos" falls back to the first
	 * plugin.
	 */
	public void resultPicker2(Intent data) {
		glb.setPluginColor(data.getIntExtra("pos", 0), 2, data.getIntExtra("color", 0));
		mAdapter.notifyDataSetChanged();
	}
}
