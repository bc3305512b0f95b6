/*
 * Pairs an optional View with an index that defaults to zero.
 */
package app.model

import android.view.View

data class CustomViewClass(var view: View?=null,var index:Int?=0)
