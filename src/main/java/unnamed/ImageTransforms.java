/*
 * Each call returns a new Transformation object; Picasso tells transformations apart by key, so
 * any other shape needs its own key string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Picasso transformations for the cover art. */
public class ImageTransforms {

	/** Cuts the image's centre into a circle, transparent outside it. */
	public static Transformation getRoundedTransform(Context context) {
		return new Transformation() {
			@Override
			public Bitmap transform(Bitmap source) {
				int size = Math.min(source.getWidth(), source.getHeight());
				Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
				BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				Matrix matrix = new Matrix();
				// The shader draws source shifted so its centre square lands on the result; a
				// 300x200 source is moved by -50, 0 and the circle has radius 100 at 100, 100.
				matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
				shader.setLocalMatrix(matrix);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setShader(shader);
				float r = size / 2f;
				new Canvas(result).drawCircle(r, r, r, paint);
				// The result is always a new bitmap, so source can be recycled unconditionally.
				source.recycle();
				return result;
			}

			@Override
			public String key() {
				return "circle()";
			}
		};
	}
}
