/*
 * Robolectric tests that start the male and female prayer screens, find rows by their visible text
 * and check paging, row highlighting, copy button visibility, clipboard text and behaviour after
 * recreation. The helpers idle the main looper after each page change or tap, so pending layout
 * and binding finish before anything is asserted. A row counts as selected only when its
 * background colour equals selected_prayer.
 */
package com.jallavex.duaalmotawafa;

import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayerScreensTest {

    /**
     * setup drives the activity through create, start and resume, and makes it visible, before it
     * is returned.
     */
    private static <T extends AppCompatActivity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The on-screen text view showing text, or null. */
    private static TextView shown(AppCompatActivity activity, String text) {
        // Launch.shownTexts keeps only visible, on-screen views, so rows on off-screen pages never
        // match. The first match in drawing order wins.
        for (TextView view : Launch.shownTexts(activity.getWindow().getDecorView())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Smooth scrolling is off so the page switches at once, and idling lets the pager build and
     * bind the new page.
     */
    private static void showPage(AppCompatActivity activity, int pagerId, int page) {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of prayer and returns whether it then shows selected. */
    private static boolean tap(AppCompatActivity activity, PrayerModel prayer) {
        // shown returns null for a row that is not on screen, so tapping such a prayer throws
        // instead of failing an assertion.
        shown(activity, prayer.getPrayer()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return isSelected(activity, prayer);
    }

    private static boolean isSelected(AppCompatActivity activity, PrayerModel prayer) {
        View row = shown(activity, prayer.getPrayer());
        // A transparent ColorDrawable also passes the instanceof check, so the colour comparison
        // is what separates selected rows from unselected ones.
        return row.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) row.getBackground()).getColor() == activity.getColor(R.color.selected_prayer);
    }

    /**
     * The opening page must show the first list and not the last_prayer text. Page 0 must then
     * show the second prayer of the last list together with last_prayer, so the pager's page 0
     * holds the last list.
     */
    private static void assertPages(AppCompatActivity activity, int pagerId,
                                    ArrayList<PrayerModel> first, ArrayList<PrayerModel> last) {
        String lastPrayer = activity.getString(R.string.last_prayer);
        assertNotNull(shown(activity, first.get(0).getPrayer()));
        assertNull(shown(activity, lastPrayer));
        showPage(activity, pagerId, 0);
        assertNotNull(shown(activity, last.get(1).getPrayer()));
        assertNotNull(shown(activity, lastPrayer));
    }

    @Test
    public void maleScreenOpensOnFirstListAndEndsWithLastPrayer() {
        MalePrayerActivity activity = start(MalePrayerActivity.class);
        assertPages(activity, R.id.container_male, MalePrayerActivity.prayers_list1, MalePrayerActivity.prayers_list8);
    }

    @Test
    public void femaleScreenOpensOnFirstListAndEndsWithLastPrayer() {
        FemalePrayerActivity activity = start(FemalePrayerActivity.class);
        assertPages(activity, R.id.container_female, FemalePrayerActivity.prayers_list1, FemalePrayerActivity.prayers_list8);
    }

    @Test
    public void tappedPrayersAreSelectedAndCopiedInListOrder() {
        MalePrayerActivity activity = start(MalePrayerActivity.class);
        ArrayList<PrayerModel> prayers = MalePrayerActivity.prayers_list1;

        // Two taps on the same row select and then deselect it, and the button appears and then
        // disappears with the selection.
        assertTrue(tap(activity, prayers.get(0)));
        assertEquals(View.VISIBLE, activity.copy_fab.getVisibility());
        assertFalse(tap(activity, prayers.get(0)));
        assertEquals(View.GONE, activity.copy_fab.getVisibility());

        // Row 1 is tapped before row 0, yet the expected clipboard text puts row 0 first, so
        // copying follows list order.
        tap(activity, prayers.get(1));
        tap(activity, prayers.get(0));
        activity.copy_fab.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(prayers.get(0).getPrayer() + "\n" + prayers.get(1).getPrayer(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void copyTakesThePageTappedLast() {
        FemalePrayerActivity activity = start(FemalePrayerActivity.class);
        tap(activity, FemalePrayerActivity.prayers_list1.get(0));
        // Page 6 shows the second list. The tap there rewires the shared button, so the copy
        // contains only that page's prayer even though the first page still has a selection.
        showPage(activity, R.id.container_female, 6);
        tap(activity, FemalePrayerActivity.prayers_list2.get(0));
        activity.copy_fab.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(FemalePrayerActivity.prayers_list2.get(0).getPrayer(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void swipingClearsTheSelectionOfThePageThatComesIntoView() {
        FemalePrayerActivity activity = start(FemalePrayerActivity.class);
        PrayerModel prayer = FemalePrayerActivity.prayers_list1.get(0);
        assertTrue(tap(activity, prayer));
        showPage(activity, R.id.container_female, 6);
        // isSelected must find this row on page 7, so page 7 shows the first list. After leaving
        // page 7 and coming back, its prayer is expected to be unselected and the button hidden.
        showPage(activity, R.id.container_female, 7);
        assertFalse(isSelected(activity, prayer));
        assertEquals(View.GONE, activity.copy_fab.getVisibility());
    }

    @Test
    public void recreatedScreensUseTheirNewCopyButtonAndKeepNineAdapterSlots() {
        ActivityController<MalePrayerActivity> male = Robolectric.buildActivity(MalePrayerActivity.class).setup();
        ActivityController<FemalePrayerActivity> female = Robolectric.buildActivity(FemalePrayerActivity.class).setup();
        // recreate replaces each activity instance, so the taps below go to the new instances and
        // must make their own copy_fab visible.
        male.recreate();
        female.recreate();
        tap(male.get(), MalePrayerActivity.prayers_list1.get(0));
        tap(female.get(), FemalePrayerActivity.prayers_list1.get(0));
        assertEquals(View.VISIBLE, male.get().copy_fab.getVisibility());
        assertEquals(View.VISIBLE, female.get().copy_fab.getVisibility());
        // After one recreation the static prayerAdapters list must still hold exactly 9 entries.
        assertEquals(9, FemalePrayerActivity.prayerAdapters.size());
    }
}
