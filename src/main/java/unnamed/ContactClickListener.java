/*
 * Chooses a link by kind and opens it with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

/** Contact sheet row: kind 1 opens the Facebook page, 2 the LINE account, 3 the app's Google Play page. */
public final class ContactClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ContactClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1 or 2 falls through to the Play Store link, which uses the
        // installed package name as its id.
        String link = kind == 1 ? activity.getString(R.string.contact_facebook_url)
                : kind == 2 ? activity.getString(R.string.contact_line_url)
                : "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // If no installed app handles the link, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
