/*
 * Shows each unit entity as a single text row holding its name and, on tap, hands that unit's id
 * and name to the listener. The listener is a fun interface, so a caller can pass a lambda to
 * setListener; until one is set, taps are ignored. Unlike UnitContentsAdapter it reports no page
 * or position, only the unit's id and label.
 */
package com.valsavel.english.function.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.function.entity.UnitContentsEntity

class UnitDialogAdapter : BaseRecyclerAdapter<UnitContentsEntity>() {

    private var listener: OnUnitSelectListener? = null

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UnitWordDialogHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.unit_dialog_content_item,
                parent,
                false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, item: UnitContentsEntity, position: Int) {
        if (holder is UnitWordDialogHolder) {
            bindData(item,position,holder)
        }
    }

    private fun bindData(
        entity: UnitContentsEntity,
        position: Int,
        holder: UnitWordDialogHolder
    ) {
        holder.let {
            it.contentView.text = entity.unitName
        }

        // The handler sits on the whole item view, so a tap anywhere in the row selects the unit.
        holder.itemView.clickWithTrigger {
            listener?.onUnitSelect(entity.unitId,entity.unitName)
        }
    }

    class UnitWordDialogHolder(view: View) : RecyclerView.ViewHolder(view)  {
        val contentView: TextView = ViewUtils.findView(view, R.id.tv_unit_content)
    }

    fun interface OnUnitSelectListener {
        fun onUnitSelect(unitId:Int,unitName:String)
    }

    fun setListener(listener: OnUnitSelectListener) {
        this.listener = listener
    }
}
