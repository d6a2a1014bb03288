package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the IntentAnimation library, which no registry here serves: applies the named
 * slide transition to the activity that was just started or finished.
 */
public class CustomIntent {
    public static void customType(Context context, String animType) {
        Activity activity = (Activity) context;
        // Only two types; the library also has fades and others.
        if (animType.equals("left-to-right")) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else if (animType.equals("right-to-left")) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
