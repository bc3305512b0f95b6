/*
 * Holds one custom video category record; every field is optional and defaults to null.
 */
package app.model

data class CustomVideoCategoryResponse (val id:String?=null,
                                        val business_category_id:String?=null,
                                        val name:String?=null,
                                        val image:String?=null)
