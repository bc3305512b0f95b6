/*
 * Opens a web page from the url and title intent extras in a WebView and lets the page close the
 * activity through a JavaScript bridge. SocialPageLoadTask does nothing in the background and
 * configures the WebView in onPostExecute. There it enables JavaScript and DOM storage and
 * attaches WebProgressChromeClient and SocialPageLoadClient. Page script calls Android.getCallBack
 * with a message, which finishes the activity and shows that message as a toast. Toolbar home asks
 * for confirmation before leaving, while back and the done button finish at once.
 */
package com.obbelio.app.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obbelio.app.R

class WebBrowserSocialActivity : AppCompatActivity() {
    var url: String? = null
    var title: String? = null
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_browser)
        val extras = intent.extras
        if (extras != null) {
            url = extras.getString("url")
            title = extras.getString("title")
        }
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Please wait.")
        progressDialog!!.setCancelable(false)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        val toolbarTitle: TextView = toolbar.findViewById(R.id.tvtitle)
        toolbarTitle.text = title
        SocialPageLoadTask().execute()
    }

    fun doneClick(view: View) {
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Ok finishes the activity, and Cancel only dismisses the dialog and keeps the page
            // open.
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle("Exit")
                .setMessage("if you are back your changes will be lost?")
                .setPositiveButton("Ok") { _: DialogInterface?, _: Int -> finish() }
                .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        Log.e("===resume===", "resume")
    }

    fun refreshClick(view: View) {
        throw NullPointerException()
    }

    /**
     * Exposed to page script as the Android object. context is the owning activity and is used for
     * the toast.
     */
    private inner class JsBridge(mContext: WebBrowserSocialActivity) {
        private val context: Context = mContext

        @JavascriptInterface
        fun getCallBack(toast: String) {
            // Finishes first and then shows the toast using the activity context.
            this@WebBrowserSocialActivity.finish()
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class SocialPageLoadTask : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Logs 1 and 2 mark the start and the completion of the task.
            Log.e("===webview===", "1")
        }

        override fun doInBackground(vararg params: Void?): Void? {
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            Log.e("===webview===", "2")
            val webView = findViewById<WebView>(R.id.webView)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webChromeClient = WebProgressChromeClient()
            webView.webViewClient = SocialPageLoadClient(webView)
            try {
                webView.loadUrl(url!!)
                // Added after loadUrl inside the same try, so a missing url extra throws first and
                // the bridge is never registered.
                webView.addJavascriptInterface(JsBridge(this@WebBrowserSocialActivity), "Android")
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val sharedValue = 0
    }
}
