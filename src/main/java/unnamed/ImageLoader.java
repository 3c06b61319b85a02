package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * The app's Picasso. Every request it makes carries one tag, so pause and resume act on all of
 * them.
 */
public class ImageLoader {

	private final Picasso mPicasso;
	private final Object mTag = new Object();

	public ImageLoader(Context context) {
		mPicasso = new Picasso.Builder(context).build();
	}

	/** A request for the image file at path; a null path loads nothing and keeps the view's image. */
	public RequestCreator load(String path) {
		RequestCreator request = path == null ? mPicasso.load((String) null).noPlaceholder() : mPicasso.load(new File(path));
		return request.tag(mTag);
	}

	public void pause() {
		mPicasso.pauseTag(mTag);
	}

	public void resume() {
		mPicasso.resumeTag(mTag);
	}
}
