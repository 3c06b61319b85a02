/*
 * Holds the data of one list row in one of two forms, chosen by constructor; fields of the other
 * form stay null, false or 0. The settings constructors go through set, so a row can be refilled
 * later with the same calls. For browse rows, loadBitmap fills the cover in the background and
 * getBitmap returns it once ready.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quanenor.groovr.Utils.DBAccessHelper;

import java.io.File;

/**
 * A list row. Settings rows (BtShareSettings) have a name, a description, an active flag, a
 * favourite (favicon) and two colours. Browse rows have a path, two labels, a default image, the
 * folder's cover bitmap and the library song they stand for.
 */
public class ListItem {

	private Activity mActivity;
	private String mName;
	private String mDescription;
	private boolean mActive;
	private int mFavorite;
	private int mColor;
	private int mBackgroundColor;

	private String mPath;
	private String mPrimaryLabel;
	private String mSecondaryLabel;
	private boolean mPlaceholder;
	private int mDefaultImageResource;
	/**
	 * Written by the decoding thread and read through getBitmap on other threads; volatile makes
	 * the finished bitmap visible to them without locking.
	 */
	private volatile Bitmap mBitmap;
	private DBAccessHelper.Song mLinkedItem;

	public ListItem(Activity activity, String description, boolean active, int color) {
		mActivity = activity;
		set(description, active, color);
	}

	public ListItem(Activity activity, String name, String description, boolean active, int favorite, int color, int background) {
		mActivity = activity;
		set(name, description, active, favorite, color, background);
	}

	public ListItem(String path, String primaryLabel, String secondaryLabel, boolean placeholder, int defaultImageResource,
			DBAccessHelper.Song linkedItem) {
		mPath = path;
		mPrimaryLabel = primaryLabel;
		mSecondaryLabel = secondaryLabel;
		mPlaceholder = placeholder;
		mDefaultImageResource = defaultImageResource;
		mLinkedItem = linkedItem;
	}

	public void set(String description, boolean active, int color) {
		mDescription = description;
		mActive = active;
		mColor = color;
	}

	public void set(String name, String description, boolean active, int favorite, int color, int background) {
		mName = name;
		set(description, active, color);
		// The short set above fills description, active and color, so both forms share one path
		// for those three.
		mFavorite = favorite;
		mBackgroundColor = background;
	}

	public String getName() { return mName; }
	public String getDescription() { return mDescription; }
	public boolean isActive() { return mActive; }
	public int getFavorite() { return mFavorite; }
	public int getColor() { return mColor; }
	public int getBackgroundColor() { return mBackgroundColor; }

	public String getPath() { return mPath; }
	public String getPrimaryLabel() { return mPrimaryLabel; }
	public String getSecondaryLabel() { return mSecondaryLabel; }
	public boolean isPlaceholder() { return mPlaceholder; }
	public int getDefaultImageResource() { return mDefaultImageResource; }
	public Bitmap getBitmap() { return mBitmap; }
	public DBAccessHelper.Song getLinkedItem() { return mLinkedItem; }

	/** Decodes the folder's cover image off the main thread; a row without one keeps its default image. */
	public void loadBitmap() {
		// Only a path ending in a slash is taken as a folder; any other path returns at once.
		// mPath must be set, which only the browse constructor does.
		if (!mPath.endsWith("/")) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String image = DBAccessHelper.findImage(new File(mPath));
				// No image found leaves mBitmap null, so the row keeps its default image resource.
				if (image == null) return;
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(image, options);
				// The first pass read only the size; the sample size is the longest side divided
				// by 128, at least 1. A 1000x800 image gives 7; an image up to 255 pixels gives 1
				// and decodes at full size.
				options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 128);
				options.inJustDecodeBounds = false;
				mBitmap = BitmapFactory.decodeFile(image, options);
			}
		}).start();
	}
}
