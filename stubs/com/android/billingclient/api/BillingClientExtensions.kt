/*
 * Stand-in for the Google Play Billing library's Kotlin suspend extensions. Product and sku
 * queries are answered from the catalogue below: the ids the app asks for, each with a title and
 * a formatted price. Unknown ids, or ids asked for with another type, are left out.
 */
package com.android.billingclient.api

private class CatalogueItem(val type: String, val title: String, val price: String)

/** Catalogue setting of the stand-in store. */
private val catalogue = mapOf(
    "i0llbl55bifwyy01ftxwgwtzs2bny7po" to CatalogueItem(BillingClient.ProductType.SUBS, "Monthly", "US\$2.99"),
    "jm0be3jug54mfwd9rprn5bgj5j03jh28" to CatalogueItem(BillingClient.ProductType.SUBS, "Yearly", "US\$19.99"),
    "fusf1txj" to CatalogueItem(BillingClient.ProductType.INAPP, "Iced Americano (Tip)", "US\$0.99"),
    "ledcd149" to CatalogueItem(BillingClient.ProductType.INAPP, "Latte (Tip)", "US\$1.99"),
    "5486mnvy" to CatalogueItem(BillingClient.ProductType.INAPP, "Coconut Mocha (Tip)", "US\$4.99")
)

private fun find(id: String, type: String): CatalogueItem? = catalogue[id]?.takeIf { it.type == type }

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), params.productList.mapNotNull { product ->
        find(product.productId, product.productType)?.let { ProductDetails(product.productId, it.type, it.price) }
    })

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), params.skus.mapNotNull { sku ->
        find(sku, params.type)?.let { SkuDetails(sku, it.type, it.title, it.price) }
    })

/** Marks the owned purchase with the token acknowledged. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    BillingClient.owned.filter { it.purchaseToken == params.purchaseToken }.forEach { it.acknowledged = true }
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
