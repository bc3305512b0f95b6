/*
 * Handles a click in one of two modes picked by category. Mode 0 acts on a search result. For
 * greetings it swaps the row's click listener, and for business and festival keywords it prepares
 * an intent through an initializer and starts the matching screen. Any other mode opens a dialog
 * that previews an image file, with share and done buttons.
 */
package app.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener4
import app.listeners.DismissDialogListener2
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.BusinessCategoryViewAllActivity
import com.obbelio.app.activity.ChoosePhotoActivity
import app.model.FileListItem
import app.model.SearchFestivals
/**
 * With category 0, owner must be a SearchCategoryAdapter, type a RecyclerView.ViewHolder and view a
 * SearchFestivals. With any other category, owner must be a PostAdapter, type a base path String and
 * view a FileListItem.
 */
class ItemClickListener(owner:RecyclerView.Adapter<*>,type:Any,view:Any,category:Int
) : View.OnClickListener {
    /**
     * Despite their names, viewHolder holds the adapter, v holds the holder or the base path, and
     * data holds the item.
     */
    private val viewHolder=owner
    private  val v=type
    private val data=view
    private val category=category
    override fun onClick(p0: View?) {
        when (category){
            0->{
                val instance=viewHolder as SearchCategoryAdapter
                val holder=v as RecyclerView.ViewHolder
                val item=data as SearchFestivals
                // greetings only rebind the item click, the other types open their screen
                if (instance.keyword=="Greetings") {
                    // Nothing opens on this click. The row's next click goes to the new listener,
                    // which receives code 10 and the item.
                    holder.itemView.setOnClickListener(ActionClickListener4(10,instance,item))
                } else {
                    val context: Context
                    val init: (Intent) -> Any?
                    val intent: Intent
                    if (instance.keyword=="Business") {
                        context=instance.context
                        init=SubCategoryExtrasInitializer(item)
                        intent=Intent(context, BusinessCategoryViewAllActivity::class.java)
                    } else {
                        // A keyword other than Business, Festival or Greetings ends the click with
                        // no action.
                        if (instance.keyword!="Festival")
                            return
                        context=instance.context
                        init=FestivalCategoryExtrasInitializer(item)
                        intent=Intent(context, ChoosePhotoActivity::class.java)
                    }
                    // The chosen initializer receives the intent before it is started, so whatever
                    // it sets travels with it.
                    init(intent)
                    context.startActivity(intent, null)
                }
            }
            else->{
                val instance=viewHolder as PostAdapter
                // The base path and the file path are joined with a slash: "/storage/app" and
                // "a.jpg" give "/storage/app/a.jpg".
                var path=v as String+"/"+(data as FileListItem).path
                val dialog = Dialog(instance.context, R.style.DialogAnimation)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background lets the custom layout show without the default
                // dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout. custom_image_dialog)
                // Both a back press and a tap outside close the dialog.
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val v=dialog.findViewById<ImageView>(R.id.ivimage)
                if (!path.equals("",true))
                    Glide.with(instance.context).load(path).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(v)

                // The share button gets the full path and the adapter under code 15.
                dialog.findViewById<Button>(R.id.btnshare).setOnClickListener(ActionClickListener4(15,path,instance))
                val btndone=dialog.findViewById<TextView>(R.id.btndone)
                // The done button's listener is given the dialog, with code 25.
                btndone.setOnClickListener(DismissDialogListener2(dialog,25))
                dialog.show()
            }
        }

    }
}
