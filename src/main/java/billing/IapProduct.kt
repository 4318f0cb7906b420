package billing

/** A pro package as the IAP dialog lists it: its product id, title, and original and discounted prices. */
data class IapProduct(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val originalPrice: String?,
    @JvmField val discountPrice: String?,
)
