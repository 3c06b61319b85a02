package unnamed;

/**
 * One history record. BtShareSettings names the same fields name (title), address (data),
 * colour (first colour) and active (enabled).
 */
public class HistoryEntry {

	private long mId = -1;
	private String mTitle = "";
	private String mSubtitle = "";
	private String mData = "";
	private boolean mEnabled;
	// blue reads on the light history page and on Bluetooth share's dark rows; slate for titles
	private int mFirstColor = 0xff0288d1;
	private int mSecondColor = 0xff263238;

	public long getId() { return mId; }
	public void setId(long id) { mId = id; }
	public String getTitle() { return mTitle; }
	public void setTitle(String title) { mTitle = title; }
	public String getSubtitle() { return mSubtitle; }
	public void setSubtitle(String subtitle) { mSubtitle = subtitle; }
	public String getData() { return mData; }
	public void setData(String data) { mData = data; }
	public boolean isEnabled() { return mEnabled; }
	public void setEnabled(boolean enabled) { mEnabled = enabled; }
	public int getFirstColor() { return mFirstColor; }
	public void setFirstColor(int color) { mFirstColor = color; }
	public int getSecondColor() { return mSecondColor; }
	public void setSecondColor(int color) { mSecondColor = color; }

	public String getName() { return getTitle(); }
	public void setName(String name) { setTitle(name); }
	public String getAddress() { return getData(); }
	public void setAddress(String address) { setData(address); }
	public int getColor() { return getFirstColor(); }
	public void setColor(int color) { setFirstColor(color); }
	public boolean isActive() { return isEnabled(); }
	public void setActive(boolean active) { setEnabled(active); }
}
