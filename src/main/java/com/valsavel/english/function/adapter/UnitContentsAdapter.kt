/*
 * Inflates one UnitContentsHolder per unit entity from the base adapter and fills in its label and
 * name. totalPage is adapter state kept apart from the items and is read inside the tap handler at
 * the moment of the tap, so calling setTotalPage after binding still affects later taps. With no
 * listener set, taps do nothing.
 */
package com.valsavel.english.function.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.function.entity.UnitContentsEntity

/**
 * Unit list whose taps report the unit's page, the value last given to setTotalPage, and the
 * row position.
 */
class UnitContentsAdapter : BaseRecyclerAdapter<UnitContentsEntity>() {

    private var listener: OnUnitClickListener? = null
    private var totalPage = 0

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UnitContentsHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.unit_contents_item,
                parent,
                false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, item: UnitContentsEntity, position: Int) {
        if (holder is UnitContentsHolder) {
            bindData(item,holder,position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(
        entity: UnitContentsEntity,
        holder: UnitContentsHolder,
        position: Int
    ) {
        // The label is the literal prefix joined directly to the id, so unitId 4 gives "Unit4"
        // with no space.
        holder.tipsView.text = "Unit${entity.unitId}"
        holder.nameView.text = entity.unitName

        holder.rootLayout.clickWithTrigger {
            // The page comes from the tapped entity while totalPage is shared by all rows;
            // position is the one given to this bind.
            listener?.onUnitClick(entity.page,totalPage,position)
        }
    }

    /**
     * Does not trigger a redraw, since no bound view shows this value.
     */
    fun setTotalPage(totalPage: Int) {
        this.totalPage = totalPage
    }

    class UnitContentsHolder(view: View) : RecyclerView.ViewHolder(view)  {
        val rootLayout: ConstraintLayout = ViewUtils.findView(view, R.id.cl_root)
        val tipsView: TextView = ViewUtils.findView(view, R.id.tv_unit_tips)
        val nameView: TextView = ViewUtils.findView(view, R.id.tv_unit_name)
    }

    interface OnUnitClickListener {
        fun onUnitClick(page:Int,totalPage:Int,position:Int)
    }

    fun setListener(listener: OnUnitClickListener) {
        this.listener = listener
    }
}
