/*
 * Represents one inflated row. It tags its root view with itself so the adapter can retrieve it,
 * and it caches child views by id so repeated binds skip findViewById.
 */
package widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private Context context;
    private View itemView;
    private SparseArray<View> views;
    public int layoutId;
    public int position;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
        this.itemView = itemView;
        this.position = position;
        this.views = new SparseArray<>();
        this.itemView.setTag(this);
    }

    /**
     * The cast is unchecked, so a view of another type fails where the caller assigns it. An id
     * that is not in the row caches null, which the next call treats as a miss.
     */
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }


    /**
     * Setters return this so a bind can chain them, and they throw if the id finds no view.
     */
    public ViewHolder setImageResource(int id, int resId) {
        ImageView imageView = findView(id);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setText(int id, String text) {
        TextView tv = findView(id);
        tv.setText(text);
        return this;
    }

    public View getRootView() {
        return itemView;
    }

}
