package app.session.helpers

import android.content.Context
import android.view.View

// The Kotlin forms of the view and toast helpers: both show(view) and view.show() are called.

fun show(view: View) = ViewExtensionsKt.show(view)

fun hide(view: View) = ViewExtensionsKt.hide(view)

@JvmName("showView")
fun View.show() = ViewExtensionsKt.show(this)

@JvmName("hideView")
fun View.hide() = ViewExtensionsKt.hide(this)

fun runDelayed(delayMillis: Long, action: () -> Unit) = ToastUtils.runDelayed(delayMillis, action)

fun showToast(context: Context, duration: Int, message: String?) = ToastUtils.showToast(context, duration, message)
