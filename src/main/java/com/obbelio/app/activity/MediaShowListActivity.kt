package com.obbelio.app.activity

import android.os.Bundle
import android.os.Parcelable
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R

/**
 * The media of one home section that its "view all" hands on (extras section_type, category_id,
 * cat_heading and the "media" list): the heading and one row per media item.
 */
class MediaShowListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_show_list)
        findViewById<TextView>(R.id.tvtitle).text = intent.getStringExtra("cat_heading")
        val media: ArrayList<Parcelable> = intent.getParcelableArrayListExtra("media") ?: ArrayList()
        findViewById<ListView>(R.id.lvMedia).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, media)
    }
}
