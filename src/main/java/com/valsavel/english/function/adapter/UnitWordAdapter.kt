/*
 * Lists a unit's words with English, phonetic symbol and Chinese text, and gives the row whose
 * voiceId matches chooseVoiceId the active voice icon while all others get the default one. State
 * flows one way: a tap only reports the word and its position through OnWordClickListener, and the
 * highlight moves only when setChooseVoiceId stores a new id and calls notifyDataSetChanged. The
 * structure mirrors UnitPhrasesAdapter apart from the extra symbol field.
 */
package com.valsavel.english.function.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseRecyclerAdapter
import com.valsavel.english.function.entity.UnitWordEntity

class UnitWordAdapter : BaseRecyclerAdapter<UnitWordEntity>() {

    private var listener: OnWordClickListener? = null
    private var chooseVoiceId = ""

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UnitWordHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.unit_word_item,
                parent,
                false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, item: UnitWordEntity, position: Int) {
        if (holder is UnitWordHolder) {
            bindData(item,holder,position)
        }
    }

    private fun bindData(
        entity: UnitWordEntity,
        holder: UnitWordHolder,
        position: Int
    ) {
        holder.wordView.text = entity.english
        holder.chineseView.text = entity.chinese
        holder.symbolView.text = entity.symbol

        // Every bind sets the icon in one branch or the other, so a recycled holder never keeps
        // the previous word's highlight.
        if(chooseVoiceId == entity.voiceId){
            holder.voiceIcon.setBackgroundResource(R.drawable.ic_pay_voice)
        }else{
            holder.voiceIcon.setBackgroundResource(R.drawable.ic_pay_voice_default)
        }

        holder.itemView?.let {
            // The position passed out is the one given to this bind, so it matches the word's
            // index in the list as last bound.
            it.clickWithTrigger {
                listener?.onWordClick(entity,position)
            }
        }
    }

    fun setChooseVoiceId(voiceId:String){
        // Setting an id equal to the current one still redraws every row.
        chooseVoiceId = voiceId
        notifyDataSetChanged()
    }

    class UnitWordHolder(view: View) : RecyclerView.ViewHolder(view)  {
        private val rootLayout: ConstraintLayout = ViewUtils.findView(view, R.id.cl_root)
        val wordView: TextView = ViewUtils.findView(view, R.id.tv_word)
        val symbolView: TextView = ViewUtils.findView(view, R.id.tv_word_symbol)
        val chineseView: TextView = ViewUtils.findView(view, R.id.tv_chinese)
        val voiceIcon: ImageView = ViewUtils.findView(view, R.id.ic_pay)
    }

    interface OnWordClickListener {
        fun onWordClick(word: UnitWordEntity,position: Int)
    }

    fun setListener(listener: OnWordClickListener) {
        this.listener = listener
    }
}
