/*
 * Mutable tab model filled by whatever loads the data. type and isSuperscriptShow are public
 * fields, and the tab strip draws its mark from the flag, which opening the tab is expected to
 * clear.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

import java.util.List;

/**
 * A tab of the panel: its entries, the column type (1 gives two columns) and its superscript mark.
 */
public class BiuBiuFirstCategory {
    public int type;
    public boolean isSuperscriptShow;
    private String name;
    private List<BiuBiuSecordCategory> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BiuBiuSecordCategory> getValues() {
        return values;
    }

    public void setValues(List<BiuBiuSecordCategory> values) {
        this.values = values;
    }
}
