/*
 * Draws each ListItem as a customlistview_item row: its description in its own color and an led_on
 * or led_off image for its active flag. Both BtShareSettings lists use it, each built on its own
 * items or items2 list, which the superclass keeps as its backing list.
 */
package com.quanenor.groovr.SettingsActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenor.groovr.R;

import java.util.ArrayList;

import unnamed.ListItem;

/**
 * Row adapter for both expandable lists. clear and getView use the list passed to super, so each
 * list shows its own rows.
 */
public class MyArrayAdapter extends ArrayAdapter<ListItem>
{
    BtShareSettings activity = null;

    /**
     * This constructor starts with an empty list of its own, not the activity's items.
     */
    public MyArrayAdapter(BtShareSettings callingActivity, Context context, int resource) 
    {
        super(context, resource);
        activity = callingActivity;
    }

    public MyArrayAdapter(BtShareSettings callingActivity, Context context,  ArrayList<ListItem> objects) 
    {
        super(context, R.layout.customlistview_item, objects);
        activity = callingActivity;
    }

    /**
     * Appends to the activity's history items whichever list this adapter shows, and calls no
     * notifyDataSetChanged.
     */
    @Override
    public void add(ListItem object) 
    {
        activity.items.add(object);
    }

    /**
     * Empties the backing list, which is the activity's items or items2 when built by the list
     * constructor.
     */
    @Override
    public void clear() 
    {
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused and every field is set again below; when getItem returns null
        // the row is returned as it was.
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.customlistview_item, null);
        }

        ListItem p = getItem(position);

        if(p != null) 
        {
            TextView description = (TextView) v.findViewById(R.id.spinntext);
            ImageView img = (ImageView) v.findViewById(R.id.diskClk);

            description.setText(p.getDescription());
            description.setTextColor(p.getColor());

            if (p.isActive())
            {
                img.setImageResource(R.drawable.led_on);
            }
            
            else 
            {
                img.setImageResource(R.drawable.led_off);
            }
        }

        return v;
    }
}
