/*
 * Lists a unit's phrases with English and Chinese text and a voice icon, showing the active icon
 * only on rows whose voiceId equals chooseVoiceId. Taps pass the phrase and its position to the
 * listener but do not change the chosen voice themselves. The icon only moves when
 * setChooseVoiceId is called, which stores the id and redraws every row.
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
import com.valsavel.english.function.entity.UnitPhrasesEntity

class UnitPhrasesAdapter : BaseRecyclerAdapter<UnitPhrasesEntity>() {

    private var listener: OnPhraseClickListener? = null
    /**
     * Only one voice id is held at a time; choosing another moves the highlight rather than adding
     * a second one.
     */
    private var chooseVoiceId = ""

    override fun createItemHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UnitPhrasesHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.unit_phrases_item,
                parent,
                false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, item: UnitPhrasesEntity, position: Int) {
        if (holder is UnitPhrasesHolder) {
            bindData(item,holder,position)
        }
    }

    private fun bindData(
        entity: UnitPhrasesEntity,
        holder: UnitPhrasesHolder,
        position: Int
    ) {
        holder.wordView.text = entity.english
        holder.chineseView.text = entity.chinese

        // Plain string equality, so several rows sharing one voiceId would all show the active
        // icon.
        if(chooseVoiceId == entity.voiceId){
            holder.voiceIcon.setBackgroundResource(R.drawable.ic_pay_voice)
        }else{
            holder.voiceIcon.setBackgroundResource(R.drawable.ic_pay_voice_default)
        }

        holder.itemView?.let {
            it.clickWithTrigger {
                listener?.onPhraseClick(entity,position)
            }
        }
    }

    /**
     * Redraws the full list because both the newly chosen and the previously chosen rows must swap
     * icons, and the old row's position is not stored.
     */
    fun setChooseVoiceId(voiceId:String){
        chooseVoiceId = voiceId
        notifyDataSetChanged()
    }

    class UnitPhrasesHolder(view: View) : RecyclerView.ViewHolder(view)  {
        private val rootLayout: ConstraintLayout = ViewUtils.findView(view, R.id.cl_root)
        val wordView: TextView = ViewUtils.findView(view, R.id.tv_word)
        val chineseView: TextView = ViewUtils.findView(view, R.id.tv_chinese)
        val voiceIcon: ImageView = ViewUtils.findView(view, R.id.ic_pay)
    }

    interface OnPhraseClickListener {
        fun onPhraseClick(phrase:UnitPhrasesEntity,position:Int)
    }

    fun setListener(listener: OnPhraseClickListener) {
        this.listener = listener
    }
}
