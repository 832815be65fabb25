/*
 * Renders grade rows from the base adapter's items, each inflated into a TextCourseHolder whose
 * background and tag marker depend on whether the row's id matches selectedId. Binding both reads
 * selectedId and installs the tap handler that rewrites it, so the highlight state lives in this
 * one field shared by every row. A tap updates selectedId first, then redraws the whole list, then
 * notifies the listener set through setListener, so a listener reading the adapter already sees
 * the new selection.
 */
package com.valsavel.english.function.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceCache
import app.util.ViewUtils
import click.click
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.function.entity.ChangeCourseLeftEntity

/**
 * Grade list where only the row whose id equals selectedId is drawn highlighted; a tap moves the
 * highlight and reports the new id.
 */
class ChangeCourseLeftAdapter : BaseRecyclerAdapter<ChangeCourseLeftEntity>() {

    private var listener: OnGradeSelectListener? = null
    /**
     * Public, so a caller can set the starting highlight before the list is shown; a change made
     * this way is drawn only after the list is rebound.
     */
    var selectedId:Int = 3

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TextCourseHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.change_course_left_item,
                parent,
                false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, item: ChangeCourseLeftEntity, position: Int) {
        if (holder is TextCourseHolder) {
            bindData(item,position,holder)
        }
    }

    private fun bindData(
        entity: ChangeCourseLeftEntity,
        position: Int,
        holder: TextCourseHolder
    ) {
        // Both branches set the background and the tag visibility, since a recycled holder keeps
        // whatever the previous row left on it.
        if(entity.id == selectedId){
            holder.let {
                it.rootLayout.setBackgroundColor(ResourceCache.getColor(R.color.color_white))
                it.chooseTag.visibility = View.VISIBLE
            }
        }else{
            holder.let {
                it.rootLayout.setBackgroundColor(ResourceCache.getColor(R.color.color_f7f7f7))
                it.chooseTag.visibility = View.INVISIBLE
            }
        }
        holder.let {
            it.courseName.text = entity.courseName
        }

        holder.rootLayout.click {
            selectedId = entity.id
            notifyDataSetChanged()
            listener?.onGradeSelected(selectedId)
        }
    }

    class TextCourseHolder(view: View) : RecyclerView.ViewHolder(view)  {
        val rootLayout: ConstraintLayout = ViewUtils.findView(view, R.id.cl_root)
        val chooseTag: View = ViewUtils.findView(view, R.id.v_choose_tag)
        val courseName: TextView = ViewUtils.findView(view, R.id.tv_course_name)
    }

    interface OnGradeSelectListener {
        fun onGradeSelected(gradeId: Int)
    }

    fun setListener(listener: OnGradeSelectListener) {
        this.listener = listener
    }
}
