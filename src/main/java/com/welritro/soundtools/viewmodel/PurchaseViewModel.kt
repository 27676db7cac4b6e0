/*
 * Tracks whether the user holds a subscription or one-time purchase, using the Play Billing client
 * and caching confirmed purchases as JSON in shared preferences. Each ViewModel owns one
 * BillingClient whose purchase listener is the ViewModel itself. initConnect sets the shared
 * connection flag, and getPurchase and queryGoods poll that flag before they query the store.
 * queryGoods caches the monthly and yearly subscription details and offer tokens and posts their
 * prices; subscribe reuses that cache, or fetches it, before it launches the billing flow.
 * Purchase results arrive in onPurchasesUpdated, and sureOrder restores entitlements from the
 * store's own purchase records.
 */
package com.welritro.soundtools.viewmodel

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.welritro.soundtools.R
import com.welritro.soundtools.ui.base.App
import com.quaratro.lib.loading.LoadingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Serves as both the screen state holder and the PurchasesUpdatedListener, so every billing flow
 * started through its billingClient reports back to onPurchasesUpdated on this same instance.
 */
class PurchaseViewModel : ViewModel(), PurchasesUpdatedListener {
    companion object {
        private const val SP_NAME = "purchase_sp"
        private const val SP_KEY_NAME = "purchase_json"
        private const val SP_KEY_NAME_FOR_ONETIME = "purchase_json_for_onetime"
        private const val SP_KEY_FREE = "key_free"

        private const val TAG = "Purchase"
        private const val PRODUCT_OLD_ID = "hb22zp1b9r8apenu80ele1au64e51cf3_sound"
        private const val PRODUCT_NEW_ID = "l64uigof"
        private const val PRODUCT_ID = "uuhi3lvn4g9jo894ts67lml0m4a7n8e7_sound"
        private const val PRODUCT_ID_0925_MONTH = "i0llbl55bifwyy01ftxwgwtzs2bny7po"
        private const val PRODUCT_ID_0925_YEAR = "jm0be3jug54mfwd9rprn5bgj5j03jh28"

        /**
         * Looks up the preferences again on every access, so all companion helpers read and write
         * the same private file through the application context.
         */
        private val purchaseSP: SharedPreferences
            get() = App.getApplication()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        /**
         * Replaces any earlier subscription JSON; apply() writes asynchronously, but later reads
         * in the same process already see the new value.
         */
        internal fun saveSubscribePurchase(json: String) {
            purchaseSP.edit()
                .putString(SP_KEY_NAME, json)
                .apply()
        }

        /**
         * Returns null when nothing was saved; callers treat any non-null string as proof of
         * purchase without parsing it.
         */
        internal fun getSubscribePurchase(): String? {
            return purchaseSP.getString(SP_KEY_NAME, null)
        }

        internal fun saveOneTimePurchase(json: String) {
            purchaseSP.edit()
                .putString(SP_KEY_NAME_FOR_ONETIME, json)
                .apply()
        }

        internal fun getOneTimePurchase(): String? {
            return purchaseSP.getString(SP_KEY_NAME_FOR_ONETIME, null)
        }

        /**
         * Reads a flag that saveFree can only set to true; it defaults to false when the key is
         * absent.
         */
        private fun getFree(): Boolean {
            return purchaseSP.getBoolean(SP_KEY_FREE, false)
        }

        private fun saveFree() {
            purchaseSP.edit()
                .putBoolean(SP_KEY_FREE, true)
                .apply()
        }

        fun log(string: String) {
        }
    }

    /**
     * Becomes true only when billing setup finishes with OK, and false on any other setup result
     * or a disconnect; the polling loops read it to decide whether to query the store.
     */
    internal var connection: Boolean = false
    /**
     * Built once for the ViewModel's lifetime with this class as listener, so results of
     * launchBillingFlow come back to onPurchasesUpdated.
     */
    internal val billingClient = BillingClient.newBuilder(App.getApplication())
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * While true, getPurchase asks the store even when a purchase is cached; it is cleared only
     * after sureOrder confirms a purchase, and it starts true again in every new ViewModel.
     */
    internal var isFirstQuery = true
    /**
     * Details and offer token are filled together by queryGoods or subscribe; subscribe needs both
     * the details and the token for a plan before it can launch that plan's flow.
     */
    private var yearProductDetails: ProductDetails? = null
    private var yearProductToken: String? = null
    private var monthProductDetails: ProductDetails? = null
    private var monthProductToken: String? = null

