/*
 * Shows order records with title, price and purchase date, and styles each row by one test:
 * whether buyDate is non-empty. Rows with a date get a tinted background, darker text and a hidden
 * status image; rows without one get a grey background, muted text and the status image shown with
 * a fixed drawable. Items may be null, and every access during binding is null-safe, so a null
 * entry still produces a row. No click handling is attached.
 */
package com.valsavel.english.function.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceCache
import app.util.ScreenUtils
import app.util.ViewUtils
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.function.entity.OrderInfoEntity
import drawable.builder.ShapeDrawableBuilder

class UserOrderListAdapter : BaseRecyclerAdapter<OrderInfoEntity>() {

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OrderViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_order,
                parent,
                false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, item: OrderInfoEntity?, position: Int) {
        if (holder is OrderViewHolder) {
            bindData(holder,item)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(
        holder: OrderViewHolder,
        entity: OrderInfoEntity?
    ) {
        // toString() on a null value yields the text "null", so a null entity, name or price shows
        // "null" rather than an empty label; a missing date shows nothing.
        holder.title.text = entity?.buyName.toString()
        // The price is appended with its own toString and no number formatting.
        holder.price.text ="\uffe5" + entity?.price.toString()
        // The label text is fixed and the date is shown as stored, with no parsing or
        // reformatting.
        holder.date.text = "购买日期：" + (entity?.buyDate ?: "")

        // isEmpty is true for both null and empty text, so a null entity or a blank date takes the
        // grey branch.
        if(!TextUtils.isEmpty(entity?.buyDate)){
            setItemBackground(R.color.color_55_efa86e,R.color.color_55_efa86e,holder.itemView,8f)
            holder.price.setTextColor(ResourceCache.getColor(R.color.color_90_red))
            holder.date.setTextColor(ResourceCache.getColor(R.color.color_666666))
            holder.title.setTextColor(ResourceCache.getColor(R.color.color_333333))
            // Each branch sets all three text colours, the background and the status visibility,
            // because recycled holders carry over the last row's styling.
            holder.status.visibility = View.GONE
        }else{
            setItemBackground(R.color.color_efefef,R.color.color_efefef,holder.itemView,8f)
            holder.price.setTextColor(ResourceCache.getColor(R.color.color_999999))
            holder.date.setTextColor(ResourceCache.getColor(R.color.color_999999))
            holder.title.setTextColor(ResourceCache.getColor(R.color.color_666666))
            holder.status.visibility = View.VISIBLE
            holder.status.setBackgroundResource(R.drawable.ic_date_out)
        }
    }

    // Rounded background with start/end colours, radius given in dp
    protected fun setItemBackground(
        startColor: Int,
        endColor: Int,
        view: View,
        radius: Float
    ) {
        // Both callers pass the same colour for start and end, so the gradient is visually a
        // single flat fill with rounded corners.
        ShapeDrawableBuilder.create().shape(1).gradientType(2).gradientColors(
            ResourceCache.getColor(startColor),
            ResourceCache.getColor(endColor)
        )
            .gradientAngle(0).cornerRadius(ScreenUtils.dipToPx(radius)).into(view)
    }

    private class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = ViewUtils.findView(itemView, R.id.tv_title)
        val price: TextView = ViewUtils.findView(itemView, R.id.tv_price)
        val date: TextView = ViewUtils.findView(itemView, R.id.tv_date)
        private val content: ConstraintLayout = ViewUtils.findView(itemView, R.id.cl_content)
        val status: ImageView = ViewUtils.findView(itemView, R.id.iv_status)
    }
}
