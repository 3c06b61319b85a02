package unnamed;

// STUB
public class FontLoader {
	public static android.graphics.Typeface getTypeface(android.content.Context ctx, String name) { return android.graphics.Typeface.DEFAULT; }
}
