/*
 * Shows the selected tab's entries as one centred TextView each and hands taps and long-presses
 * back to the panel. setCategory only swaps the data, so the owner must refresh the adapter
 * afterwards. Every bound view carries its position as a tag, which both handlers use to look up
 * the entry. Taps and the popup's Next button advance the same per-entry index.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuViewCallBack;

/**
 * Entries of the selected tab, each shown by its name. A tap runs an operation entry, asks to
 * unlock a locked one, or sends a content entry's values in turn; a long-press previews a content
 * entry in the popup.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> implements
        View.OnClickListener, View.OnLongClickListener {
    final Context context;
    final BiuBiuView view;
    final IBiuBiuViewCallBack callBack;
    BiuBiuFirstCategory category;

    public GridAdapter(Context context, BiuBiuView biuBiuView, IBiuBiuViewCallBack callBack) {
        this.context = context;
        this.view = biuBiuView;
        this.callBack = callBack;
    }

    public void setCategory(BiuBiuFirstCategory category) {
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // A null tab or a null entry list counts as empty, so binding never reads it.
        return category == null || category.getValues() == null ? 0 : category.getValues().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.biubiu_grid_item_height)));
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(this);
        text.setOnLongClickListener(this);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.itemView.setTag(position);
        ((TextView)holder.itemView).setText(category.getValues().get(position).getName());
    }

    @Override
    public void onClick(View v) {
        BiuBiuSecordCategory item = category.getValues().get((Integer)v.getTag());
        // Order matters: operation entries skip the lock check, and a locked entry is never sent
        // even when it has values.
        if (item.getType() != 0) {
            view.onGridOperationClick(item);
        } else if (item.getLockType() != 0) {
            view.onGridItemNeedUnLock(item);
        } else if (item.getValues() == null || item.getValues().isEmpty()) {
            view.onGridItemContentFinish();
        } else {
            // Round-robin over the values: with two values, taps send index 0, 1, then 2 % 2 = 0,
            // while the stored index keeps growing.
            int index = item.getIndex();
            item.setIndex(index + 1);
            view.onGridItemClick(item.getValues().get(index % item.getValues().size()), item.getName());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (Integer)v.getTag();
        BiuBiuSecordCategory item = category.getValues().get(position);
        // Returning false leaves the long-press unconsumed and shows no popup.
        View input = callBack == null ? null : callBack.getInputView();
        if (input == null || item.getType() != 0 || item.getLockType() != 0
                || item.getValues() == null || item.getValues().isEmpty()) {
            return false;
        }
        // Both positions are window coordinates, so their difference places the entry relative to
        // the input view: an entry at (300, 900) and an input at (0, 700) give (300, 200).
        int[] itemLocation = new int[2];
        int[] inputLocation = new int[2];
        v.getLocationInWindow(itemLocation);
        input.getLocationInWindow(inputLocation);
        view.showPopupWindow(position, itemLocation[0] - inputLocation[0],
                itemLocation[1] - inputLocation[1], v.getWidth());
        return true;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
