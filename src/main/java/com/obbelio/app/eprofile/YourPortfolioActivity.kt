/*
 * Shows the current card's portfolio as a list loaded from the server, and lets the user add, edit
 * or delete entries. Each entry is edited in a dialog that has title, description and URL fields,
 * plus an image frame whose picker result comes back through onActivityResult. The dialog, the
 * picker result and the click listeners share state through public fields: selectedId, filePath
 * and selectedImageUrl. showAddDialog must run before onItemSelected fills the dialog's fields and
 * before a picker result arrives, because both use views that showAddDialog binds.
 */
package com.obbelio.app.eprofile

import app.adapter.ServicesAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import v4.DeleteCallback
import v4.ItemActionListener2
import com.github.dhaval2404.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import app.eprofile.handlers.DeleteItemListener
import app.eprofile.handlers.YourPortfolioClickListener
import app.eprofile.handlers.YourPortfolioPermissionClickListener
import app.session.helpers.hide
import app.session.helpers.show
import app.listeners.DialogButtonClickListener
import app.model.ProductsItemResponse
import app.model.ThemeItem
import app.network2.ApiClient
import app.prefs.PreferenceStore

class YourPortfolioActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    /**
     * Holds the image URL of the item last opened for editing, which may be null.
     */
    @JvmField
    var selectedImageUrl: String?
    @JvmField
    var portfolioItems: ArrayList<ThemeItem>
    @JvmField
    var selectedId: String
    /**
     * Set only by a successful picker result. Nothing here clears it when a new dialog opens, so a
     * path from an earlier pick carries over.
     */
    @JvmField
    var filePath: String

    @JvmField
    var imageFrame: FrameLayout? = null
    @JvmField
    var addImageIcon: ImageView? = null
    @JvmField
    var portfolioImage: ImageView? = null
    @JvmField
    var descriptionEditText: EditText? = null
    @JvmField
    var saveLayout: LinearLayout? = null
    @JvmField
    var preferences: PreferenceStore? = null
    @JvmField
    var userToken: String? = null
    @JvmField
    var noDataLayout: LinearLayout? = null
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var cardId: String? = null
    @JvmField
    var cardPreview: String? = null
    @JvmField
    var portfolioRecycler: RecyclerView? = null
    @JvmField
    var portfolioAdapter: ServicesAdapter? = null
    @JvmField
    var portfolioLayout: LinearLayout? = null
    @JvmField
    var createPostText: TextView? = null
    @JvmField
    var previewProfileLayout: LinearLayout? = null
    @JvmField
    var titleEditText: EditText? = null
    @JvmField
    var urlEditText: EditText? = null

    /**
     * selectedId stays "0" until onItemSelected runs. Nothing here resets it afterwards, so it keeps the
     * last bound item's id.
     */
    init {
        selectedImageUrl = ""
        portfolioItems = ArrayList<ThemeItem>()
        selectedId = "0"
        filePath = ""
    }



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_portfolio)
        Constants.setSecureWindow(this)
        preferences = PreferenceStore(this)
        // The token and card id default to null; loadPortfolio applies !! to both, so they must
        // already be stored.
        userToken = preferences!!.sharedPreferences.getString("user_token", null)
        cardId = preferences!!.sharedPreferences.getString("card_id", null)
        cardPreview = preferences!!.sharedPreferences.getString("card_preview", null)
        val toolbar2: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar2)
        val supportActionBar = getSupportActionBar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        val supportActionBar2 = getSupportActionBar()
        supportActionBar2!!.setDisplayShowTitleEnabled(false)
        toolbar2.findViewById<ImageView>(R.id.ivBack).setOnClickListener(YourPortfolioPermissionClickListener(this, 2))
        portfolioRecycler = findViewById(R.id.rcvPortfolios)
        portfolioLayout = findViewById(R.id.linearYourPortfolio)
        previewProfileLayout = findViewById(R.id.linearPrevieweProfile)
        createPostText = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)
        portfolioLayout!!.setOnClickListener(YourPortfolioClickListener(this, 0))
        createPostText!!.setOnClickListener(YourPortfolioPermissionClickListener(this, 0))
        previewProfileLayout!!.setOnClickListener(YourPortfolioClickListener(this, 1))
        loadPortfolio()
    }

    fun showAddDialog() {
        // Each call inflates a new view and rebinds the dialog fields, replacing any references to
        // an earlier dialog.
        val view: View = LayoutInflater.from(this).inflate(R.layout.layout_your_portfolio, null as ViewGroup?)
        titleEditText = view.findViewById(R.id.etPortfolioName)
        descriptionEditText = view.findViewById(R.id.etPortfolioDescription)
        urlEditText = view.findViewById(R.id.etPortfolioUrl)
        imageFrame = view.findViewById(R.id.frameImage)
        addImageIcon = view.findViewById(R.id.imgPortfolioImageAdd)
        portfolioImage = view.findViewById(R.id.imgPortfolioImage)
        val textView: TextView = view.findViewById(R.id.txtPortfolioText)
        saveLayout = view.findViewById(R.id.linearSaveData)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog!!.show()
        // The listeners receive this activity, so they can read the fields and views bound above.
        imageFrame!!.setOnClickListener(YourPortfolioPermissionClickListener(this, 1))
        saveLayout!!.setOnClickListener(YourPortfolioClickListener(this, 2))
    }

    override fun onItemSelected(obj: Any?) {
        val themeItem: ThemeItem = obj as ThemeItem
        // Unlike the gallery screen, showAddDialog does not touch selectedId, so it can be set
        // before the dialog opens.
        selectedId = themeItem.id.toString()
        showAddDialog()
        val image: String? = themeItem.image
        selectedImageUrl = image
        // The image loads only for a non-null, non-empty value; the text fields below are filled
        // either way.
        if (!image.equals("") && image != null) {
            Glide.with(this).load(selectedImageUrl).placeholder(R.drawable.black_transparent_placeholder).error(R.drawable.black_transparent_placeholder).into(portfolioImage!!)
        }
        titleEditText!!.setText(themeItem.title)
        descriptionEditText!!.setText(themeItem.description)
        urlEditText!!.setText(themeItem.url)
    }

    override fun onItemClick(i: Int, obj: Any?) {
        // Only the item's id, as a string, and its list position go to DeleteItemListener together
        // with 4. The dialog itself does not delete anything.
        AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle("Alert").setMessage("Are you sure you want Delete Your Portfolio?").setPositiveButton("OK", DeleteItemListener(this, (obj as ThemeItem).id.toString(), i, 4)).setNegativeButton("Cancel", DialogButtonClickListener(13)).create().show()
    }

    fun loadPortfolio() {
        // The progress dialog is hidden again in each of the three callbacks, so every outcome
        // ends with it off.
        setCustomDialogVisible(true)
        val apis: RestApis = ApiClient.getRestApis()
        ApiClient.enqueue(apis.getportfolio(userToken!!, cardId!!), { productsItemResponse: ProductsItemResponse ->
            if (!productsItemResponse.error) {
                val portfolio: ArrayList<ThemeItem>? = productsItemResponse.portfolio
                // A non-empty portfolio gets a new ServicesAdapter over the new list. An empty one
                // only swaps the visible views and keeps portfolioItems.
                if (!portfolio!!.isEmpty()) {
                    portfolioItems = productsItemResponse.portfolio!!
                    show(portfolioRecycler!!)
                    hide(noDataLayout!!)
                    portfolioAdapter = ServicesAdapter(this@YourPortfolioActivity, portfolioItems)
                    portfolioRecycler!!.setAdapter(portfolioAdapter)
                } else {
                    show(noDataLayout!!)
                    hide(portfolioRecycler!!)
                }
            } else {
                // A response with error set shows its message and leaves the list and views
                // unchanged.
                Toast.makeText(this@YourPortfolioActivity, productsItemResponse.message.toString(), Toast.LENGTH_SHORT).show()
            }
            setCustomDialogVisible(false)
        }, { str: String ->
            setCustomDialogVisible(false)
            Toast.makeText(this@YourPortfolioActivity, str, Toast.LENGTH_SHORT).show()
        }, {
            setCustomDialogVisible(false)
            Toast.makeText(this@YourPortfolioActivity, "Unable to load portfolio", Toast.LENGTH_SHORT).show()
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the returned URI is shown straight away and the add icon is hidden
                // before the path is read.
                val data: Uri? = intent!!.getData()
                portfolioImage!!.setImageURI(data)
                addImageIcon!!.setVisibility(View.GONE)
                // If the intent or the path extra is null, the !! throws, and the catch below
                // swallows it. The preview then stays while filePath keeps its old value.
                filePath = intent!!.getStringExtra("extra.file_path")!!
                return
            }
            // Any result but RESULT_ERROR shows "Image Cancelled". For RESULT_ERROR, the toast shows the
            // "extra.error" text, or "Unknown Error!" when that extra is absent.
            Toast.makeText(this, if (resultCode != ImagePicker.RESULT_ERROR) "Image Cancelled" else "" + (intent?.getStringExtra("extra.error") ?: "Unknown Error!"), Toast.LENGTH_SHORT).show()
        } catch (unused: java.lang.Exception) {
        }
    }

    companion object {
        const val INITIAL_VALUE = 0


    }

}
