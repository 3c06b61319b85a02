package unnamed;

// STUB
public class ImageTransforms {
	public static com.squareup.picasso.Transformation getRoundedTransform(android.content.Context ctx) { return new ImageTransform(); }
}
