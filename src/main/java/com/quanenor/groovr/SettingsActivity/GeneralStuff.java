/*
 * Builds a settings fragment of ten checkboxes, each given its own toggle listener constructed
 * with the fragment and preset from a numbered flag of the AppSettings instance. onCreateView does
 * all the work: it stores the inflater and application context, fetches AppSettings, seeds each
 * checkbox, and switches the static callontoast from false to true around that seeding. An inner
 * ArrayAdapter draws string rows through the stored inflater.
 */
package com.quanenor.groovr.SettingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.quanenor.groovr.R;

import unnamed.AppSettings;
import unnamed.GeneralToggleListener1;
import unnamed.GeneralToggleListener2;
import unnamed.GeneralToggleListener3;
import unnamed.GeneralToggleListener4;
import unnamed.GeneralToggleListener5;
import unnamed.GeneralToggleListener6;
import unnamed.GeneralToggleListener7;
import unnamed.GeneralToggleListener8;
import unnamed.GeneralToggleListener9;
import unnamed.GeneralToggleListener10;

public class GeneralStuff extends SherlockFragment {

	/**
	 * Set in onCreateView and used by MyAdapter.getCustomView, so it is null until the view has
	 * been created.
	 */
	LayoutInflater myInflater;
	private GeneralStuff.MyAdapter adapt;
	public AppSettings glb;

	private Spinner spn;

	private ArrayAdapter<String> myAdapter;
	private int mVariousPosition = 0;
	/**
	 * Static, so every instance shares it and it can be read without a fragment reference. It is
	 * false while onCreateView seeds the checkboxes and true afterwards.
	 */
	public static boolean callontoast = false;


	/**
	 * Application context, static, and overwritten on each onCreateView.
	 */
	public static Context ctx;


	public class MyAdapter extends ArrayAdapter<String> {


		private final String[] obj;

		public MyAdapter(Context contex, final String[] object) {


			// The superclass is given layout asspinner, but getView and getDropDownView both
			// bypass it and inflate aspinner through getCustomView.
			super(contex, R.layout.asspinner, object);
			obj = object;

		}


		/**
		 * Inflates a new row on every call and ignores convertView. It uses the fragment's
		 * myInflater, so onCreateView must have run first. position must be a valid index into obj.
		 */
		public View getCustomView(int position, ViewGroup parent) {
			View v = myInflater.inflate(R.layout.aspinner, parent, false);


			TextView txt = (TextView) v.findViewById(R.id.a1SpinnerTitle);
			txt.setText(obj[position]);

			return v;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, parent);


		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, parent);
		}



	}


	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Reset before seeding, so the setChecked calls below, which fire the already attached
		// listeners when the state changes, all happen while the flag is false.
		callontoast = false;
		myInflater = inflater;
		View view = inflater.inflate (R.layout.activity_generalstuff,container, false);
		ctx = getActivity().getApplicationContext();
		glb = AppSettings.getInstance(ctx);
		
		CheckBox cb;
		cb = (CheckBox) view.findViewById(R.id.gs_weattrendings);
		cb.setOnCheckedChangeListener(new GeneralToggleListener1(this));
        cb.setChecked(glb.getFlag(18));

		cb = (CheckBox) view.findViewById(R.id.gs_vibrate);
		cb.setOnCheckedChangeListener(new GeneralToggleListener3(this));
        cb.setChecked(glb.getFlag(17));

		cb = (CheckBox) view.findViewById(R.id.gs_autofocusvideo);
		cb.setOnCheckedChangeListener(new GeneralToggleListener4(this));
        cb.setChecked(glb.getFlag(6));

		
		cb = (CheckBox) view.findViewById(R.id.gs_downloadqh);
		cb.setOnCheckedChangeListener(new GeneralToggleListener5(this));
        cb.setChecked(glb.getFlag(7));

		cb = (CheckBox) view.findViewById(R.id.gs_savequeueonexit);
		cb.setOnCheckedChangeListener(new GeneralToggleListener6(this));
        cb.setChecked(glb.getFlag(25));

		cb = (CheckBox) view.findViewById(R.id.gs_vibeonshot);
		cb.setOnCheckedChangeListener(new GeneralToggleListener7(this));
        cb.setChecked(glb.getFlag(42));

		

		
		cb = (CheckBox) view.findViewById(R.id.gs_cbmultiselect);
		cb.setOnCheckedChangeListener(new GeneralToggleListener8(this));
        cb.setChecked(glb.getFlag(40));


		cb = (CheckBox) view.findViewById(R.id.gs_checkbatterlevel);
		cb.setOnCheckedChangeListener(new GeneralToggleListener9(this));
        cb.setChecked(glb.getFlag(41));


		
		cb = (CheckBox) view.findViewById(R.id.gs_showlowbattery);
		cb.setOnCheckedChangeListener(new GeneralToggleListener10(this));
        cb.setChecked(glb.getFlag(50));

		
		// The drag-mode checkbox is seeded last, from flag 2, with GeneralToggleListener2, so the
		// listener numbers do not follow the order of the checkboxes.
		cb = (CheckBox) view.findViewById(R.id.gs_dragmode);
		cb.setOnCheckedChangeListener(new GeneralToggleListener2(this));
        cb.setChecked(glb.getFlag(2));
		
		// Set only after every checkbox is seeded. From here on, any listener callback comes from
		// a user toggle or a later setChecked.
		callontoast = true;
		return view;
	}
	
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


}
