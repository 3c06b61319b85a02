package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * The app's settings, kept in SharedPreferences: indexed boolean flags, the carousel delay and
 * the plugin colours. One instance per application.
 */
public class AppSettings {

	private static final String PREFS = "groovr_settings";
	private static AppSettings sInstance;

	private final Context mContext;
	private SharedPreferences mPrefs;

	private AppSettings(Context context) {
		mContext = context;
		refresh();
	}

	public static synchronized AppSettings getInstance(Context ctx) {
		Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new AppSettings(app);
		}
		return sInstance;
	}

	/** Reads the stored settings again. */
	public void refresh() {
		mPrefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public boolean getBoolean(int index) {
		return mPrefs.getBoolean("flag" + index, false);
	}

	public boolean getFlag(int index) {
		return getBoolean(index);
	}

	public void setFlag(int index, boolean value) {
		mPrefs.edit().putBoolean("flag" + index, value).commit();
	}

	public int getCurrentTheme() {
		return mPrefs.getInt("theme", 0);
	}

	public int getCarouselDelay() {
		return mPrefs.getInt("carousel_delay", 0);
	}

	public void setCarouselDelay(int delay) {
		mPrefs.edit().putInt("carousel_delay", delay).commit();
	}

	/** Colour 1 or 2 (which) of the plugin row at pos: black text, white background by default. */
	public int getPluginColor(int pos, int which) {
		return mPrefs.getInt("plugin" + pos + "_color" + which, which == 1 ? 0xff000000 : 0xffffffff);
	}

	public void setPluginColor(int pos, int which, int color) {
		mPrefs.edit().putInt("plugin" + pos + "_color" + which, color).commit();
	}

	/** A writable folder of the app's, where the library is scanned and the help picture kept. */
	public String getStoragePath() {
		File dir = mContext.getExternalFilesDir(null);
		if (dir == null) {
			dir = mContext.getFilesDir();
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/** A toast with the given icon beside the text. */
	public void showMessage(int iconRes, String text, Activity activity) {
		Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
		LinearLayout layout = new LinearLayout(activity);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		ImageView icon = new ImageView(activity);
		icon.setImageResource(iconRes);
		TextView message = new TextView(activity);
		message.setText(text);
		layout.addView(icon);
		layout.addView(message);
		toast.setView(layout);
		toast.show();
	}
}
