/*
 * Shows purchasable goods as grid cells and keeps a single selection. Each cell is bound from a
 * GoodsInfoEntity with its prices, name, description and an optional tip. The entity's checked
 * flag picks a highlighted or a plain colour scheme. Tapping a cell that is not already selected
 * does four things in order: it notifies the listener, records the selected id and price, moves
 * the checked flag to the tapped entity, and redraws the whole list. The checked flags in the data
 * are therefore what the next bind reads.
 */
package com.valsavel.english.pay.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.click
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.pay.entity.GoodsInfoEntity
import app.util.ResourceCache
import app.util.ScreenUtils
import app.util.ViewUtils

class MineAccountAdapter: BaseRecyclerAdapter<GoodsInfoEntity>() {
    private class GoodsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val originalPriceView: TextView = ViewUtils.findView(itemView, R.id.tv_original_price)
        val amountView: TextView = ViewUtils.findView(itemView, R.id.tv_money)
        val contentLayout: ConstraintLayout = ViewUtils.findView(itemView, R.id.cl_content)
        val moneyTipsView: TextView = ViewUtils.findView(itemView, R.id.tv_money_tips)
        val nameView: TextView = ViewUtils.findView(itemView, R.id.tv_name)
        val descView: TextView = ViewUtils.findView(itemView, R.id.tv_desc)
        val tipView: TextView = ViewUtils.findView(itemView, R.id.tv_tip)

        init {
            // Strike through the original price and add spacing around each grid cell
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The cast works only if cl_content carries params made by a GridLayoutManager, that
            // is, it is the inflated root in a grid-managed list; otherwise it throws
            // ClassCastException. The same params object is then set on itemView, so each cell
            // gets a 5dp margin on every side and neighbouring cells end up 10dp apart.
            var params = contentLayout.layoutParams as GridLayoutManager.LayoutParams
            params.leftMargin = ScreenUtils.dipToPx(5f)
            params.rightMargin = ScreenUtils.dipToPx(5f)
            params.topMargin = ScreenUtils.dipToPx(5f)
            params.bottomMargin = ScreenUtils.dipToPx(5f)
            itemView.layoutParams = params
        }
    }

    interface OnSelectListener {
        fun onSelect(price: Float, id: Long)
    }

    /**
     * Stays null until setOnSelectListener is called; taps still update the selection, but nobody
     * is told.
     */
    private var listener: OnSelectListener? = null
    /**
     * Holds -1 until the first tap selects something.
     */
    var selectedId = -1L
    /**
     * The selected nowPrice as text, for example 19.9f becomes "19.9"; it stays empty until the
     * first selection.
     */
    var selectedPrice = ""

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_account_goods, parent, false)
        return GoodsViewHolder(view)
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder?,
        entity: GoodsInfoEntity?,
        position: Int
    ) {
        if (holder is GoodsViewHolder) {
            bindGoods(holder, entity)
        }
    }

    private fun bindGoods(holder: GoodsViewHolder, entity: GoodsInfoEntity?) {
        // A null entity makes these templates print "null", for example "null元".
        holder.originalPriceView.text = "${entity?.price}元"
        holder.amountView.text = "${entity?.nowPrice}"
        holder.descView.text = "${entity?.desc}"
        // The tip shows only for a non-null, non-empty title. It is set to GONE otherwise, so a
        // recycled view does not keep the previous cell's tip.
        if (TextUtils.isEmpty(entity?.title).not()) {
            holder.tipView.text = "${entity?.title}"
            holder.tipView.visibility = View.VISIBLE
        } else
            holder.tipView.visibility = View.GONE
        holder.nameView.text = "${entity?.name}"
        // Only the entity's checked flag decides the highlight; selectedId is not consulted while
        // binding.
        if (entity?.checked == true) {
            holder.moneyTipsView.setTextColor(ResourceCache.getColor(R.color.color_1fb1ff))
            holder.amountView.setTextColor(ResourceCache.getColor(R.color.color_1fb1ff))
            holder.originalPriceView.setTextColor(ResourceCache.getColor(R.color.color_1fb1ff))
            holder.contentLayout.setBackgroundResource(R.drawable.bg_money_ghost_red)
            holder.nameView.setTextColor(ResourceCache.getColor(R.color.color_1fb1ff))
            holder.descView.setTextColor(ResourceCache.getColor(R.color.color_1fb1ff))
        } else {
            holder.moneyTipsView.setTextColor(ResourceCache.getColor(R.color.color_666666))
            holder.amountView.setTextColor(ResourceCache.getColor(R.color.color_black))
            holder.originalPriceView.setTextColor(ResourceCache.getColor(R.color.color_999999))
            holder.contentLayout.setBackgroundResource(R.drawable.bg_money_ghost_gray)
            holder.nameView.setTextColor(ResourceCache.getColor(R.color.color_333333))
            holder.descView.setTextColor(ResourceCache.getColor(R.color.color_999999))
        }
        // The handler is set again on every bind and captures this row's entity.
        holder.itemView.click {
            // Tapping the current selection does nothing, which avoids a repeated callback and a
            // full refresh.
            if (entity != null && selectedId == entity.id) {
                return@click
            }
            // The listener runs before selectedId is updated, so inside onSelect it still reads
            // the previous selection. A null entity is reported as 0f and 0.
            listener?.onSelect(entity?.nowPrice?:0f, entity?.id?:0)
            selectedId = entity?.id?:0
            selectedPrice = "${entity?.nowPrice}"
            // Clearing all flags and then setting this one leaves exactly one checked item. The
            // full refresh rebinds every cell, so the old cell goes back to plain colours.
            resetChecked()
            entity?.checked = true
            notifyDataSetChanged()
        }
    }

    /**
     * Clears checked on every item from getItems; it does nothing when the list is null or empty.
     */
    private fun resetChecked() {
        val dataList = getItems()
        if (dataList.isNullOrEmpty() == true) {
            return
        }
        for (item in dataList) {
            if (item.checked) {
                item.checked = false
            }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }
}
