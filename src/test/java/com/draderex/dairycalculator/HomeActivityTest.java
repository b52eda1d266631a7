/*
 * Robolectric tests that start the activity from the package's launch intent, then drive its two
 * calculator pages, tabs and dialogs by clicking real views and reading back the text they show.
 * Each test starts from cleared preferences and a fresh launch in setUp. The helpers find a page
 * by its fragment type, press keypad keys by tag, and idle the main looper after clicks so queued
 * fragment and dialog work finishes before any assertion. Saved choices are read back through
 * Prefs, so a relaunch within one test sees what the earlier instance stored.
 */
package com.draderex.dairycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draderex.dairycalculator.Activities.HomeActivity;
import com.draderex.dairycalculator.screens.ClrFragment;
import com.draderex.dairycalculator.screens.SnfFragment;
import com.draderex.dairycalculator.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each job of the app, driven through HomeActivity started from the manifest's launcher entry.
 * Rates of the default state, Telangana: 0.21 and 0.36; of WAMUL, Assam (position 12): 0.20 and
 * 0.66.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set by launch() in setUp and again mid-test on a relaunch; every helper reads views from
     * whichever instance it holds at the time.
     */
    private HomeActivity activity;

    @Before
    public void setUp() {
        // MyApplication keeps its preferences in a static field that outlives one test.
        MyApplication.getInstance().getPreferences().edit().clear().commit();
        // Preferences are cleared before launching so the new activity sees no saved position or
        // first-launch marker, and later assertions see only what this test wrote.
        activity = launch();
    }

    private static HomeActivity launch() {
        // The intent carries the launcher entry's action and category, but buildActivity still
        // targets HomeActivity, so the first test checks separately which class the manifest
        // names.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.draderex.dairycalculator");
        // setup() carries the activity through create, start, postCreate, resume and visible, so
        // its views and pager are attached.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Idling here lets the pager's fragment transactions run before any test looks up a page.
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task queued on the main looper so far, such as fragment commits and dialogs
        // shown by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(Class<? extends Fragment> type) {
        // Only fragments already added are searched. The tests fetch the CLR page before switching
        // tabs, so both pages are expected to exist at once.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Failing with the type's name is clearer than returning null and hitting a
        // NullPointerException later.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Clicks the keys of the page's keypad, found by their tags, e.g. "2 8 =". */
    private static void press(View page, String keys) {
        // Each space-separated token must equal a key's tag exactly, so "4 . 5 =" makes four
        // clicks. Searching only inside this page's keypad stops the two pages' identical tags
        // from clashing.
        for (String key : keys.split(" ")) {
            page.findViewById(R.id.keypad_main_layout).findViewWithTag(key).performClick();
        }
    }

    private static String text(View page, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void clickTab(int index) {
        // Clicking the tab's own view, the first child's child at index, runs the same listener
        // path a user's tap would, rather than selecting the tab in code.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private AlertDialog openDialog(int button) {
        activity.findViewById(button).performClick();
        idle();
        // Both the menu and information buttons must show their DialogFragment under this tag, and
        // its dialog must be a support AlertDialog for the cast to hold.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment_name");
        return (AlertDialog) fragment.getDialog();
    }

    private static void pressButton(AlertDialog dialog, int which) {
        // getButton works only once the dialog is shown, which openDialog's idle ensures. Idling
        // afterwards lets the dismissal finish before isShowing is checked.
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void startShowsTabsAndSnfPageAndMarksFirstLaunch() {
        Intent intent = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        // This confirms that the launcher entry names HomeActivity.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("SNF", tabs.getTabAt(0).getText());
        assertEquals("CLR", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // The SNF page asks for CLR first.
        assertEquals("CLR", text(page(SnfFragment.class), R.id.clrtitle));
        assertTrue(activity.findViewById(R.id.menu).isShown());
        assertTrue(activity.findViewById(R.id.information).isShown());
        // The empty default tells an absent marker apart from the "Yes" that the launch stores.
        assertEquals("Yes", Prefs.getString("FirstTime", ""));
    }

    @Test
    public void snfCalculatorShowsSnfFromClrAndFat() {
        View snf = page(SnfFragment.class);
        press(snf, "2 8 =");
        assertEquals("FAT%", text(snf, R.id.clrtitle));
        assertEquals("CLR = 28", text(snf, R.id.clrtv));
        // After the first equals, the entry returns to "0", ready for the FAT value.
        assertEquals("0", text(snf, R.id.ed));

        press(snf, "4 . 5 =");
        // 28 / 4 + 0.21 * 4.5 + 0.36 = 8.305, which rounds to 8.31
        assertEquals("8.31", text(snf, R.id.ed));
        assertEquals("FAT% = 4.5", text(snf, R.id.fattv));
        // Once both inputs are given, the title switches to name the result.
        assertEquals("SNF%", text(snf, R.id.clrtitle));
    }

    @Test
    public void clrCalculatorShowsClrFromSnfAndFat() {
        // The CLR page asks for SNF first, then FAT.
        clickTab(1);
        View clr = page(ClrFragment.class);
        press(clr, "8 . 5 =");
        assertEquals("FAT%", text(clr, R.id.clrtitle));
        assertEquals("SNF% = 8.5", text(clr, R.id.clrtv));

        press(clr, "4 =");
        // (8.5 - 0.21 * 4 - 0.36) * 4 = 29.20
        assertEquals("29.20", text(clr, R.id.ed));
        assertEquals("FAT% = 4", text(clr, R.id.fattv));
        assertEquals("CLR", text(clr, R.id.clrtitle));
    }

    @Test
    public void keypadEntryRules() {
        View snf = page(SnfFragment.class);
        press(snf, "=");
        assertEquals("equals on 0 is ignored", "CLR", text(snf, R.id.clrtitle));
        press(snf, "0 7");
        assertEquals("a lone 0 is replaced", "7", text(snf, R.id.ed));
        press(snf, "C");
        assertEquals("C on the last digit puts 0 back", "0", text(snf, R.id.ed));
        press(snf, "1 2 3");
        assertEquals("no third digit before a dot", "12", text(snf, R.id.ed));
        press(snf, ". =");
        assertEquals("equals on a trailing dot is ignored", "CLR", text(snf, R.id.clrtitle));
        press(snf, "5 C");
        assertEquals("C drops the last character", "12.", text(snf, R.id.ed));
        // After "5 . 2 5" reaches four characters, the second 5 and the second dot are both
        // refused.
        press(snf, "AC 5 . 2 5 5 .");
        assertEquals("four characters with one digit before the dot", "5.25", text(snf, R.id.ed));
    }

    @Test
    public void afterTheResultOnlyAllClearActs() {
        View snf = page(SnfFragment.class);
        // The 1, C and dot after the result have no effect, so the display keeps the computed
        // value.
        press(snf, "2 8 = 4 = 1 C .");
        // 28 / 4 + 0.21 * 4 + 0.36 = 8.20
        assertEquals("8.20", text(snf, R.id.ed));
        press(snf, "AC");
        assertEquals("CLR", text(snf, R.id.clrtitle));
        assertEquals("CLR = ?", text(snf, R.id.clrtv));
        assertEquals("0", text(snf, R.id.ed));

        View clr = page(ClrFragment.class);
        // The same holds on the CLR page: the 1 and C after the result change nothing.
        press(clr, "8 = 4 = 1 C");
        // (8 - 0.21 * 4 - 0.36) * 4 = 27.20
        assertEquals("27.20", text(clr, R.id.ed));
        press(clr, "AC");
        assertEquals("SNF%", text(clr, R.id.clrtitle));
        assertEquals("SNF% = ?", text(clr, R.id.clrtv));
    }

    @Test
    public void tabsShowTheirPageAndResetBothCalculators() {
        ViewPager pager = activity.findViewById(R.id.pager);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        View snf = page(SnfFragment.class);
        View clr = page(ClrFragment.class);
        // This leaves the SNF page mid-entry, with CLR 28 accepted and FAT 4 typed but not
        // confirmed.
        press(snf, "2 8 = 4");

        clickTab(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("0", text(snf, R.id.ed));
        assertEquals("CLR = ?", text(snf, R.id.clrtv));

        press(clr, "8 =");
        // Switching back through the pager rather than the tab checks that the tab follows the
        // pager and that the CLR page is still reset.
        pager.setCurrentItem(0);
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("SNF%", text(clr, R.id.clrtitle));
        assertEquals("SNF% = ?", text(clr, R.id.clrtv));
    }

    @Test
    public void chosenStateIsSavedAndUsedAcrossLaunches() {
        AlertDialog dialog = openDialog(R.id.menu);
        ListView states = dialog.findViewById(R.id.state_list);
        // The list has 19 states, and position 0 is checked when nothing is saved.
        assertEquals(19, states.getCount());
        assertEquals(0, states.getCheckedItemPosition());
        // The null view is enough to select position 12; the id argument simply repeats the
        // position.
        states.performItemClick(null, 12, 12);
        pressButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(12, Prefs.getInt("Position", 0));

        View snf = page(SnfFragment.class);
        press(snf, "2 8 = 4 =");
        // 28 / 4 + 0.20 * 4 + 0.66 = 8.46
        assertEquals("8.46", text(snf, R.id.ed));

        // Preferences are not cleared before this relaunch, so the saved position 12 carries over
        // to the new instance.
        activity = launch();
        dialog = openDialog(R.id.menu);
        states = dialog.findViewById(R.id.state_list);
        assertEquals(12, states.getCheckedItemPosition());
        states.performItemClick(null, 3, 3);
        // Cancelling discards the click on position 3, so the saved value stays 12.
        pressButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(12, Prefs.getInt("Position", 0));
    }

    @Test
    public void informationShowsTheSavedStateAndItsFormulas() {
        // Writing the position directly, without the menu dialog, checks that the information
        // dialog reads the saved value when it opens.
        Prefs.putInt("Position", 12);
        AlertDialog dialog = openDialog(R.id.information);
        // The labels sit in the dialog's own view tree, so they are looked up from its window's
        // decor view.
        assertEquals("State : WAMUL, Assam", text(dialog.getWindow().getDecorView(), R.id.state_label));
        assertEquals("SNF% = (CLR/4) + (0.20 * FAT) + 0.66",
                text(dialog.getWindow().getDecorView(), R.id.snf_label));
        assertEquals("CLR = (SNF - (0.20 * FAT) -0.66) * 4",
                text(dialog.getWindow().getDecorView(), R.id.clr_label));
        pressButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }
}
