/*
 * Subscription screen offering a monthly and a yearly option. onCreate styles the status bar,
 * wires PurchaseViewModel LiveData to the radio labels and to a success dialog, colors part of the
 * agreement text, and finally asks getPurchase whether a purchase already exists: if so the
 * success dialog is shown, otherwise queryGoods is called. Either success path finishes the
 * activity once the dialog is dismissed.
 */
package com.welritro.soundtools.ui.purchase

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welritro.soundtools.R
import com.welritro.soundtools.databinding.PurchaseActivityBinding
import com.welritro.soundtools.ui.base.BaseActivity
import com.welritro.soundtools.utils.PricyUtils
import com.welritro.soundtools.viewmodel.PurchaseViewModel

class PurchaseActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launcher(activity: Activity) {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
        }
    }

    private lateinit var viewBinding: PurchaseActivityBinding

    private val viewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(PurchaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PurchaseActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // A white status bar needs the light-status-bar icons from API 23 on to stay readable; on
        // API 21 and 22 only the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Success path after subscribe; dismissing the dialog in any way ends the activity through
        // onCancel.
        viewModel.paySure.observe(this) { isSuccess ->
            if (isSuccess) {
                PurchaseSuccessDialog(this, object : PurchaseSuccessDialog.CallBack {
                    override fun onCancel() {
                        finish()
                    }
                }).show()
            }
        }

        viewModel.yearPriceLiveData.observe(this) { price ->
            PurchaseViewModel.log("动态价格：$price")
            viewBinding.radio2.text = "${price}/Year Cancel anytime"

        }
        viewModel.monthPriceLiveData.observe(this) { price ->
            PurchaseViewModel.log("动态价格：$price")
            viewBinding.radio1.text = "${price}/Month Cancel anytime"
        }

        viewBinding.imgClose.setOnClickListener {
            finish()
        }

        viewBinding.btnSubscribe.setOnClickListener {
            // radio1 is the monthly option, so true asks for the month plan and false for the year
            // plan.
            viewModel.subscribe(this,viewBinding.radio1.isChecked)
        }


        val string = SpannableString(getString(R.string.purchase_privacy))

        // Character range of the privacy link inside the localized text
        val language = resources.configuration.locale.language
        val start: Int
        val end: Int
        // Only a language code ending in zh uses the first pair (14 to 20, centered); every other
        // language uses 40 to 66. The offsets must lie within the translated string because
        // setSpan throws when end exceeds its length, so editing purchase_privacy means updating
        // them.
        if (language.endsWith("zh")) {
            start = 14
            end = 20
            viewBinding.tvAgreement.gravity = Gravity.CENTER
        } else {
            start = 40
            end = 66
            viewBinding.tvAgreement.gravity = Gravity.CENTER_VERTICAL
        }
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFA200")),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvAgreement.apply {
            text = string
            // The click covers the whole TextView, not just the colored span, and opens the URL
            // from PricyUtils in a Custom Tab.
            setOnClickListener {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorPrimary))
                builder.setShowTitle(false)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(mActivity, Uri.parse(PricyUtils.getShopUrl(this@PurchaseActivity)))
            }
        }


        // A true result means a purchase already exists, so goods are not queried; false loads
        // them through queryGoods.
        viewModel.getPurchase(this) {
            if (it) {
                PurchaseSuccessDialog(this, object : PurchaseSuccessDialog.CallBack {
                    override fun onCancel() {
                        finish()
                    }
                }).show()
            } else {
                viewModel.queryGoods(this)
            }
        }

    }

}
