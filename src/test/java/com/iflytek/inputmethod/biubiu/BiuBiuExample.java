/*
 * Keyboard is both the panel's host callback and its data manager, and read turns a JSON file into
 * categories. run opens the keyboard, lets the main looper run, prints the tabs and the visible
 * entries, taps the first entry and prints the field. BiuBiuViewTest reuses Keyboard as its
 * fixture, which is why its fields are public.
 */
package com.iflytek.inputmethod.biubiu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuDataLoadFinish;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuDataManager;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuShareCallBack;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuViewCallBack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example, not a test: plays the keyboard that creates the panel (see the README's start command).
 * It reads the categories from the JSON file named by -Dbiubiu.data, prints the tabs and the
 * entries shown, taps the first entry and prints the input field.
 */
@RunWith(RobolectricTestRunner.class)
public class BiuBiuExample {
    /**
     * Used when the biubiu.data property is unset; the path is relative to the working directory.
     */
    static final String SAMPLE = "src/test/java/com/iflytek/inputmethod/biubiu/sample.json";

    /**
     * The keyboard: an input field above the panel. Its data manager hands the file's categories
     * over as asset data, and again when asked for all data.
     */
    public static class Keyboard extends Activity implements IBiuBiuViewCallBack, IBiuBiuDataManager {
        public EditText input;
        public BiuBiuView panel;
        public List<BiuBiuFirstCategory> data;
        public int selectIndex;
        /**
         * Counts getAllData calls for the view test, which expects one after opening and two after
         * loadData.
         */
        public int allDataAsked;
        public boolean dismissed;
        /**
         * Arguments of the last showShare call in order, callback last, so tests can inspect them
         * and report a result.
         */
        public Object[] share;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                // Read before the panel exists, so the list is set by the time any load method
                // hands it over.
                data = read(System.getProperty("biubiu.data", SAMPLE));
            } catch (Exception e) {
                // A read or parse failure aborts creation instead of opening an empty panel.
                throw new IllegalArgumentException(e);
            }
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            input = new EditText(this);
            root.addView(input);
            panel = new BiuBiuView(this, this, this);
            root.addView(panel);
            setContentView(root);
        }

        public int getDisplayWidth() {
            return getResources().getDisplayMetrics().widthPixels;
        }

        public int getDisplayHeight() {
            return getResources().getDisplayMetrics().heightPixels;
        }

        public View getInputView() {
            // Returns the vertical root, so popup offsets are measured against the layout that
            // holds both the field and the panel; before the panel is attached this is null and
            // long-presses do nothing.
            return (View)panel.getParent();
        }

        public void commitBiuBiuContent(String content) {
            // Appends, so successive sends add up in the field, as the tap test checks.
            input.append(content);
        }

        public void dismissAll() {
            dismissed = true;
            finish();
        }

        public void showShare(String content, String url, String title, int lockType, String doStr,
                IBiuBiuShareCallBack callBack) {
            // lockType is boxed to Integer here, which is why tests compare share[3] with 1.
            share = new Object[] {content, url, title, lockType, doStr, callBack};
            System.out.println("share: " + Arrays.asList(share));
        }

        public void initData(IBiuBiuDataLoadFinish listener) {
            // Hands over the same list object, not a copy.
            listener.onLoadAssetData(data);
        }

        public void checkUpdate(IBiuBiuDataLoadFinish listener) {
            listener.onUpdateFinish();
        }

        public void getAllData(IBiuBiuDataLoadFinish listener) {
            allDataAsked++;
            // Error 0 with the same list, so the view test can compare the panel's categories to
            // it by equality.
            listener.onFinish(data, 0);
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int index, BiuBiuFirstCategory category) {
            // Only the index is kept; the category is ignored.
            selectIndex = index;
        }
    }

    /**
     * Parses a JSON array of tabs. name and entries are required, while the other fields fall back
     * to 0, false or null. An absent values array gives an empty list, not null, so the adapter
     * treats such an entry as finished content.
     */
    static List<BiuBiuFirstCategory> read(String file) throws Exception {
        JSONArray tabs = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        List<BiuBiuFirstCategory> categories = new ArrayList<>();
        for (int i = 0; i < tabs.length(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            BiuBiuFirstCategory category = new BiuBiuFirstCategory();
            category.setName(tab.getString("name"));
            category.type = tab.optInt("type");
            category.isSuperscriptShow = tab.optBoolean("superscript");
            List<BiuBiuSecordCategory> entries = new ArrayList<>();
            JSONArray items = tab.getJSONArray("entries");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                BiuBiuSecordCategory entry = new BiuBiuSecordCategory();
                entry.setName(item.getString("name"));
                entry.setType(item.optInt("type"));
                entry.setLockType(item.optInt("lockType"));
                entry.setOrder(item.optInt("order"));
                // The null fallback keeps absent keys null rather than empty strings.
                entry.setPathUrl(item.optString("pathUrl", null));
                entry.setShareContent(item.optString("shareContent", null));
                entry.setShareUrl(item.optString("shareUrl", null));
                List<String> values = new ArrayList<>();
                JSONArray texts = item.optJSONArray("values");
                for (int k = 0; texts != null && k < texts.length(); k++) {
                    values.add(texts.getString(k));
                }
                entry.setValues(values);
                entries.add(entry);
            }
            category.setValues(entries);
            categories.add(category);
        }
        return categories;
    }

    @Test
    public void run() {
        Keyboard keyboard = Robolectric.buildActivity(Keyboard.class).setup().get();
        // Runs the messages posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        BiuBiuView panel = keyboard.panel;
        for (int i = 0; i < panel.tabView.getChildCount(); i++) {
            System.out.println("tab: " + ((TextView)panel.tabView.getChildAt(i)).getText());
        }
        // Prints only the entries that the RecyclerView has laid out as children.
        for (int i = 0; i < panel.recyclerView.getChildCount(); i++) {
            System.out.println("entry: " + ((TextView)panel.recyclerView.getChildAt(i)).getText());
        }
        panel.recyclerView.getChildAt(0).performClick();
        System.out.println("input: " + keyboard.input.getText());
    }
}
