/*
 * ViewHolder base with a protected constructor. The adapter routes payload updates only to holders
 * of this type.
 */
package com.valsavel.english.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {


    protected BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
}
