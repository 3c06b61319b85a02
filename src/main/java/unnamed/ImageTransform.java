package unnamed;

// STUB
public class ImageTransform implements com.squareup.picasso.Transformation {
	public android.graphics.Bitmap transform(android.graphics.Bitmap source) { return source; }
	public String key() { return "square"; }
}
