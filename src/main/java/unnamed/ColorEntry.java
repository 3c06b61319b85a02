package unnamed;

/** A name and its stored value in ColorStore. */
public class ColorEntry {

	private final String mName;
	private String mValue;

	public ColorEntry(String name, String value) {
		mName = name;
		mValue = value;
	}

	public String getName() { return mName; }
	public String getValue() { return mValue; }
	public void setValue(String value) { mValue = value; }
}
