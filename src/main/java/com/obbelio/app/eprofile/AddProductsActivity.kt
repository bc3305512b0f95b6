/*
 * Lists the products saved for the card id kept in preferences, and lets the user edit or delete
 * them. Editing includes setting a product image through ImagePicker. onCreate reads the token,
 * card id and preview value, wires the back icon and layouts to AddProductsClickListener or
 * AddProductsClickListener2 with numeric codes, and calls loadProducts to fill the RecyclerView or
 * show the empty layout. onItemSelected opens a dialog filled from the chosen item, and the
 * dialog's logo frame and save layout get their own handlers. onActivityResult puts a picked image
 * into the dialog's logo view and records its file path in imagePath, while onItemClick confirms
 * before handing deletion to DeleteItemListener with type 1.
 */
package com.obbelio.app.eprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.ProductsAdapter
import app.eprofile.handlers.AddProductsClickListener
import app.eprofile.handlers.AddProductsClickListener2
import app.eprofile.handlers.DeleteItemListener
import app.listeners.DialogButtonClickListener
import app.model.ProductsItemResponse
import app.model.ThemeItem
import app.network2.ApiClient
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.utils.Constants
import app.prefs.PreferenceStore
import v4.DeleteCallback
import v4.ItemActionListener2

class AddProductsActivity : BaseActivity(), ItemActionListener2, DeleteCallback {
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    lateinit var prefs: PreferenceStore
    lateinit var addProductsLayout: LinearLayout
    lateinit var createPostButton: TextView
    lateinit var previewLayout: LinearLayout
    lateinit var noDataLayout: LinearLayout
    lateinit var productsList: RecyclerView
    /**
     * Replaced only by a non-empty load result; the ProductsAdapter wraps this same list.
     */
    @JvmField var products: ArrayList<ThemeItem> = ArrayList()

    lateinit var productNameInput: EditText
    lateinit var productDescriptionInput: EditText
    lateinit var productPriceInput: EditText
    lateinit var customUrlInput: EditText
    /**
     * productLogo, addImageIcon and the other dialog views are lateinit; showProductDialog first
     * sets them and re-assigns them on every call.
     */
    lateinit var productLogo: ImageView
    lateinit var addImageIcon: ImageView
    lateinit var logoFrame: FrameLayout
    /**
     * Holds the file path of the last picked image; it is set in onActivityResult and is not
     * cleared when a new dialog is opened.
     */
    @JvmField var imagePath = ""

    lateinit var productAdapter: ProductsAdapter
    lateinit var productDialog: AlertDialog
    lateinit var saveDataLayout: LinearLayout
    @JvmField var userToken: String? = null

    /**
     * Starts as "0" and takes the id of the last item passed to onItemSelected; nothing here
     * resets it.
     */
    @JvmField var selectedProductId = "0"

    /**
     * Each onItemSelected call overwrites imageUrl with the chosen item's image, which may be
     * null.
     */
    @JvmField var imageUrl: String? = ""; @JvmField var productTitle = ""
    @JvmField var productUnused = ""

