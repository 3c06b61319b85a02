/*
 * A plain holder with no checks: any value, null included, is stored as given. Each alias forwards
 * to the matching setter, so both naming schemes change the same field.
 */
package unnamed;

/**
 * A search engine: name, address, active flag, favicon resource, text and background colour.
 * AddSearchView's setEnabled, setUrl, setFavicon and setTextColor set the same fields.
 */
public class SearchEngine {

	/**
	 * Starts at -1 and keeps it until setId is called; name and address start empty rather than
	 * null.
	 */
	private long mId = -1;
	private String mName = "";
	private String mAddress = "";
	private boolean mActive;
	private int mFavorite;
	/**
	 * Defaults are opaque white for the text and opaque black for the background; the favicon
	 * resource defaults to 0.
	 */
	private int mColor = 0xffffffff;
	private int mBackgroundColor = 0xff000000;

	public long getId() { return mId; }
	public void setId(long id) { mId = id; }
	public String getName() { return mName; }
	public void setName(String name) { mName = name; }
	public String getAddress() { return mAddress; }
	public void setAddress(String address) { mAddress = address; }
	public boolean isActive() { return mActive; }
	public void setActive(boolean active) { mActive = active; }
	public int getFavorite() { return mFavorite; }
	public void setFavorite(int favorite) { mFavorite = favorite; }
	public int getColor() { return mColor; }
	public void setColor(int color) { mColor = color; }
	public int getBackgroundColor() { return mBackgroundColor; }
	public void setBackgroundColor(int color) { mBackgroundColor = color; }

	public void setEnabled(boolean enabled) { setActive(enabled); }
	public void setUrl(String url) { setAddress(url); }
	public void setFavicon(int favicon) { setFavorite(favicon); }
	public void setTextColor(int color) { setColor(color); }
}
