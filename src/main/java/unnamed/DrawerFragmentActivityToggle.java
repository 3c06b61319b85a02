/*
 * Switches the action bar title of MyDrawerFragmentActivity as the drawer closes and opens,
 * reading mTitle and mDrawerTitle from the host at each event, so later changes to those fields
 * show up.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.quanenor.groovr.BaseClasses.MyDrawerFragmentActivity;

/** MyDrawerFragmentActivity's drawer toggle: the bar shows mTitle while closed, mDrawerTitle while open. */
public class DrawerFragmentActivityToggle extends ActionBarDrawerToggle {

	private final MyDrawerFragmentActivity mHost;

	/**
	 * The activity goes to the base toggle, while the host supplies the action bar and titles.
	 */
	public DrawerFragmentActivityToggle(Activity activity, MyDrawerFragmentActivity host, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		mHost = host;
	}

	@Override
	public void onDrawerClosed(View view) {
		mHost.getSupportActionBar().setTitle(mHost.mTitle);
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		mHost.getSupportActionBar().setTitle(mHost.mDrawerTitle);
	}
}
