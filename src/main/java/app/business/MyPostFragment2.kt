/*
 * Lists the .jpg files in Pictures/ObbeLio as a three-column grid. onCreateView inflates the
 * layout, sets up the grid and starts LoadPostsTask. The task shows the progress dialog and scans
 * the folder off the main thread into the posts field. When the scan ends, the task hides the
 * dialog and attaches a PostAdapter built from that list. Visibility changes made during the scan
 * are posted to the RecyclerView, so they run on the main thread.
 */
package app.business

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PostAdapter
import app.model.FileListItem
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import java.io.File

class MyPostFragment2 : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var adapter: PostAdapter?= null
    /**
     * Replaced with a new list at the start of each scan. onPostExecute reads this field, which
     * holds the same list the task returns.
     */
    private var posts = ArrayList<FileListItem>()
    private var noDataLayout: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_post, container, false)
        val policy = StrictMode.ThreadPolicy.Builder()
            .permitAll().build()
        StrictMode.setThreadPolicy(policy)


        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        val lm = GridLayoutManager(requireActivity(), 3)
        recyclerView!!.layoutManager = lm
        noDataLayout = view.findViewById(R.id.rlNoData)

        // An exception while starting the task is swallowed, and the grid is then left without an
        // adapter.
        try {
            val task = LoadPostsTask()
            task.execute()
        } catch (e: Exception) {
        }
        return view
    }

    @SuppressLint("StaticFieldLeak")
    internal inner class LoadPostsTask : AsyncTask<String, Any?, ArrayList<FileListItem>>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }


        override fun doInBackground(vararg params: String): ArrayList<FileListItem> {

            // A fresh list for each run, so running the task again does not append duplicates to
            // earlier results.
            posts = ArrayList()

            try {
                // Read right after the reset above, so this logs 0.
                val postPath = this@MyPostFragment2.posts.size
                Log.d ("data arraylist","" + postPath)

                // Creates Pictures/ObbeLio when absent. mkdirs and mkdir just return false if
                // it already exists.
                val extStorageDirectory = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)!!
                    .absolutePath
                val folder = File("$extStorageDirectory/ObbeLio")
                folder.mkdirs()
                folder.mkdir()

                val folderPath: String = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString() + "/ObbeLio"
                val directory = File(folderPath)
                // Any exception from here on is logged by the catch below, and the posts gathered
                // up to that point are still returned.
                val fileList = directory.listFiles()

                if (fileList.isEmpty()) {
                    // Views may only be touched on the main thread, so each visibility change is
                    // posted to the RecyclerView's queue instead of being made from
                    // doInBackground.
                    recyclerView!!.post {
                        noDataLayout!!.show()
                        recyclerView!!.hide()
                    }
                }
                val FilesInFolder = ArrayList<String>()
                for (i in fileList.indices) {
                    val file: File = fileList[i]
                    if (fileList.isNotEmpty()) {
                        recyclerView!!.post {
                            noDataLayout!!.hide()
                            recyclerView!!.show()
                        }
                        if (file.isFile) {
                            val matching = file.path
                            // The match is case-sensitive. For a folder holding a.jpg, b.JPG and
                            // c.mp4, only a.jpg becomes a post.
                            if (matching.endsWith(".jpg")) {
                                Log.d("Files", "FileName:" + fileList[i].name)
                                FilesInFolder.add(fileList[i].name)
                                posts.add(FileListItem(fileList[i].name))
                            }
                        }
                    } else {
                        recyclerView!!.post {
                            recyclerView!!.hide()
                            noDataLayout!!.show()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("Files", "Failed to load posts", e)
            }
            return posts
        }

        /**
         * Runs on the main thread after doInBackground returns, and result is the same list as
         * posts. requireActivity throws if the fragment has been detached by then.
         */
        override fun onPostExecute(result: ArrayList<FileListItem>?) {
            super.onPostExecute(result)
            hideProgress()
            adapter =
                PostAdapter(requireActivity(), posts)
            // The list is reversed in place after the adapter is built and before it is attached
            // to the grid.
            posts.reverse()
            recyclerView!!.adapter = adapter
        }

    }



}
