/*
 * Plain public fields with no behaviour; whatever fills a row sets and reads them directly, and
 * each stays null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

/** The views of one CustomListAdapter row. */
public class ItemViewHolder {
	public CircularImageView imageView;
	public TextView titleText;
	public RelativeLayout container;
	public TextView primaryText;
	public TextView secondaryText;
	public ImageView badgeView;
}
