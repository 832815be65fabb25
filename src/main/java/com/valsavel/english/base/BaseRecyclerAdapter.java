/*
 * RecyclerView adapter base that keeps its entities in a list. Each item's view type comes from
 * the entity's viewType field. Subclasses create and bind holders, while this class adds, resets
 * and replaces items with the matching change notices. Click and long-click listeners are attached
 * on every bind and find the position at click time through the attached RecyclerView. Payload
 * updates go to bindPayload only for BaseRecyclerHolder instances.
 */
package com.valsavel.english.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;

import com.valsavel.english.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T extends Entity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter() {
        items = new ArrayList<>();
    }

    public void addItems(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.items.addAll(list);
        // Notifies from the old end of the list: with 3 items and 2 added, positions 3 and 4 are
        // reported as inserted.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void resetItems(List<T> items) {
        // Replaces the old items, then refreshes everything.
        this.items.clear();
        addItems(items);
        notifyDataSetChanged();
    }

    public void updateItems(List<T> list, boolean clear) {
        // Passing clear=true with a null or empty list leaves the adapter empty.
        if (clear && !CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        addItems(list);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This reference is what the click listeners use to look up positions. While the adapter
        // is detached it is null and clicks are ignored.
        this.recyclerView = recyclerView;
    }

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, T t, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity's viewType field is passed straight to createItemHolder.
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && v != null && recyclerView != null) {
                    // The position is looked up when the click happens, so it stays correct after
                    // inserts or removals that did not rebind the view.
                    int position = recyclerView.getChildAdapterPosition(v);
                    itemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    itemLongClickListener.onItemLongClick(recyclerView, v, position);
                    // The long click counts as handled only when a listener is set; otherwise
                    // false lets the event go on.
                    return true;
                }
                return false;
            }
        });

        onBindItem(holder, items.get(position), position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Non-empty payloads reach bindPayload only for BaseRecyclerHolder instances, and other
        // holders skip the update. Empty payloads fall back to the full bind.
        if (payloads != null && !payloads.isEmpty()) {
            if (holder instanceof BaseRecyclerHolder) {
                bindPayload((BaseRecyclerHolder) holder, items.get(position), position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Empty by default; subclasses override it to apply partial updates without rebinding the
     * whole item.
     */
    protected void bindPayload(BaseRecyclerHolder holder, T entity, int position, List<Object> payloads) {

    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

}
