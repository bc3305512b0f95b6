/*
 * Groups nine ThemeItem lists, one for each section such as products or bank, alongside an error
 * flag and a message.
 */
package app.model

/**
 * Every list defaults to null, so callers must null-check it before iterating.
 */
data class ProductsItemResponse(
    var products: ArrayList<ThemeItem>?=null,
    var services: ArrayList<ThemeItem>?=null,
    var portfolio: ArrayList<ThemeItem>?=null,
    var gallery: ArrayList<ThemeItem>?=null,
    var catalogue: ArrayList<ThemeItem>?=null,
    var clients: ArrayList<ThemeItem>?=null,
    var upi: ArrayList<ThemeItem>?=null,
    var bank: ArrayList<ThemeItem>?=null,
    var testimonials: ArrayList<ThemeItem>?=null,
    var error: Boolean=false,
    var message: String?=null,
)
