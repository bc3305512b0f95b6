/*
 * Displays a web page given by the url and title intent extras inside a WebView, with a custom
 * toolbar. onCreate reads the extras, builds the toolbar and then starts PageLoadTask. The task's
 * empty background step only defers WebView setup to onPostExecute on the main thread. There
 * JavaScript is enabled, an HtmlResultBridge is exposed to the page as HTMLOUT and a
 * PageLoadClient is attached before the URL loads. Toolbar home, the done button and back all just
 * finish the activity.
 */
package com.obbelio.app.activity

import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obbelio.app.R

class WebBrowserActivity : AppCompatActivity() {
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
        // title is null when the extra is absent, which leaves the toolbar title empty.
        toolbarTitle.text = title
        PageLoadTask().execute()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun doneClick(view: View) {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    fun refreshClick(view: View) {
        throw NullPointerException()
    }

    private inner class PageLoadTask : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            val webView = findViewById<WebView>(R.id.webView)
            webView.settings.javaScriptEnabled = true
            // Registered before loadUrl, so the first page load already has the HTMLOUT object.
            webView.addJavascriptInterface(HtmlResultBridge(), "HTMLOUT")
            webView.webViewClient = PageLoadClient(webView)
            try {
                // A missing url extra makes url!! throw here. The catch swallows it and the
                // WebView stays blank.
                webView.loadUrl(url!!)
            } catch (e: Exception) {
            }
        }
    }
}
