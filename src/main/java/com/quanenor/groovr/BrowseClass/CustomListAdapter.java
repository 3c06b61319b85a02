/*
 * Fills browse-list rows from ListItem data, reusing recycled row views. getView gets a row view,
 * inflating one only when none is recycled, and fetches or creates its cached ItemViewHolder. It
 * then sets the cover image, a title taken from the last segment of the item's path, and up to two
 * optional labels. Placeholder items hide the image and get left padding instead; other items show
 * the item's loaded bitmap, or a default image while loadBitmap is started. An item with a linked
 * item gets its art path from the database helper, loaded through Picasso over the image set
 * earlier.
 */
package com.quanenor.groovr.BrowseClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.Common;
import com.mikhaellopez.circularimageview.CircularImageView;

import unnamed.ItemViewHolder;
import unnamed.ListItem;
import unnamed.ImageTransforms;
import unnamed.ImageTransform;
import unnamed.AppSettings;

public class CustomListAdapter extends ArrayAdapter<ListItem> {

    private final int layout;
    private final AppSettings appSettings;
    private Bitmap lastBitmap = null;
    private String lastPath = null;
    private ImageView imageView;
    private Common mApp;
    private MediaMetadataRetriever mMMDR = new MediaMetadataRetriever();
    private final Context context;

    public CustomListAdapter(Context context) {
        super(context, 0);

        appSettings = AppSettings.getInstance(context);
        layout = 2130903107;
        this.context = context;
        // The context passed in must be the Common application object, since it is cast directly
        // and any other context throws ClassCastException.
        this.mApp = (Common)context;
    }

    //ViewHolder design pattern
    private ItemViewHolder getViewHolder(View convertView) {
        ItemViewHolder viewHolder;

        Object tag = convertView.getTag();
        // A missing tag, or one of another type, means this view has not been set up yet. The
        // child views are looked up once and stored as the tag, so later calls for the same
        // recycled view skip findViewById.
        if (tag == null || !(tag instanceof ItemViewHolder)) {
            viewHolder = new ItemViewHolder();
            viewHolder.imageView = (CircularImageView) convertView.findViewById(R.id.coverArtImageView);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            viewHolder.primaryText = (TextView) convertView.findViewById(R.id.primaryText);
            viewHolder.secondaryText = (TextView) convertView.findViewById(R.id.secondaryText);
            viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.badgeView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) tag;
        }
        return viewHolder;
    }

    private View getWorkingView(View convertView) {

        View workingView = convertView;
        // A null convertView means no row is available for reuse, so a new one is inflated; with a
        // null parent the layout params of the XML root are not applied.
        if (workingView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            workingView = inflater.inflate(layout, null);
        }
        return workingView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View workingView = getWorkingView(convertView);
        ItemViewHolder viewHolder = getViewHolder(workingView);

        ListItem currentItem = getItem(position);
        if (currentItem.isPlaceholder()) { //placeholder resource
            viewHolder.imageView.setImageResource(2130838123);
            viewHolder.imageView.setVisibility(View.GONE); // hide imageview
            // setPadding takes raw pixels, so this left padding is 16 px, not 16 dp.
            viewHolder.container.setPadding(16, viewHolder.container.getPaddingTop(), viewHolder.container.getPaddingRight(), viewHolder.container.getPaddingBottom());
        }
        else {
            Bitmap bitmap = currentItem.getBitmap();
            if (bitmap == null) {
                currentItem.loadBitmap();
                viewHolder.imageView.setImageResource(currentItem.getDefaultImageResource());
            } else {
                viewHolder.imageView.setImageBitmap(bitmap);
            }
            viewHolder.imageView.setVisibility(View.VISIBLE); // show imageview
            // Left padding and visibility are set in both branches because a recycled view may
            // come from a row of the other kind.
            viewHolder.container.setPadding(0, viewHolder.container.getPaddingTop(), viewHolder.container.getPaddingRight(), viewHolder.container.getPaddingBottom());
        }

        String path = currentItem.getPath();
        String displayTitle;
        // take the last path segment, ignoring a trailing "/"
        if (path.lastIndexOf("/") == path.length() - 1) {
            // For "/music/rock/" the trailing slash is cut to give "/music/rock", and the title
            // becomes "rock".
            String tmpTitle = path.substring(0, path.lastIndexOf("/"));
            displayTitle = tmpTitle.substring(tmpTitle.lastIndexOf('/') + 1, tmpTitle.length());
        } else {
            // For "/music/song.mp3" the title is "song.mp3"; a path with no slash gives
            // lastIndexOf -1, so the whole path is used.
            displayTitle = path.substring(path.lastIndexOf('/') + 1, path.length());
        }
        viewHolder.titleText.setText(displayTitle);
        // The badge is hidden on every row, clearing any visibility left over from a recycled
        // view.
        viewHolder.badgeView.setVisibility(View.GONE);

        String primLabel = currentItem.getPrimaryLabel();
        if (primLabel == null) {
            viewHolder.primaryText.setVisibility(View.GONE);
        } else {
            viewHolder.primaryText.setVisibility(View.VISIBLE);
            // A label containing "items" is replaced by a fixed string resource; any other label
            // is shown verbatim.
            if (primLabel.contains("items"))
                viewHolder.primaryText.setText(2131165594);
            else
                viewHolder.primaryText.setText(primLabel);
        }

        String secondLabel = currentItem.getSecondaryLabel();
        if (secondLabel == null) {
            viewHolder.secondaryText.setVisibility(View.GONE);
        } else {
            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            // Same rule as the primary label.
            if (secondLabel.contains("items"))
                viewHolder.secondaryText.setText(2131165594);
            else
                viewHolder.secondaryText.setText(secondLabel);
        }

        if (currentItem.getLinkedItem() != null) {
            String artPath = mApp.getDBAccessHelper().getArtPath(currentItem.getLinkedItem().id);
            // Picasso loads asynchronously into the same ImageView, so the image set above shows
            // until this completes. Both transforms run in order, then the result is resized to
            // the same dimension resource for width and height, giving a square.
            mApp.getPicasso().load(artPath).transform(new ImageTransform())
                    .transform(ImageTransforms.getRoundedTransform(context))
                    .resizeDimen(2131230828, 2131230828).into(viewHolder.imageView);
        }

        return workingView;
    }
}
