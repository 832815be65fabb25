/*
 * Lists a user's coupons and lets one usable coupon be picked. Binding chooses one of three looks.
 * The checked coupon gets a red outline and a tinted description. An unchecked coupon with use
 * equal to 0 and curCouponCanUse true gets a light orange card. Everything else is greyed out,
 * with a used or expired stamp where that applies. A tap sends the coupon's discount, id and title
 * to the listener, then moves the checked flag to it and redraws the list; this is skipped if the
 * coupon is already selected, used, expired or has curCouponCanUse false. Apart from the checked
 * row's resource drawable, the backgrounds are built in code with ShapeDrawableBuilder.
 */
package com.valsavel.english.pay.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import click.click
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.pay.entity.CouponInfoEntity
import drawable.builder.ShapeDrawableBuilder
import app.util.ResourceCache
import app.util.ScreenUtils
import app.util.ViewUtils

class UserCouponAdapter: BaseRecyclerAdapter<CouponInfoEntity>() {
    private class CouponViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = ViewUtils.findView(itemView, R.id.tv_title)
        val descView: TextView = ViewUtils.findView(itemView, R.id.tv_desc)
        val priceView: TextView = ViewUtils.findView(itemView, R.id.tv_price)
        val dateView: TextView = ViewUtils.findView(itemView, R.id.tv_date)
        val contentLayout: ConstraintLayout = ViewUtils.findView(itemView, R.id.cl_content)
        val statusView: ImageView = ViewUtils.findView(itemView, R.id.iv_status)
    }

    interface CouponSelectListener {
        fun onSelect(price: Float, id: Int?, title: String?)
    }

    private var listener: CouponSelectListener? = null
    /**
     * Holds -1 until a coupon is chosen. Unlike the goods adapter, it is also written during
     * binding.
     */
    var selectedId = -1
    /**
     * The chosen coupon's preferentialPrice, or 0f when none has been chosen.
     */
    var selectedPrice = 0f

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_coupon, parent, false)
        return CouponViewHolder(view)
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder?,
        entity: CouponInfoEntity?,
        position: Int
    ) {
        if (holder is CouponViewHolder) {
            bindCoupon(holder, entity)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCoupon(holder: CouponViewHolder, entity: CouponInfoEntity?) {
        holder.titleView.text = "${entity?.title}"
        holder.descView.text = "${entity?.desc}"
        holder.priceView.text = "￥${entity?.preferentialPrice}"
        holder.dateView.text = "有限期至：${entity?.limitDate}"
        // Binding a checked coupon also copies its id into selectedId. So a list that arrives with
        // a coupon already checked counts as selected once that row is bound, and later taps on it
        // are ignored.
        if (entity?.checked == true) {
            selectedId = entity.id
            // Every branch sets itemView's background, either as a resource here or as a built
            // drawable below, so a recycled row never keeps a look from another state.
            holder.itemView.setBackgroundResource(R.drawable.bg_coupon_ghost_red)
            holder.priceView.setTextColor(ResourceCache.getColor(R.color.color_90_red))
            holder.dateView.setTextColor(ResourceCache.getColor(R.color.color_666666))
            holder.titleView.setTextColor(ResourceCache.getColor(R.color.color_333333))
            holder.statusView.visibility = View.GONE
            // Gives the description a flat light-red fill with 8dp rounded corners, since both
            // colours are the same.
            applyCornerBackground(
                R.color.color_10_ff0000,
                R.color.color_10_ff0000,
                holder.descView,
                8f
            )
            holder.descView.setTextColor(ResourceCache.getColor(R.color.color_FF6F68))
        } else if (entity?.use == 0 && entity?.curCouponCanUse == true) {
            applyCornerBackground(
                R.color.color_55_efa86e,
                R.color.color_55_efa86e,
                holder.itemView,
                8f
            )
            holder.priceView.setTextColor(ResourceCache.getColor(R.color.color_90_red))
            holder.dateView.setTextColor(ResourceCache.getColor(R.color.color_666666))
            holder.titleView.setTextColor(ResourceCache.getColor(R.color.color_333333))
            holder.statusView.visibility = View.GONE
            // Passes corner 8, border width 0, horizontal padding 8 and vertical padding 0, in the
            // order border() takes them.
            applyBorderBackground(
                R.color.color_10_ff0000,
                R.color.color_10_ff0000,
                holder.descView,
                8f,
                0f,
                8f,
                0f
            )
            holder.descView.setTextColor(ResourceCache.getColor(R.color.color_FF6F68))
        } else {
            applyCornerBackground(
                R.color.color_efefef,
                R.color.color_efefef,
                holder.itemView,
                8f
            )
            applyBorderBackground(
                R.color.color_10_000,
                R.color.color_10_000,
                holder.descView,
                8f,
                0f,
                8f,
                0f
            )
            holder.descView.setTextColor(ResourceCache.getColor(R.color.color_999999))
            holder.priceView.setTextColor(ResourceCache.getColor(R.color.color_999999))
            holder.dateView.setTextColor(ResourceCache.getColor(R.color.color_999999))
            holder.titleView.setTextColor(ResourceCache.getColor(R.color.color_666666))
            // Used is checked before expired for the stamp. If neither holds, for example when
            // curCouponCanUse is false, no stamp is shown.
            if (entity?.isUsed() == true) {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.setBackgroundResource(R.drawable.ic_used)
            } else if (entity?.isDateOut() == true) {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.setBackgroundResource(R.drawable.ic_date_out)
            } else
                holder.statusView.visibility = View.GONE
        }
        holder.itemView.click {
            // Tapping the coupon that is already selected returns early, with no callback and no
            // refresh.
            if (entity != null && selectedId == entity.id) {
                return@click
            }
            // Used, expired or inapplicable coupons cannot be selected
            if (entity?.isUsed() == true) {
                return@click
            }
            if (entity?.isDateOut() == true) {
                return@click
            }
            // Only an explicit false blocks the tap. A null entity passes every guard and is
            // reported with price 0f and a null id.
            if (entity?.curCouponCanUse == false) {
                return@click
            }
            // The listener runs before selectedId and selectedPrice change, so it still sees the
            // previous selection.
            listener?.onSelect(entity?.preferentialPrice?:0f, entity?.id, entity?.title)
            // A null entity stores 0 here.
            selectedId = entity?.id?:0
            selectedPrice = entity?.preferentialPrice?:0f
            // Clearing all flags and then setting this one keeps a single checked coupon. The full
            // refresh then restyles both the old row and the new one.
            resetChecked()
            entity?.checked = true
            notifyDataSetChanged()
        }
    }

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

    /**
     * Builds a gradient from the two colour resources, with corners rounded by radius converted
     * from dp, and installs it on view. Both callers pass the same colour twice, which gives a
     * flat fill.
     */
    protected fun applyCornerBackground(
        startColor: Int,
        endColor: Int,
        view: View,
        radius: Float
    ) {
        ShapeDrawableBuilder.create()
            .shape(1)
            .mode(2)
            .colors(
                ResourceCache.getColor(startColor),
                ResourceCache.getColor(endColor)
            )
            .gradientOrientation(0)
            .cornerRadius(ScreenUtils.dipToPx(radius))
            .into(view)
    }

    /**
     * Uses the same gradient setup as applyCornerBackground, but hands corner, border width and
     * both paddings to border() with the view's context instead of calling cornerRadius. No dp
     * conversion happens in this method.
     */
    protected fun applyBorderBackground(
        startColor: Int, endColor: Int, view: View,
        corner: Float, borderWidth: Float, paddingH: Float, paddingV: Float
    ) {
        ShapeDrawableBuilder.create()
            .shape(1)
            .mode(2)
            .colors(
                ResourceCache.getColor(startColor),
                ResourceCache.getColor(endColor)
            )
            .gradientOrientation(0)
            .border(view.context, corner, borderWidth, paddingH, paddingV)
            .into(view)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setCouponSelectListener(listener: CouponSelectListener) {
        this.listener = listener
    }
}
