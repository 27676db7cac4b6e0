/*
 * Shows a dialog offering two routes: tvFree calls the free callback with mode 0, and tvUnlock
 * launches PurchaseActivity; each then dismisses. The type argument picks the tvUnlock text color
 * and the message, and type 3 uses the sound variant of the message.
 */
package com.welritro.soundtools.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import com.welritro.soundtools.R
import com.welritro.soundtools.databinding.PurchaseWithAdDialogBinding
import com.welritro.soundtools.ui.purchase.PurchaseActivity

class PurchaseWithAdDialog(
    private val activity: Activity,
    private val type: Int, private val free:(mode: Int)->Unit
) : Dialog(activity, R.style.DialogStyle)  {

    /**
     * Assigned in onCreate; touching it earlier throws an uninitialized-property error.
     */
    private lateinit var viewBinding: PurchaseWithAdDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PurchaseWithAdDialogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.tvFree.setOnClickListener {
            // Mode is always 0, whatever type was passed.
            free(0)
            dismiss()
        }
        viewBinding.tvUnlock.setOnClickListener {
            PurchaseActivity.launcher(activity)
            dismiss()
        }
        // Types 1 and 2 differ only in color; any other type leaves the color and text from the
        // layout.
        when(type) {
            1 -> {
                viewBinding.tvUnlock.setTextColor(Color.parseColor("#0287FD"))
                viewBinding.tvContent.text = activity.resources.getString(R.string.buy_or_ad_content)
            }
            2 -> {
                viewBinding.tvUnlock.setTextColor(Color.parseColor("#26CDB9"))
                viewBinding.tvContent.text = activity.resources.getString(R.string.buy_or_ad_content)
            }
            3 -> {
                viewBinding.tvUnlock.setTextColor(Color.parseColor("#F9704E"))
                viewBinding.tvContent.text = activity.resources.getString(R.string.buy_or_ad_content_sound)
            }
        }
    }
}
