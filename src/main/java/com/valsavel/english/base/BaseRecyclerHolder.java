package com.valsavel.english.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder type whose instances receive payload updates through bindPayload.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {


    protected BaseRecyclerHolder() {
        super(null);
    }
}
