/*
 * Applies one set of values to three preview TextViews. All three take textSize in dip, the first
 * two also show their number as text, and the third gets lineSpacing as extra spacing with
 * multiplier 1.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Redraws the three previews of ColorSettingsPage and NoteSettingsPage as their onCreate does.
 */
public class TextPreviews {

	public static void refresh(TextView size, TextView padding, TextView spacing, int textSize, int paddingValue, int lineSpacing) {
		size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		size.setText(String.valueOf(textSize));
		padding.setText(String.valueOf(paddingValue));
		padding.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		spacing.setLineSpacing(lineSpacing, 1);
		spacing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
	}
}