    override fun onItemSelected(item: Any?) {
        val themeItem = item as ThemeItem
        selectedProductId = themeItem.id.toString()
        // Opened before the fields are filled because it creates the views those lines write to.
        showProductDialog()

        imageUrl = themeItem.image
        // Glide runs only for a non-null, non-empty address; otherwise the logo keeps what the
        // freshly inflated layout gives it. A failed load shows the same placeholder used while
        // loading.
        if (imageUrl != "" && imageUrl != null) {
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(productLogo)
        }

        productNameInput.setText(themeItem.title)
        productDescriptionInput.setText(themeItem.description)
        productPriceInput.setText(themeItem.price)
        customUrlInput.setText(themeItem.url)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch runs inside this try. An exception is caught and ends the handling, for
        // example a result arriving before showProductDialog has set productLogo.
        try {
            if (resultCode == RESULT_OK) {
                // A successful result must carry both the image URI and the "extra.file_path"
                // extra; a missing one throws and is caught below.
                val fileUri = data!!.data
                productLogo.setImageURI(fileUri)
                addImageIcon.visibility = View.GONE
                imagePath = data.getStringExtra("extra.file_path")!!
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                // The image picker reports its error message as an extra
                Toast.makeText(
                    this,
                    data?.getStringExtra("extra.error") ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Any other result code lands here, including a cancel.
                Toast.makeText(this, "Image Cancelled", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_products)
        Constants.setSecureWindow(this)
        prefs = PreferenceStore(this)

        userToken = prefs.preferences.getString("user_token", null)
        cardId = prefs.preferences.getString("card_id", null)
        cardPreview = prefs.preferences.getString("card_preview", null)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val mBack = toolbar.findViewById<ImageView>(R.id.ivBack)
        mBack.setOnClickListener(AddProductsClickListener2(this, 1))
        productsList = findViewById(R.id.rcvProducts)

        addProductsLayout = findViewById(R.id.linearAddProducts)
        previewLayout = findViewById(R.id.linearPrevieweProfile)
        createPostButton = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)

        // Called before the click handlers are attached; the request needs only userToken and
        // cardId, which are set above.
        loadProducts()
        addProductsLayout.setOnClickListener(AddProductsClickListener(this, 0))
        createPostButton.setOnClickListener(AddProductsClickListener2(this, 0))
        previewLayout.setOnClickListener(AddProductsClickListener(this, 1))
    }

    override fun onItemClick(pos: Int, item: Any?) {
        val themeItem = item as ThemeItem
        // Unlike the bank screen, a null id throws here rather than becoming text; the id goes to
        // DeleteItemListener with type 1 and the row position.
        val productId = themeItem.id!!

        val dialogClickListener = DeleteItemListener(this, productId, pos, 1)

        AlertDialog.Builder(
            this,
            R.style.AlertDialogTheme
        )
            .setTitle("Alert")
            .setMessage("Are you sure you want Delete Product?")
            .setPositiveButton("OK", dialogClickListener)
            .setNegativeButton("Cancel", DialogButtonClickListener(4))
            .create().show()
    }

    fun loadProducts() {
        // The progress dialog shown here is hidden in all three callbacks.
        setCustomDialogVisible(true)
        val retrofitClient = ApiClient.getRestApis()

        ApiClient.enqueue(
            retrofitClient.getproducts(
                userToken!!,
                cardId!!
            ),
            { result: ProductsItemResponse ->
                if (!result.error) {
                    val productList = result.products
                    // A null products list with the error flag false throws here; an empty one
                    // only swaps visibility and leaves the previous products and adapter in place.
                    if (!productList!!.isEmpty()) {
                        products = productList
                        show(productsList)
                        hide(noDataLayout)
                        productAdapter = ProductsAdapter(this, products)
                        productsList.adapter = productAdapter
                    } else {
                        hide(productsList)
                        show(noDataLayout)
                    }
                } else {
                    Toast.makeText(this, result.message.toString(), Toast.LENGTH_SHORT).show()
                }
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
                // The text handed to this callback is shown as given; the next callback has no
                // text and shows a fixed message.
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }, {
                setCustomDialogVisible(false)
                Toast.makeText(this, "Unable to load products", Toast.LENGTH_SHORT).show()
            }
        )
    }

    fun showProductDialog() {
        // Each call inflates a fresh layout and rebinds every dialog field, so the views of any
        // earlier dialog are no longer reachable through them.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_add_products, null)
        productNameInput = view.findViewById<EditText>(R.id.et_product_name)
        productDescriptionInput = view.findViewById<EditText>(R.id.et_product_description)
        productPriceInput = view.findViewById<EditText>(R.id.et_product_price)
        customUrlInput = view.findViewById<EditText>(R.id.et_custom_url)
        productLogo = view.findViewById<ImageView>(R.id.img_productLogo)
        addImageIcon = view.findViewById<ImageView>(R.id.img_product_add)
        var logoTitle = view.findViewById<TextView>(R.id.txt_product_image)
        logoFrame = view.findViewById<FrameLayout>(R.id.frameLogo)

        saveDataLayout = view.findViewById<LinearLayout>(R.id.linearSaveData)

        productDialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(true)
            .create()
        productDialog.show()

        // Both handlers are attached after show(): AddProductsClickListener with code 2 for the
        // logo frame, and AddProductsClickListener2 with code 2 for saving.
        logoFrame.setOnClickListener(AddProductsClickListener(this, 2))
        saveDataLayout.setOnClickListener(AddProductsClickListener2(this, 2))
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
