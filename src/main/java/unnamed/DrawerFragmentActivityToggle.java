package unnamed;

// STUB
public class DrawerFragmentActivityToggle extends android.support.v4.app.ActionBarDrawerToggle {
	public DrawerFragmentActivityToggle(android.app.Activity activity, com.quanenor.groovr.BaseClasses.MyDrawerFragmentActivity host,
			android.support.v4.widget.DrawerLayout drawerLayout, int drawerImageRes, int openRes, int closeRes) {
		super(activity, drawerLayout, drawerImageRes, openRes, closeRes);
	}
}
