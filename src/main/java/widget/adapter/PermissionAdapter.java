/*
 * Fills each permission row with the bean's icon, name and description, looking up the three views
 * by id through the ViewHolder cache.
 */
package widget.adapter;

import android.content.Context;

import com.valsavel.english.library.permission.ui.PermissionBean;
import com.valsavel.english.R;

public class PermissionAdapter extends BaseListAdapter<PermissionBean> {

    public PermissionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, PermissionBean value, int position) {
        holder.setImageResource(R.id.ivPermissionTypeIcon, value.iconRes)
                .setText(R.id.tvTitle, value.name)
                .setText(R.id.tvDesc, value.desc);
    }

}
