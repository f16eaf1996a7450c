/*
 * Tests for Search2Activity covering several behaviours. Searching by the keyboard action or a
 * recommendation opens BrowserActivity with a "jump" type and the key. Each search is stored
 * through App.recordsDao and shown as tags in a TagFlowLayout, newest first. Long-press and
 * clear-all delete records only after a confirming AlertDialog. An arrow expands a history that is
 * too long to show at once, and the action button reads as search or cancel depending on the
 * field. The tag list updates asynchronously after a record changes, so tests wait through
 * Backend.await before reading it, and the shared static recordsDao is closed after every test.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fendedex.App;
import com.fendedex.backend.Backend;
import com.fendedex.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Search2ActivityTest {

    /**
     * setup() drives the activity through create, start and resume before returning it.
     */
    private static Search2Activity open() {
        return Robolectric.buildActivity(Search2Activity.class).setup().get();
    }

    /**
     * Reads the tag texts in child order, which is the order shown; every child must be a TextView
     * or the cast throws.
     */
    private static List<String> tags(TagFlowLayout layout) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            tags.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    /**
     * Checks the message of the most recently shown AlertDialog and presses its positive button;
     * this throws if no dialog has been shown.
     */
    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void assertBrowserOpenedWith(Search2Activity activity, String key) {
        // getNextStartedActivity consumes the intent, so a second call would see the next start or
        // null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jump", next.getStringExtra("type"));
        assertEquals(key, next.getStringExtra("key"));
    }

    @After
    public void closeTheRecords() {
        App.recordsDao.close();
    }

    @Test
    public void searchingAWordSavesItAndOpensTheBrowser() {
        Search2Activity activity = open();
        activity.editText.setText("画蛇添足");
        // Sends the keyboard's search action to the field, as pressing the search key would.
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertBrowserOpenedWith(activity, "画蛇添足");
        Backend.await(() -> activity.tagFlowLayout.getChildCount() == 1);
        assertEquals(Arrays.asList("画蛇添足"), tags(activity.tagFlowLayout));
        assertEquals(View.VISIBLE, activity.mHistoryContent.getVisibility());
    }

    @Test
    public void historyShowsNewestFirstAndALongPressDeletesOneAfterConfirming() {
        App.recordsDao.addRecord("一马当先");
        App.recordsDao.addRecord("二龙戏珠");
        // Adding a word already stored moves it to the front instead of adding it twice: three
        // adds give two tags, with the re-added word first.
        App.recordsDao.addRecord("一马当先");
        Search2Activity activity = open();
        Backend.await(() -> activity.tagFlowLayout.getChildCount() == 2);
        assertEquals(Arrays.asList("一马当先", "二龙戏珠"), tags(activity.tagFlowLayout));

        // Child 1 is the older record, which the long press deletes.
        activity.tagFlowLayout.getChildAt(1).performLongClick();
        confirm("确定要删除该条历史记录？");
        Backend.await(() -> activity.tagFlowLayout.getChildCount() == 1);
        assertEquals(Arrays.asList("一马当先"), App.recordsDao.getRecordsList(10));
    }

    @Test
    public void theArrowExpandsTheHistoryAndClearAllEmptiesIt() {
        // Ten long records are more than the collapsed layout can show, so the arrow appears and
        // the tenth tag is laid out with width 0.
        for (int i = 0; i < 10; i++) {
            App.recordsDao.addRecord("a long search about idiom number " + i);
        }
        Search2Activity activity = open();
        Backend.await(() -> activity.tagFlowLayout.getChildCount() == 10);
        // Idling lets the layout pass run so the widths can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.moreArrow.getVisibility());
        assertEquals(0, activity.tagFlowLayout.getChildAt(9).getWidth());

        // After the arrow is clicked it hides, and the tenth tag gets a real width.
        activity.moreArrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.moreArrow.getVisibility());
        assertTrue(activity.tagFlowLayout.getChildAt(9).getWidth() > 0);

        activity.clearAllRecords.performClick();
        confirm("确定要删除全部历史记录？");
        Backend.await(() -> activity.mHistoryContent.getVisibility() == View.GONE);
        assertTrue(App.recordsDao.getRecordsList(10).isEmpty());
        // Clearing everything puts the layout back into its limited state.
        assertTrue(activity.tagFlowLayout.isLimit());
    }

    @Test
    public void aRecommendationFillsTheFieldAndSearchesIt() {
        Search2Activity activity = open();
        // Child 1 of the recommendation layout matches entry 1 of App.getRecommendList(), so the
        // field and the browser key are compared against that entry.
        activity.fl_search_recommend.getChildAt(1).performClick();

        assertEquals(App.getRecommendList().get(1), activity.editText.getText().toString());
        assertBrowserOpenedWith(activity, App.getRecommendList().get(1));
    }

    @Test
    public void anEmptySearchDoesNothingAndCancelCloses() {
        Search2Activity activity = open();
        // Whitespace still counts as text for the label, which stays on search, but the search
        // itself does nothing for it; an empty field turns the label into cancel, which finishes
        // the screen.
        activity.editText.setText("   ");
        assertEquals("搜索", activity.tv_action.getText().toString());
        activity.tv_action.performClick();
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(App.recordsDao.getRecordsList(10).isEmpty());
        assertFalse(activity.isFinishing());

        activity.editText.setText("");
        assertEquals("取消", activity.tv_action.getText().toString());
        activity.tv_action.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedSearchScreenNoLongerFollowsTheHistory() throws InterruptedException {
        App.recordsDao.addRecord("一马当先");
        ActivityController<Search2Activity> controller = Robolectric.buildActivity(Search2Activity.class).setup();
        Search2Activity activity = controller.get();
        Backend.await(() -> activity.tagFlowLayout.getChildCount() == 1);
        // The screen is fully torn down before a new record arrives.
        controller.pause().stop().destroy();

        App.recordsDao.addRecord("二龙戏珠");
        // Forty rounds of idling with 5 ms sleeps give any late update time to arrive; the
        // destroyed screen's tags must stay as they were.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertEquals(Arrays.asList("一马当先"), tags(activity.tagFlowLayout));
    }
}
