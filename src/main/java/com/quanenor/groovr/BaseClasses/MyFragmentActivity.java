/*
 * Base fragment that stores the application context and the shared AppSettings in onCreate, where
 * getActivity is already attached, for subclasses to use.
 */
package com.quanenor.groovr.BaseClasses;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragment;

import unnamed.AppSettings;

public class MyFragmentActivity extends SherlockFragment
{

	public Context ctx;
	public ActionBar actionBar;
	public AppSettings glb;

    @Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		ctx = getActivity().getApplicationContext();

		glb = AppSettings.getInstance(ctx);
	}
}
