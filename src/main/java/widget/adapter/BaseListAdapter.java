/*
 * Backs an Android BaseAdapter with its own list and inflates one layout for every row. A new row
 * view gets a ViewHolder, which stores itself in the view's tag. A recycled view hands that holder
 * back with its position updated, and the subclass fills it through bindView.
 */
package widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private Context context;
    private int layoutId;
    private List<T> items;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the rows with a copy of items and refreshes the list.
     */
    public void setItems(List<T> items) {
        // The items are copied into the adapter's own ArrayList, so later changes to the caller's
        // list are not seen until setItems is called again. A null list throws from addAll.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(context, convertView, parent, position);
            holder.layoutId = layoutId;
        } else {
            // convertView must be a view this adapter built, whose tag is the ViewHolder set by
            // its constructor.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        bindView(holder, getItem(position), position);
        return holder.getRootView();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position throws from ArrayList.get.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when setItems
        // reorders the rows.
        return position;
    }

    protected abstract void bindView(ViewHolder holder, T value, int position);

}
