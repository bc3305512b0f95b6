/*
 * Lists the .mp4 files in Pictures/ObbeLio as a three-column grid. Unlike the photo list, the scan
 * runs synchronously inside onCreateView on the main thread. Views are therefore shown and hidden
 * directly, and a PostAdapter2 is attached before the view is returned.
 */
package app.business

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PostAdapter2
import app.model.FileListItem
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import java.io.File

class MyVideoFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var adapter: PostAdapter2?= null
    /**
     * posts is cleared before each folder scan, so a recreated view lists each file once.
     */
    private var posts = ArrayList<FileListItem>()
    private var noDataLayout: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_video, container, false)

        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        val lm = GridLayoutManager(requireActivity(), 3)
        recyclerView!!.layoutManager = lm

        noDataLayout = view.findViewById(R.id.rlNoData);
        posts.clear()
        try {
            val extStorageDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)!!
                    .absolutePath
            val folder = File("$extStorageDirectory/ObbeLio")
            folder.mkdirs()
            folder.mkdir()

            val path: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() + "/ObbeLio"
            val directory = File(path)
            // Any exception from listing or filtering lands in the catch below, which shows the
            // no-data layout instead of the grid.
            val files: Array<File> = directory.listFiles()
            val FilesInFolder = ArrayList<String>()
            // An empty folder shows the no-data layout and hides the grid. The loop below switches
            // back to the grid as soon as there is any entry.
            if (files.isEmpty()) {
                noDataLayout!!.show()
                recyclerView!!.hide()
            }
            for (i in files.indices) {
                val file: File = files[i]
                if (files.isNotEmpty()) {
                    noDataLayout!!.hide()
                    recyclerView!!.show()
                    if (file.isFile) {
                        val matching = file.path;
                        // Only names ending in lowercase .mp4 are kept. For a.mp4, b.MP4 and
                        // c.jpg, only a.mp4 becomes a post.
                        if (matching.endsWith(".mp4")) {
                            FilesInFolder.add(files.get(i).name)
                            posts.add(FileListItem(files.get(i).name))
                        }
                    }
                } else {
                    noDataLayout!!.show()
                    recyclerView!!.hide()
                }

            }

            adapter =
                PostAdapter2(requireActivity(), posts!!)
            // Reversed in place after PostAdapter2 is built and before it is attached to the grid.
            posts!!.reverse()
            recyclerView!!.adapter = adapter
        } catch (e: Exception) {
            // On failure, the posts collected so far are not shown. The ?. calls skip views that
            // were never found.
            Log.e("MyVideoFragment", "Unable to list videos", e)
            noDataLayout?.show()
            recyclerView?.hide()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
