package base;

import android.app.Activity;
import android.view.View;

/** The toolbar's up arrow: closes the activity ({ finish() }). */
public final class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes this activity. Activities below it stay on the back stack.
        activity.finish();
    }
}
