/*
 * Panel tests on the example keyboard with its sample data, each starting from a freshly created
 * keyboard. The main looper stays paused, so idle decides when posted and delayed messages run.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.inputmethod.depend.config.settings.RunConfig;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuShareCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BiuBiuViewTest {
    BiuBiuExample.Keyboard keyboard;
    BiuBiuView panel;

    @Before
    public void open() {
        // Both properties are set before the keyboard is built, so the panel reads them from the
        // start; the second is the base of the expected share URLs.
        System.setProperty("blc.010112", "1");
        System.setProperty("url.biubiushareurl", "https://biubiu.example/s");
        keyboard = Robolectric.buildActivity(BiuBiuExample.Keyboard.class).setup().get();
        panel = keyboard.panel;
        idle(0);
    }

    void idle(long millis) {
        // Advances the paused looper's clock by millis and runs every message due by then; 0 runs
        // only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    View entry(int position) {
        return panel.recyclerView.getChildAt(position);
    }

    String log(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void opensWithFirstResultOnly() {
        // The first tab opens with seven entries in two columns, the loading bar hidden and
        // exactly one getAllData call.
        assertEquals(2, panel.tabView.getChildCount());
        assertEquals(7, panel.recyclerView.getChildCount());
        assertEquals("hello", ((TextView)entry(0)).getText().toString());
        assertEquals(2, ((GridLayoutManager)panel.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, panel.loadingBar.getVisibility());
        assertEquals(1, keyboard.allDataAsked);
        // A second, empty result is ignored and the first list is kept.
        panel.onFinish(new ArrayList<BiuBiuFirstCategory>(), 0);
        idle(0);
        assertEquals(keyboard.data, panel.categories);
        panel.loadData();
        // The bar shows as soon as loadData returns and hides only after the looper runs, by which
        // time getAllData has been called a second time.
        assertEquals(View.VISIBLE, panel.loadingBar.getVisibility());
        idle(0);
        assertEquals(View.GONE, panel.loadingBar.getVisibility());
        assertEquals(2, keyboard.allDataAsked);
    }

    @Test
    public void switchesTab() {
        assertNotNull(((TextView)panel.tabView.getChildAt(1)).getCompoundDrawables()[2]);
        panel.tabView.getChildAt(1).performClick();
        idle(0);
        // The second tab shows three columns and loses its mark in both the model and the view,
        // and its index reaches setSelectIndex.
        assertEquals(3, ((GridLayoutManager)panel.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("shuffle", ((TextView)entry(0)).getText().toString());
        assertFalse(keyboard.data.get(1).isSuperscriptShow);
        assertNull(((TextView)panel.tabView.getChildAt(1)).getCompoundDrawables()[2]);
        assertTrue(panel.tabView.getChildAt(1).isSelected());
        assertFalse(panel.tabView.getChildAt(0).isSelected());
        assertEquals(1, keyboard.selectIndex);
    }

    @Test
    public void tapSendsValuesInTurnAndCountsThem() {
        // With two values, three taps send value 0, then 1, then 0 again.
        entry(0).performClick();
        entry(0).performClick();
        entry(0).performClick();
        assertEquals("Hi there!Hello!Hi there!", keyboard.input.getText().toString());
        // Flushing logs the tap counts keyed B_ + tab + _ + entry and clears the count map.
        panel.flushStats();
        assertTrue(log("LogAgent").contains("statlog/statlog {B_hot_hello=3}"));
        assertNull(panel.clickCounts);
    }

    @Test
    public void tipsShowOnFastClicksAndEmptyEntry() {
        // Clears the shown flag so the fast-click tip may appear; RunConfig then records it as
        // shown.
        panel.fastClickTipsShown = false;
        for (int i = 0; i < 10; i++) {
            entry(0).performClick();
            idle(300);
        }
        assertEquals(View.VISIBLE, panel.tipsText.getVisibility());
        assertEquals(keyboard.getString(R.string.biubiu_fast_click_tip), panel.tipsText.getText().toString());
        idle(3000);
        assertEquals(View.GONE, panel.tipsText.getVisibility());
        assertTrue(RunConfig.isBiuBiuFastClickTipsShow());

        // The second entry has no values, so a tap shows the content-finished tip instead of
        // sending.
        entry(1).performClick();
        idle(0);
        assertEquals(keyboard.getString(R.string.biubiu_content_finish_tip), panel.tipsText.getText().toString());
        assertEquals(View.VISIBLE, panel.tipsText.getVisibility());
    }

    @Test
    public void operationEntriesAndBack() {
        // Entries 4 to 6 are operations: the first opens its page as an activity, and the other
        // two are checked through log tags.
        entry(4).performClick();
        Intent page = shadowOf(keyboard).getNextStartedActivity();
        assertEquals("https://biubiu.example/page", page.getDataString());
        entry(5).performClick();
        entry(6).performClick();
        assertTrue(log("TencentUtils").contains("launchMiniProgram mini pages/index"));
        assertTrue(log("TencentUtils").contains("subscribeSingleMsg"));
        assertTrue(log("LogAgent").contains("1617=1"));

        panel.backButton.performClick();
        assertTrue(keyboard.dismissed);
    }

    @Test
    public void operationButtonShowsDownloadedImage() throws InterruptedException {
        panel.operationCategory = new BiuBiuSecordCategory();
        panel.operationCategory.setImgUrl(new File("src/main/res/drawable/biubiu_share.png").toURI().toString());
        panel.reloadContent();
        // Sleeps and drains the looper until the button shows, giving the download up to 100 × 20
        // ms.
        for (int i = 0; i < 100 && !panel.updateButton.isShown(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertNotNull(panel.updateButton.getDrawable());
        assertEquals(View.VISIBLE, panel.updateButton.getVisibility());

        panel.operationCategory.setImgUrl("file:/missing.png");
        panel.reloadContent();
        for (int i = 0; i < 100 && panel.updateButton.isShown(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(View.GONE, panel.updateButton.getVisibility());
    }

    @Test
    public void longPressPopupShowsNextAndSends() {
        // Long-press opens the popup titled with the entry's name and showing value 0, with the
        // board button visible.
        assertTrue(entry(0).performLongClick());
        assertTrue(panel.popupWindow.isShowing());
        assertEquals("hello", panel.popupTitle.getText().toString());
        assertEquals("Hi there!", panel.popupContent.getText().toString());
        assertEquals(View.VISIBLE, panel.boardButton.getVisibility());
        // Next moves to value 1; Send then puts exactly that text into the empty field and closes
        // the popup.
        panel.popupNextButton.performClick();
        assertEquals("Hello!", panel.popupContent.getText().toString());
        panel.popupSendButton.performClick();
        assertEquals("Hello!", keyboard.input.getText().toString());
        assertFalse(panel.popupWindow.isShowing());
        assertTrue(log("LogAgent").contains("P_hot_hello=1"));
        // The board button is still visible 50 ms after the popup closes and is gone by 110 ms.
        idle(50);
        assertEquals(View.VISIBLE, panel.boardButton.getVisibility());
        idle(60);
        assertEquals(View.GONE, panel.boardButton.getVisibility());
    }

    @Test
    public void popupStaysOnScreen() {
        int popupWidth = keyboard.getResources().getDimensionPixelOffset(R.dimen.biubiu_longcilck_popup_window_width);
        // Offset -100 clamps to x 0 and offset 5000 to the display width minus the popup width,
        // which keeps the popup on screen.
        panel.showPopupWindow(0, -100, 300, 50);
        assertEquals(0, popupX());
        panel.dismissPopup();
        panel.showPopupWindow(0, 5000, 300, 50);
        assertEquals(keyboard.getDisplayWidth() - popupWidth, popupX());
        panel.dismissPopup();
        panel.showPopupWindow(1, 0, 300, 50);
        assertEquals("soon", panel.popupTitle.getText().toString());
    }

    int popupX() {
        return ((WindowManager.LayoutParams)panel.popupWindow.getContentView().getRootView().getLayoutParams()).x;
    }

    @Test
    public void lockedEntryIsSharedThenUnlocked() {
        // Lock type 2: the base URL gains the content and a click marker, with the content encoded
        // so that spaces become + and & becomes %26.
        entry(3).performClick();
        assertEquals("https://biubiu.example/s?content=Weibo+%26+joke&click=weibo", keyboard.share[1]);
        assertEquals(keyboard.getString(R.string.biubiu_share_share_weibo_title), keyboard.share[2]);

        // Lock type 1: the share uses the entry's own content and URL, and the tap sends nothing
        // yet.
        entry(2).performClick();
        assertEquals("Unlock my secret", keyboard.share[0]);
        assertEquals("https://biubiu.example/share", keyboard.share[1]);
        assertEquals(keyboard.getString(R.string.biubiu_share_share_title), keyboard.share[2]);
        assertEquals(1, keyboard.share[3]);
        assertEquals(keyboard.getString(R.string.biubiu_share_popwindow_title_use), keyboard.share[4]);
        assertEquals("", keyboard.input.getText().toString());
        ((IBiuBiuShareCallBack)keyboard.share[5]).onShareResult(true);
        // Success was reported just above; after the looper runs, the entry is unlocked and the
        // next tap sends its value.
        idle(0);
        entry(2).performClick();
        assertEquals("A secret joke", keyboard.input.getText().toString());
    }

    @Test
    public void titleBarShare() {
        // The title-bar share picks one of the share_content strings and passes no callback, so
        // nothing gets unlocked.
        panel.shareButton.performClick();
        assertTrue(java.util.Arrays.asList(keyboard.getResources().getStringArray(R.array.biubiu_share_content))
                .contains(keyboard.share[0]));
        assertEquals("https://biubiu.example/s", keyboard.share[1]);
        assertEquals(keyboard.getString(R.string.biubiu_share_share_title), keyboard.share[2]);
        assertEquals(1, keyboard.share[3]);
        assertEquals("Share BiuBiu", keyboard.share[4]);
        assertNull(keyboard.share[5]);
        assertTrue(log("LogAgent").contains("1460=1"));
    }
}
