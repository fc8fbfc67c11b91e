package com.jallavex.duaalmotawafa;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the screen named by -Dactivity as the host does and prints the texts shown on it:
 * mvn -q test -Dtest=Launch -Dactivity=MalePrayerActivity
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Class<? extends Activity> screen = Class.forName(Launch.class.getPackage().getName() + "."
                + System.getProperty("activity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView text : shownTexts(activity.getWindow().getDecorView())) {
            System.out.println(text.getText());
        }
    }

    /**
     * The text views under view that are visible and on screen, in drawing order.
     */
    static ArrayList<TextView> shownTexts(View view) {
        ArrayList<TextView> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
