/*
 * Takes progress as a fraction and paints the indicator according to its status.
 */
package progressbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** A bar filled from 0 to 1, in the error colour while its status is false. */
public class CustomProgressBar extends LinearProgressIndicator {
    /**
     * The colour changes only in setStatus, so until that is called the bar keeps its theme
     * colour.
     */
    private boolean status = true;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A max of 100 turns a fraction into whole percents: 0.42 becomes 42, and 0.999 truncates
        // to 99.
        setMax(100);
    }

    public void setProgress(float value) {
        setProgress((int) (value * 100));
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
        setIndicatorColor(ContextCompat.getColor(getContext(), status ? R.color.profile_progress : R.color.error));
    }
}
