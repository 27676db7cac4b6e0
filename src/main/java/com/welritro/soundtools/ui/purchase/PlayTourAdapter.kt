/*
 * Binds a fixed list of PlayTourData to rows and tracks a single selected position, reporting each
 * tap to the onClick callback supplied by the activity.
 */
package com.welritro.soundtools.ui.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritro.soundtools.data.PlayTourData
import com.welritro.soundtools.databinding.PlayTourItemBinding

class PlayTourAdapter(private val list: List<PlayTourData>, private val onClick: ((data: PlayTourData) -> Unit)) :
    RecyclerView.Adapter<PlayTourAdapter.PlayTourViewHolder>() {

    /**
     * Index of the selected row, or -1 when none; hasSelect relies on that sentinel.
     */
    private var select = -1;

    fun hasSelect():Boolean{
        return select != -1
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayTourViewHolder {
        val from = LayoutInflater.from(parent.context)
        return PlayTourViewHolder(PlayTourItemBinding.inflate(from, parent, false))
    }

    override fun onBindViewHolder(holder: PlayTourViewHolder, position: Int) {
        val data = list[position]
        holder.setData(data,position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class PlayTourViewHolder(private val viewBinding: PlayTourItemBinding) : RecyclerView.ViewHolder(viewBinding.root){

        fun setData(data: PlayTourData,position: Int) {
            viewBinding.imgGoods1.isSelected = position == select
            viewBinding.tvName.text = data.name
            viewBinding.tvMoney.text = data.price
            // The position captured at bind time is stored, and notifyDataSetChanged rebinds every
            // row so the old selection is cleared; for example, tapping row 2 after row 0 leaves
            // only row 2 selected. onClick runs after the rebind is requested.
            viewBinding.root.setOnClickListener {
                select = position;
                notifyDataSetChanged()
                onClick.invoke(data)
            }
        }

    }

}
