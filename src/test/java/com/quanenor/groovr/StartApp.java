/*
 * Builds either the manifest's launch activity or the class named by the screen property. It lays
 * the activity out at a fixed size, draws it to a bitmap and writes the PNG and an indented
 * view-tree text file under target/.
 */
package com.quanenor.groovr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The app's start under Robolectric (its host), not a test: starts the manifest's launcher, or the
 * activity named by -Dscreen=, and writes its screenshot and view tree to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("screen", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.quanenor.groovr");
			// With no property given, the launch intent's component supplies the class name to
			// load below.
			name = intent.getComponent().getClassName();
		} else {
			intent = new Intent().setClassName("com.quanenor.groovr", name);
		}
		Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		boolean portrait = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		View root = activity.getWindow().getDecorView().getRootView();
		// Only an explicit portrait request gets 480x800. Any other orientation, unspecified
		// included, is drawn at 800x480.
		int w = portrait ? 480 : 800, h = portrait ? 800 : 480;
		// Measure and layout with exact specs are needed before draw, because the decor view is
		// otherwise never sized outside a real window.
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String base = "target/screen-" + type.getSimpleName();
		try (FileOutputStream out = new FileOutputStream(base + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try (PrintWriter tree = new PrintWriter(base + ".txt")) {
			dump(root, "", tree);
		}
		System.out.println("Started " + name + ": " + base + ".png, " + base + ".txt");
	}

	private static void dump(View v, String indent, PrintWriter out) {
		// IDs above 0xffffff are treated as resource IDs and printed by entry name, for example "
		// #pager". Smaller positive IDs print as plain numbers, and no ID (zero or negative)
		// prints nothing.
		String id = v.getId() > 0xffffff ? " #" + v.getResources().getResourceEntryName(v.getId()) : v.getId() > 0 ? " #" + v.getId() : "";
		String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
		out.println(indent + v.getClass().getName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			// Children are printed depth first, each level indented two more spaces than its
			// parent.
			for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
		}
	}
}
