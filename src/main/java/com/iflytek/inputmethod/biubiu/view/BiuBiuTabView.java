/*
 * Tab strip rebuilt from the category list; each tab is a TextView tagged with its index, which a
 * tap hands to the listener. selectTab marks one tab with a background colour, clears the rest,
 * and redraws that tab's mark from the category passed in. Clearing isSuperscriptShow before the
 * call therefore removes the mark.
 */
package com.iflytek.inputmethod.biubiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.inputmethod.biubiu.OnTabChangeListener;
import com.iflytek.inputmethod.biubiu.R;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;

import java.util.List;

/**
 * One tab a category, showing its name and, while isSuperscriptShow, a mark. A tap on a tab
 * reports its index.
 */
public class BiuBiuTabView extends LinearLayout implements View.OnClickListener {
    private OnTabChangeListener listener;

    public BiuBiuTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setBiuBiuDatas(List<BiuBiuFirstCategory> categories) {
        // Tabs are recreated, so any earlier selection is lost until selectTab runs again.
        removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not scaled by density.
            tab.setPadding(24, 24, 24, 24);
            tab.setTag(i);
            tab.setText(categories.get(i).getName());
            tab.setOnClickListener(this);
            addView(tab);
            setSuperscript(tab, categories.get(i));
        }
    }

    public void selectTab(int index, BiuBiuFirstCategory category) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == index);
            tab.setBackgroundResource(i == index ? R.color.biubiu_tab_selected : 0);
        }
        // An index past the last tab skips the mark update.
        if (index < getChildCount()) {
            setSuperscript((TextView)getChildAt(index), category);
        }
    }

    private void setSuperscript(TextView tab, BiuBiuFirstCategory category) {
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                category.isSuperscriptShow ? R.drawable.biubiu_tab_superscript : 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are ignored.
        if (listener != null) {
            listener.onTabChanged((Integer)v.getTag());
        }
    }
}
