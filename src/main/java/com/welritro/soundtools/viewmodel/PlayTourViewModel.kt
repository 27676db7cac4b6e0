/*
 * Sells three in-app products through the Play Billing client and exposes their display data and
 * purchase success as LiveData. A connection is started on demand and tracked in a flag that
 * queryGoods polls before it asks for product details. Each returned product is parsed into a
 * PlayTourData, and the list is republished in a fixed id order. If nothing has been published
 * after five seconds, a fixed list without billing details is published instead, and subscribe
 * fetches the missing details by id before it launches the purchase flow. Purchase results come
 * back through onPurchasesUpdated, which acknowledges completed purchases and signals paySure.
 */
package com.welritro.soundtools.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.welritro.soundtools.R
import com.welritro.soundtools.data.PlayTourData
import com.welritro.soundtools.ui.base.App
import com.quaratro.lib.loading.LoadingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayTourViewModel : ViewModel(), PurchasesUpdatedListener {
    /**
     * Set only by the connection callbacks in initConnect and polled by queryGoods; it is false
     * until setup reports OK, and false again after a disconnect.
     */
    private var connection = false
    /**
     * Registers this view model as the PurchasesUpdatedListener, so purchase flows started by
     * subscribe report back to onPurchasesUpdated.
     */
    internal var billingClient = BillingClient.newBuilder(App.getApplication()).setListener(this)
        .enablePendingPurchases().build()
    /**
     * Holds products in the order of the three ids. It stays null until a query result or the
     * fixed list is posted, and queryGoods reads that to decide whether to publish the fixed list.
     */
    internal val _list=MutableLiveData<MutableList<PlayTourData>>()
    val list: LiveData<MutableList<PlayTourData>> = _list;
    /**
     * Posted true once for each purchase in PURCHASED state; nothing here posts false.
     */
    private val _paySure = MutableLiveData<Boolean>()
    val paySure: LiveData<Boolean> = _paySure


    /**
     * Starts an asynchronous connection and returns at once, so callers must wait for the callback
     * to set connection, as queryGoods does by polling.
     */
    fun initConnect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                PurchaseViewModel.log("connection disconnected")
                connection = false
            }

            // Any response code other than OK clears the flag, so a result from an earlier setup
            // is not kept.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                PurchaseViewModel.log("connection setup finished - " + billingResult.responseCode)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    PurchaseViewModel.log("connection success")
                    connection = true
                } else {
                    connection = false
                }
            }
        })
    }

    fun queryGoods(activity: Activity) {
        viewModelScope.launch {
            if (!connection) {
                //等待连接成功
                LoadingUtils.getInstance().show(activity);
                initConnect()
                var i = 0
                // Polls up to 11 times at 500 ms, so the wait ends after about 5.5 seconds or as
                // soon as setup succeeds.
                while (!connection && i <= 10) {
                    delay(500)
                    i++
                }
                LoadingUtils.getInstance().hide();
            }
            if (!connection) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, activity.getString(R.string.error_net), Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            // Runs the detail query alongside the five-second timer below, so the timer can check
            // whether the query result arrived in time.
            val deferred = async {
                LoadingUtils.getInstance().show(activity);
                withContext(Dispatchers.IO) {
                    val skuList = arrayListOf<String>(PLAY_TOUR_ID_1, PLAY_TOUR_ID_2, PLAY_TOUR_ID_3)
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    val querySkuDetails=billingClient.querySkuDetails(params.build())
                    val listMap=mutableMapOf<String, PlayTourData>()
                    if (querySkuDetails.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        listMap.clear()
                        PurchaseViewModel.log("查询成功：" + querySkuDetails.skuDetailsList)
                        querySkuDetails.skuDetailsList?.forEach {
                            PurchaseViewModel.log("结果：" + it)
                            val id = it.sku
                            // Removes "US" from the formatted price, for example "US$0.99" becomes
                            // "$0.99".
                            val price = it.price.replace("US", "")
                            // Keeps the title text before the first "(", so a title like "Latte
                            // (Some App)" yields "Latte ".
                            val name = it.title.split("(")[0]
                            listMap[it.sku]=PlayTourData(name,price, id,it,false)
                            // 每取到一个商品就按固定顺序重新生成列表并发布
                            val list = mutableListOf<PlayTourData>()
                            var v1: PlayTourData?=null
                            var v2: PlayTourData?=null
                            var v3: PlayTourData?=null
                            listMap.forEach { (s, v) ->
                                when(s){
                                    PLAY_TOUR_ID_1->{
                                       v1=v
                                    }
                                    PLAY_TOUR_ID_2->{
                                        v2=v
                                    }
                                    PLAY_TOUR_ID_3->{
                                        v3=v
                                    }
                                }
                            }
                            if (v1!=null){
                                list.add(v1!!)
                            }
                            if (v2!=null){
                                list.add(v2!!)
                            }
                            if (v3!=null){
                                list.add(v3!!)
                            }
                            withContext(Dispatchers.Main) {
                                LoadingUtils.getInstance().hide();
                            }
                            LoadingUtils.getInstance().hide();
                            _list.postValue(list)
                        }

                    } else {
                        PurchaseViewModel.log("查询失败："+querySkuDetails.billingResult.responseCode+" - "+querySkuDetails.billingResult.debugMessage)
                        // The toast is launched in its own coroutine on the main dispatcher
                        // because this block runs on the IO dispatcher.
                        viewModelScope.launch {
                            withContext(Dispatchers.Main){
                                LoadingUtils.getInstance().hide();
                                Toast.makeText(activity, activity.getString(R.string.check_net), Toast.LENGTH_SHORT).show()
                            }
                        }
                        return@withContext
                    }

                }
            }
            // The timer always runs the full five seconds, so the loading indicator is hidden and
            // the fallback check is made only after that delay.
            val async = async {
                delay(5*1000)
            }
            async.await()
            LoadingUtils.getInstance().hide();
            // If nothing has been posted yet, the query is cancelled and a fixed three-item list
            // with null details is published; subscribe resolves those details when an item is
            // bought.
            if (_list.value==null){
                deferred.cancel()
                //展示假数据
                _list.postValue(mutableListOf(
                    PlayTourData(
                        "Iced Americano",
                        "0.99",
                        PLAY_TOUR_ID_1,
                        null,
                        false
                    ),
                    PlayTourData(
                        "Latte",
                        "1.99",
                        PLAY_TOUR_ID_2,
                        null,
                        false
                    ),
                    PlayTourData(
                        "Coconut Mocha",
                        "4.99",
                        PLAY_TOUR_ID_3,
                        null,
                        false
                    ))
                )
            }
        }
    }

    /**
     * Starts the purchase flow for one product, first fetching its billing details by id when the
     * item has none.
     */
    fun subscribe(activity: Activity, data: PlayTourData?) {
        viewModelScope.launch {
            if (data == null) {
                return@launch;
            }
            var details=data.details
            if (details==null){
                //先去查询sku
                LoadingUtils.getInstance().show(activity);
                withContext(Dispatchers.IO) {
                    val skuList = arrayListOf<String>( data.id)
                    val params=SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    val querySkuDetails=billingClient.querySkuDetails(params.build())
                    if (querySkuDetails.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only one id is requested, so the last returned detail, if any, is used;
                        // a failed or empty query leaves details null and ends in the toast below.
                        querySkuDetails.skuDetailsList?.forEach {
                            details=it
                        }
                    }
                }
                LoadingUtils.getInstance().hide();
            }
            if (details==null){
                withContext(Dispatchers.Main){
                    Toast.makeText(activity, activity.getString(R.string.check_net), Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            val billingFlowParams = BillingFlowParams.newBuilder()
            // The purchase outcome is not returned here; it arrives later through
            // onPurchasesUpdated.
            billingFlowParams.setSkuDetails(details!!).build().run {
                billingClient.launchBillingFlow(activity, this)
            }
        }
    }

    /**
     * Only an OK code with a non-null purchase list leads to acknowledgment and paySure; a cancel
     * or any other code is only logged.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        PurchaseViewModel.log("onPurchasesUpdated : " + billingResult.responseCode + " - " + billingResult.debugMessage)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            PurchaseViewModel.log("success pay")
            for (purchase in purchases) {
                PurchaseViewModel.log("purchase: " + purchase)
                handlePurchase(purchase)
                // Every purchase is passed to handlePurchase, but only those in PURCHASED state
                // signal paySure.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    _paySure.postValue(true)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            //商品取消
            PurchaseViewModel.log("cancel pay")
        } else {
            //处理异常
            PurchaseViewModel.log("error pay")
        }
    }

    /**
     * Acknowledges a completed purchase that has not been acknowledged yet; a purchase in any
     * other state, or one already acknowledged, gets no call.
     */
    private fun handlePurchase(purchase: Purchase) {
        PurchaseViewModel.log("handlePurchase: " + purchase)
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            PurchaseViewModel.log("已购买")
            if (!purchase.isAcknowledged) {
                //未确认
                PurchaseViewModel.log("购买交易未确认")
                // The acknowledgment is a suspending call, so it runs in the view model scope on
                // the IO dispatcher and is cancelled if the view model is cleared.
                viewModelScope.launch {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    withContext(Dispatchers.IO) {
                        billingClient.acknowledgePurchase(params.build())
                    }
                }
            } else {
                PurchaseViewModel.log("购买交易已确认")
                //已确认
            }
        }
    }
    /**
     * These ids set both the query set and the display order used in queryGoods.
     */
    companion object{
        const val PLAY_TOUR_ID_1="fusf1txj"
        const val PLAY_TOUR_ID_2="ledcd149"
        const val PLAY_TOUR_ID_3="5486mnvy"
    }
}
