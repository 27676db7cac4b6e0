/*
 * Shows a dialog with two actions: tvEnd launches PlayTourActivity, and tvRestart calls the
 * restart callback with mode 0; both then dismiss. The type argument picks the tvEnd text color
 * and the message string, and type 3 uses the sound variant of the message.
 */
package com.welritro.soundtools.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import com.welritro.soundtools.R
import com.welritro.soundtools.databinding.CoffeeWithAdDialogBinding
import com.welritro.soundtools.ui.purchase.PlayTourActivity

class FinishWithNextDialog(
    private val activity: Activity,
    private val type: Int, private val restart:(mode: Int)->Unit
) : Dialog(activity, R.style.DialogStyle)  {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws.
     */
    private lateinit var viewBinding: CoffeeWithAdDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CoffeeWithAdDialogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.tvEnd.setOnClickListener {
            PlayTourActivity.launcher(activity)
            dismiss()
        }
        viewBinding.tvRestart.setOnClickListener {
            // Mode is always 0 here, whatever type was passed.
            restart(0)
            dismiss()
        }
        // Types 1 and 2 share the message and differ only in color; any other type keeps the
        // layout's defaults.
        when(type) {
            1 -> {
                viewBinding.tvEnd.setTextColor(Color.parseColor("#0287FD"))
                viewBinding.tvContent.text = activity.resources.getString(R.string.finish_next_or_coffee)
            }
            2 -> {
                viewBinding.tvEnd.setTextColor(Color.parseColor("#26CDB9"))
                viewBinding.tvContent.text = activity.resources.getString(R.string.finish_next_or_coffee)
            }
            3 -> {
                viewBinding.tvEnd.setTextColor(Color.parseColor("#F9704E"))
                viewBinding.tvContent.text = activity.resources.getString(R.string.finish_next_or_coffee_sound)
            }
        }
    }
}
