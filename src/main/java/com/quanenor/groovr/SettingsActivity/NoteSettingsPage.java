/*
 * Edits how a note looks. It receives text size, padding, foreground and background colours and
 * line spacing as Intent extras and shows them in its views. The button, seekbar and colour
 * listeners are built with the activity, so they can reach its public fields, and two
 * colour-picker results also update those fields. The save item returns the current values with
 * RESULT_OK under the same extra keys they arrived with. A seekbar is preset from glb's carousel
 * delay.
 */
package com.quanenor.groovr.SettingsActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;

import unnamed.NoteBackColorListener;
import unnamed.NoteBackButtonListener;
import unnamed.NoteForeColorListener;
import unnamed.NoteSettingsButtonListenerA;
import unnamed.NoteSettingsButtonListenerB;
import unnamed.NoteSettingsButtonListenerC;
import unnamed.NoteSettingsButtonListenerD;
import unnamed.NoteSettingsButtonListenerE;
import unnamed.NoteSettingsButtonListenerF;
import unnamed.NoteSpacingSeekBarListener;

public class NoteSettingsPage extends MyActivity {
    /**
     * Request codes matched in onActivityResult: a BACK_PICKER result updates the background
     * colour and a FRONT_PICKER result updates the text colour.
     */
    public static final int BACK_PICKER = 0;
    public static final int FRONT_PICKER = 1;
    public TextView mTxtSize;
    public  TextView mTxtPadding;
    public TextView mTxtLineSpacing;
    public int mTextSize;
    public int mPadding;
    public int frColor;
    public int bkColor;
    public ImageButton bkPicker;
    private ImageButton frPicker;
    public Activity pAct;
    public int mSpacing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Holo_Dialog_FixedSize);
        setContentView(R.layout.noteseetings);
        prepareActivity();
        bkPicker = (ImageButton) findViewById(R.id.stickyNoteBkColor);
        bkPicker.setOnClickListener(new NoteBackColorListener(this));
        frPicker = (ImageButton) findViewById(R.id.stickyNoteTextColor);
        frPicker.setOnClickListener(new NoteForeColorListener(this));
        pAct = this;
        // getExtras is used without a null check, so the starting Intent must carry extras. Any
        // missing key reads as 0 through getInt.
        Bundle extras = getIntent().getExtras();
        mTextSize = extras.getInt("txtSize");
        mPadding = extras.getInt("padding");
        frColor  = extras.getInt("foreground");
        bkColor = extras.getInt("background");
        mSpacing = extras.getInt("spacing");
        bkPicker.setBackgroundColor(bkColor);
        frPicker.setBackgroundColor(frColor);
        mTxtSize = (TextView) findViewById(R.id.stickyNoteFontText);
        // The size is both shown as the field's number and applied as that field's text size in
        // dip, so 14 shows "14" drawn at 14dp. The padding and spacing labels below use the same
        // size.
        mTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        mTxtSize.setText(String.valueOf(mTextSize));
        mTxtPadding = (TextView) findViewById(R.id.stickyNotePaddingText);
        mTxtPadding.setText(String.valueOf(mPadding));
        mTxtPadding.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        mTxtLineSpacing = (TextView) findViewById(R.id.stickyNoteLineSpacingText);
        // mSpacing is applied as extra line spacing in pixels with a multiplier of 1, so the label
        // previews the spacing instead of showing its number.
        mTxtLineSpacing.setLineSpacing(mSpacing, 1);
        mTxtLineSpacing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        ImageButton btnFontInc = (ImageButton) findViewById(R.id.stickyNoteFontInc);
        btnFontInc.setOnClickListener(new NoteSettingsButtonListenerA(this));
        ImageButton btnFontDec = (ImageButton) findViewById(R.id.stickyNoteFontDec);
        btnFontDec.setOnClickListener(new NoteSettingsButtonListenerB(this));
        ImageButton btnPaddingInc = (ImageButton) findViewById(R.id.stickyNotePaddingInc);
        btnPaddingInc.setOnClickListener(new NoteSettingsButtonListenerC(this));
        ImageButton btnPaddingDec = (ImageButton) findViewById(R.id.stickyNotePaddingDec);
        btnPaddingDec.setOnClickListener(new NoteSettingsButtonListenerD(this));
        ImageButton btnSpacingInc = (ImageButton) findViewById(R.id.stickyNoteLineSpacingInc);
        btnSpacingInc.setOnClickListener(new NoteSettingsButtonListenerE(this));
        ImageButton btnSpacingDec = (ImageButton) findViewById(2131689984);
        btnSpacingDec.setOnClickListener(new NoteSettingsButtonListenerF(this));
        TextView tvseek = (TextView) findViewById(R.id.ns_autocarouseldelay);
        tvseek.setText(ctx.getString(R.string.ns_pref_carousel_delay ));

        SeekBar seek = (SeekBar) findViewById(R.id.ns_carousel_delay);
        // The bar ranges from 0 to 800 and starts at glb.getCarouselDelay. A stored value above
        // 800 shows as a full bar.
        seek.setMax(800);
        seek.setProgress(glb.getCarouselDelay());
        seek.setOnSeekBarChangeListener(new NoteSpacingSeekBarListener(this));

        ImageButton btnBkDefault = (ImageButton) findViewById(R.id.stickyNoteBkDefault);
        btnBkDefault.setOnClickListener(new NoteBackButtonListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case BACK_PICKER:
                // A cancelled picker leaves the colour unchanged, while an OK result without a
                // "color" extra sets 0. The new colour is only held in the field until save
                // returns it.
                if (resultCode == Activity.RESULT_OK) {
                    int color = data.getIntExtra("color", 0);
                    bkPicker.setBackgroundColor(color);
                    bkColor = color;
                }
                break;
            case FRONT_PICKER:
                if (resultCode == Activity.RESULT_OK) {
                    int color = data.getIntExtra("color", 0);
                    frPicker.setBackgroundColor(color);
                    frColor = color;
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem back = menu.add(0, 2131690042, 0, R.string.swipetoback13);
        back.setIcon(R.drawable.girl);
        back.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Order 1 places the save item after the back item.
        MenuItem ok = menu.add(0, 2131689480, 1, R.string.saveNexit13);
        ok.setIcon(R.drawable.check_rsz);
        ok.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case 2131690042:
                // The back item finishes without calling setResult, so the caller gets the default
                // RESULT_CANCELED and none of the edits.
                finish();
                break;
            case 2131689480:
                Intent data = new Intent();
                data.putExtra("txtSize", mTextSize);
                data.putExtra("padding", mPadding);
                data.putExtra("foreground", frColor);
                data.putExtra("background", bkColor);
                data.putExtra("spacing", mSpacing);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }

        // Both handled cases break out of the switch, so every item, handled or not, takes its
        // return value from the superclass.
        return super.onOptionsItemSelected(item);
    }

}
