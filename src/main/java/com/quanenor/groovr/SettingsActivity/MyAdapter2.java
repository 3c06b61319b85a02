/*
 * Supplies the engine spinner's rows: the closed view and each drop-down row are inflated from
 * custom_spin, with text and text color taken by position from the activity's enginenames and
 * enginecolors on a dark gray background. The superclass array only sets the row count;
 * BtShareSettings passes enginenames, so it matches.
 */
package com.quanenor.groovr.SettingsActivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanenor.groovr.R;

public class MyAdapter2 extends ArrayAdapter<String> 
{
  BtShareSettings activity = null;

  public MyAdapter2(BtShareSettings activity, Context ctx, String[] txt)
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
   * Inflates a new row on each call; position must be valid in both enginenames and enginecolors.
   */
  public View getCustomView(int position, ViewGroup parent)
  {
    LayoutInflater inflater = activity.getLayoutInflater();
    View row = inflater.inflate(R.layout.custom_spin, parent, false);
    TextView label = (TextView) row.findViewById(R.id.spinntext);
    label.setTextColor(activity.enginecolors.get(position));
    label.setBackgroundColor(Color.DKGRAY);
    label.setText(activity.enginenames[position]);
    return row;
  }
}
