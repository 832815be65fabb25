/*
 * Inflates a permission prompt layout with a title, a list of permissions backed by a
 * PermissionAdapter, a close icon and a submit button, then routes clicks on the two buttons to
 * overridable hooks. Every constructor runs initViews. Subclasses can change the layouts through
 * getLayoutId and getItemLayoutId and react to clicks by overriding onCloseClick and
 * onSubmitClick.
 */
package com.valsavel.english.library.permission.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavel.english.R;

import widget.adapter.PermissionAdapter;

/**
 * 权限列表提示信息
 */

public class PermissionTipView extends RelativeLayout implements View.OnClickListener {
    private TextView titleView;
    private TextView submitView;
    private ListView permissionList;
    private ImageView closeView;
    private PermissionAdapter adapter;

    public PermissionTipView(Context context) {
        super(context);
        initViews();
    }

    public PermissionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public PermissionTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflation must come first, because the findViewById calls look up ids inside the layout just
     * attached to this view.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        titleView = findViewById(R.id.tvTitle);
        submitView = findViewById(R.id.tvSubmit);
        permissionList = findViewById(R.id.lvConcretePermission);
        closeView = findViewById(R.id.ivClose);
        adapter = new PermissionAdapter(getContext(), getItemLayoutId());
        permissionList.setAdapter(adapter);
        closeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares by reference against the two stored views, so clicks from any other view are
        // ignored.
        if (v == closeView) {
            onCloseClick();
        } else if (v == submitView) {
            onSubmitClick();
        }
    }

    /**
     * Does nothing here. A subclass overrides it to react to the close icon.
     */
    public void onCloseClick() {

    }

    /**
     * Does nothing here. A subclass overrides it to react to the submit button.
     */
    public void onSubmitClick() {

    }

    /**
     * Runs from the constructor through initViews, so an override must not read subclass fields,
     * which are not yet assigned at that point.
     */
    public int getLayoutId() {
        return R.layout.view_stub_permission_tip;
    }

    public int getItemLayoutId() {
        return R.layout.adapter_item_concrete_permission;
    }
}
