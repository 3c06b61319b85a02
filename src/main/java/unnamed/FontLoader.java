/*
 * Loads a Typeface from assets/fonts/NAME.ttf once and keeps it in a static map by name, so later
 * calls with that name return the same object; the lock guards the shared map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The fonts of the app's assets (assets/fonts/NAME.ttf), each loaded once.
 */
public class FontLoader {

	private static final HashMap<String, Typeface> sCache = new HashMap<String, Typeface>();

	public static synchronized Typeface getTypeface(Context ctx, String name) {
		Typeface typeface = sCache.get(name);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + name + ".ttf");
			sCache.put(name, typeface);
		}
		return typeface;
	}
}
