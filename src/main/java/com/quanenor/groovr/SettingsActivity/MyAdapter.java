/*
 * Supplies the history spinner's rows: the closed view and each drop-down row are inflated from
 * custom_spin and take their text and text color by position from the activity's entriesnames and
 * entriescolors. The array passed to the superclass only fixes the row count, and BtShareSettings
 * passes entriesnames itself, so the counts match.
 */
package com.quanenor.groovr.SettingsActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanenor.groovr.R;

public class MyAdapter extends ArrayAdapter<String> 
{
  BtShareSettings activity = null;

  public MyAdapter(BtShareSettings activity, Context ctx, String[] txt) 
  {
    super(ctx, R.layout.custom_spinner, txt);
    this.activity = activity;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) 
  {
    return getCustomView(position, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getCustomView(position, parent);
  }

  /**
   * convertView is not reused, so each call inflates a fresh row.
   */
  public View getCustomView(int position, ViewGroup parent) 
  {
    LayoutInflater inflater = activity.getLayoutInflater();
    View row = inflater.inflate(R.layout.custom_spin, parent, false);
    TextView label = (TextView) row.findViewById(R.id.spinntext);
    label.setTextColor(activity.entriescolors.get(position));
    label.setText(activity.entriesnames[position]);
    return row;
  }
}