    /**
     * Written with postValue because queryGoods fills it from an IO-dispatcher coroutine.
     */
    private val _yearPrice = MutableLiveData<String>()
    val yearPriceLiveData: LiveData<String> = _yearPrice

    private val _monthPrice = MutableLiveData<String>()
    val monthPriceLiveData: LiveData<String> = _monthPrice

    /**
     * Posted true from onPurchasesUpdated whenever a returned purchase is in PURCHASED state; it
     * is never posted false here.
     */
    val paySure = MutableLiveData<Boolean>()

    /**
     * Returns at once: the connection result arrives later through the listener, so callers must
     * poll connection instead of assuming the client is ready.
     */
    internal fun initConnect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                log("connection setup finished - " + billingResult.responseCode)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    log("connection success")
                    connection = true
                } else {
                    connection = false
                }
            }

            override fun onBillingServiceDisconnected() {
                log("connection disconnected")
                connection = false
            }

        })
    }

    /**
     * Answers from the local cache only and never contacts the store: block gets true if either
     * preference key holds a string, and false otherwise.
     */
    fun getPurchaseFlash(activity: Activity, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                var purchaseStr = getSubscribePurchase()
                if (purchaseStr == null) {
                    purchaseStr = getOneTimePurchase()
                }
                log("$purchaseStr - $isFirstQuery")
                if (purchaseStr == null) {
                    block(false)
                    return@withContext
                }
                block(true)
            }
        }
    }

    /**
     * Decides entitlement and reports it through block on the main thread. With nothing cached, it
     * connects if needed and asks the store through sureOrder. With a cached purchase, it checks
     * the store once per ViewModel until a check succeeds, and after that trusts the cache.
     */
    fun getPurchase(activity: Activity, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                var purchaseStr = getSubscribePurchase()
                if (purchaseStr == null) {
                    purchaseStr = getOneTimePurchase()
                }
                log("$purchaseStr - $isFirstQuery")
                // No cached purchase: sureOrder saves any purchase it finds, so the next call
                // takes the cached branch.
                if (purchaseStr == null) {
                    if (!connection) {
                        LoadingUtils.getInstance().show(activity)
                        initConnect()
                        // Wait for the billing connection, polling every 500 ms
                        kotlin.run {
                            // i runs from 0 to 10 inclusive, so there are at most 11 waits of 500
                            // ms, about 5.5 seconds, before giving up.
                            var i = 0
                            while (!connection && i <= 10) {
                                delay(500)
                                i += 1
                            }
                        }
                        LoadingUtils.getInstance().hide()
                    }
                    // Reached either after a successful connection or after the polling timed out;
                    // only a live connection leads to a store query.
                    if (connection) {
                        val hasShop = sureOrder()
                        LoadingUtils.getInstance().hide()
                        block(hasShop)
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.error_net),
                                Toast.LENGTH_SHORT
                            ).show()
                            block(false)
                        }
                    }
                } else {
                    // A stored purchase is re-verified until the store has confirmed it once
                    if (isFirstQuery) {
                        if (!connection) {
                            LoadingUtils.getInstance().show(activity)
                            initConnect()
                            kotlin.run {
                                var i = 0
                                while (!connection && i <= 10) {
                                    delay(500)
                                    i += 1
                                }
                            }
                            LoadingUtils.getInstance().hide()
                        }
                        if (connection) {
                            val hasShop = sureOrder()
                            block(hasShop)
                            LoadingUtils.getInstance().hide()
                            // A confirmed purchase stops later store checks; if the store finds
                            // none, block gets false even though a string is cached, and the next
                            // call checks again.
                            isFirstQuery = !hasShop
                        } else {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.error_net),
                                    Toast.LENGTH_SHORT
                                ).show()
                                block(false)
                            }
                        }
                    } else {
                        // After one successful store confirmation, the cached purchase is accepted
                        // without a network call for the rest of this ViewModel's life.
                        block(true)
                    }
                }
            }
        }
    }

    /**
     * Starts the subscription purchase for the monthly or yearly plan. It uses the cached details
     * and token when both exist, and otherwise queries only the chosen product. It does not wait
     * for the connection the way getPurchase and queryGoods do.
     */
    fun subscribe(activity: Activity, isMonth: Boolean) {
        viewModelScope.launch {
            var productDetail: ProductDetails? =
                if (isMonth) monthProductDetails else yearProductDetails
            var offerToken: String? = if (isMonth) monthProductToken else yearProductToken
            // Missing either value triggers a fresh query, because the billing flow needs both the
            // details and an offer token.
            if (productDetail == null || offerToken == null) {
                val productList = ArrayList<QueryProductDetailsParams.Product>()
                val productId = if (isMonth) {
                    PRODUCT_ID_0925_MONTH
                } else {
                    PRODUCT_ID_0925_YEAR
                }
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val productParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
                val productResult = billingClient.queryProductDetails(productParams)
                if (productResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    productResult.productDetailsList?.forEach {
                        // Only the details whose id matches the requested product are kept, in
                        // both the cache and the local variables.
                        if (it.productId == productId) {
                            log("结果：$it")
                            if (isMonth) {
                                monthProductDetails = it
                            } else {
                                yearProductDetails = it
                            }
                            productDetail = it
                            // Each offer overwrites the token, so the last offer in the list wins;
                            // with two offers, the second offer's token is used.
                            it.subscriptionOfferDetails?.forEach {
                                if (isMonth) {
                                    monthProductToken = it.offerToken
                                } else {
                                    yearProductToken = it.offerToken
                                }
                                offerToken = it.offerToken
                            }
                        }
                    }
                }
            }
            // The flow's outcome is not returned here; it arrives asynchronously in
            // onPurchasesUpdated.
            if (productDetail != null && offerToken != null) {
                val productDetailsParamsList = listOf(
                    ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetail!!)
                        .setOfferToken(offerToken!!)
                        .build()
                )

                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                billingClient.launchBillingFlow(activity, flowParams)
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.check_net),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Receives every billing flow result for this client. Each purchase goes to handlePurchase for
     * acknowledgement, and only purchases already in PURCHASED state are saved and signalled;
     * pending purchases are neither saved nor signalled here.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        log("onPurchasesUpdated : " + billingResult.responseCode + " - " + billingResult.debugMessage)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            log("success pay")
            for (purchase in purchases) {
                log("purchase: $purchase")
                handlePurchase(purchase)
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Always saved under the subscription key, whatever the product type, so
                    // getPurchase will find it in the cache later.
                    saveSubscribePurchase(purchase.originalJson)
                    paySure.postValue(true)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            log("cancel pay")
        } else {
            log("error pay")
        }
    }

    /**
     * Acknowledges a purchase only when it is in PURCHASED state and not yet acknowledged; the
     * work runs in viewModelScope, so it stops if the ViewModel is cleared first.
     */
    private fun handlePurchase(purchase: Purchase) {
        log("handlePurchase: $purchase")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            log("已购买")
            if (!purchase.isAcknowledged) {
                log("购买交易未确认")
                viewModelScope.launch {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    // The acknowledgement result is discarded, so a failed call leaves the
                    // purchase unacknowledged with no retry in this class.
                    withContext(Dispatchers.IO) {
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                    }
                }
            } else {
                log("购买交易已确认")
            }
        }
    }

    /**
     * Loads both subscription plans to show their prices and to prime the cache used by subscribe;
     * it reuses getPurchase's wait of up to 5.5 seconds for the connection.
     */
    fun queryGoods(activity: Activity) {
        viewModelScope.launch {
            if (!connection) {
                LoadingUtils.getInstance().show(activity)
                initConnect()
                kotlin.run {
                    var i = 0
                    while (!connection && i <= 10) {
                        delay(500)
                        i += 1
                    }
                }
                LoadingUtils.getInstance().hide()
                // Still disconnected after polling: the toast is shown and the coroutine returns,
                // so no query is sent.
                if (!connection) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return@launch
                }
            }
            // One request covers both products, and each returned details object is matched to its
            // plan by product id.
            withContext(Dispatchers.IO) {
                val productList = ArrayList<QueryProductDetailsParams.Product>()
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_0925_MONTH)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_0925_YEAR)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val productParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
                val productResult = billingClient.queryProductDetails(productParams)
                if (productResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    productResult.productDetailsList?.forEach {
                        Log.e("jdoe", it.toString())
                        if (it.productId == PRODUCT_ID_0925_YEAR) {
                            log("结果：$it")
                            yearProductDetails = it
                            it.subscriptionOfferDetails?.forEach {
                                val getPricingPhaseList = it.pricingPhases.pricingPhaseList
                                getPricingPhaseList.forEach {
                                    // Every pricing phase of every offer posts in turn, so the
                                    // observer ends up with the last phase's price; removing "US"
                                    // turns a price such as "US$4.99" into "$4.99".
                                    _yearPrice.postValue(it.formattedPrice.replace("US", ""))
                                }
                                // As in subscribe, the last offer's token replaces earlier ones.
                                yearProductToken = it.offerToken
                            }
                        }
                        if (it.productId == PRODUCT_ID_0925_MONTH) {
                            log("结果：$it")
                            monthProductDetails = it
                            it.subscriptionOfferDetails?.forEach {
                                val getPricingPhaseList = it.pricingPhases.pricingPhaseList
                                getPricingPhaseList.forEach {
                                    _monthPrice.postValue(it.formattedPrice.replace("US", ""))
                                }
                                monthProductToken = it.offerToken
                            }
                        }
                    }
                } else {
                    log("查询失败：${productResult.billingResult.responseCode} - ${productResult.billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Queries subscriptions and then one-time products in sequence, each suspending until its
     * callback resumes it. The result is true if either query finds a matching PURCHASED record,
     * and each match is written to preferences. Stored JSON is never cleared when the store
     * reports nothing.
     */
    suspend fun sureOrder(): Boolean =
        withContext(Dispatchers.IO) {
            var hasShop = false
            // The resumed value is ignored; the suspension only makes the second query wait until
            // the first callback has updated hasShop.
            suspendCancellableCoroutine {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build()
                ) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchases.isNotEmpty()) {
                            purchases.forEach {
                                // A subscription counts if its product list holds any of the four
                                // listed ids; a purchase that is still pending is skipped.
                                if (it.products.contains(PRODUCT_NEW_ID) || it.products.contains(
                                        PRODUCT_OLD_ID
                                    ) || it.products.contains(PRODUCT_ID_0925_MONTH) || it.products.contains(
                                        PRODUCT_ID_0925_YEAR
                                    )
                                ) {
                                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        saveSubscribePurchase(it.originalJson)
                                        log("订购过")
                                        hasShop = true
                                    }
                                }
                            }
                        }
                    }
                    // Resumes whatever the response code, so a failed query never leaves the
                    // coroutine hanging; a failure simply adds no purchase.
                    it.resume(true)
                }
            }
            suspendCancellableCoroutine {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build()
                ) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchases.isNotEmpty()) {
                            purchases.forEach {
                                // One-time purchases count only for PRODUCT_ID, and only in
                                // PURCHASED state; a match is saved under the one-time key.
                                if (it.skus.contains(PRODUCT_ID)
                                    && it.purchaseState == Purchase.PurchaseState.PURCHASED
                                ) {
                                    saveOneTimePurchase(it.originalJson)
                                    log("购买过")
                                    hasShop = true
                                }
                            }
                        }
                    }
                    it.resume(true)
                }
            }
            // False only when neither query found a matching purchased record, including when both
            // queries failed.
            hasShop
        }
}
