/*
 * Lists the bank accounts saved for the card id kept in preferences, and lets the user edit or
 * delete them. onCreate reads the token, card id and preview value, wires the toolbar back icon
 * and three layouts to handler objects, and then calls loadBanks. Each handler object gets this
 * activity and a numeric code. loadBanks fills the RecyclerView, or shows the empty layout when
 * there are no banks. onItemSelected opens an edit dialog filled from the chosen item, while
 * onItemClick asks for confirmation and then hands the delete to DeleteItemListener with type 0.
 */
package com.obbelio.app.eprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.BankAccountAdapter
import app.eprofile.handlers.DeleteItemListener
import app.eprofile.handlers.PaymentBackClickListener
import app.eprofile.handlers.PaymentClickListener
import app.listeners.DialogButtonClickListener
import app.model.ProductsItemResponse
import app.model.ThemeItem
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.utils.Constants
import app.prefs.PreferenceStore
import v4.DeleteCallback
import v4.ItemActionListener2

class AddPaymentDetailsActivity : BaseActivity(), ItemActionListener2, DeleteCallback {
    /**
     * Read once in onCreate; loadBanks needs both this and userToken to be set, since it
     * dereferences them with !!.
     */
    @JvmField var cardId: String? = null
    @JvmField var cardPreview: String? = null
    lateinit var prefs: PreferenceStore
    /**
     * Starts as "0" and takes the id of the last item passed to onItemSelected; nothing in this
     * class resets it when the dialog closes.
     */
    @JvmField var selectedBankId = "0"
    lateinit var bankList: RecyclerView
    lateinit var addPaymentLayout: LinearLayout
    lateinit var previewLayout: LinearLayout
    lateinit var createPostButton: TextView
    lateinit var noDataLayout: LinearLayout
    lateinit var bankAdapter: BankAccountAdapter
    /**
     * Replaced only when a load returns a non-empty list; the adapter built in loadBanks wraps
     * this same list.
     */
    @JvmField var banks: ArrayList<ThemeItem> = ArrayList()
    /**
     * Built anew on every showBankDialog call, so it refers only to the most recent dialog.
     */
    lateinit var paymentDialog: AlertDialog

    /**
     * These five inputs and saveDataLayout are lateinit and first assigned by showBankDialog;
     * reading them before any dialog has been opened throws UninitializedPropertyAccessException.
     */
    lateinit var bankNameInput: EditText
    lateinit var holderNameInput: EditText
    lateinit var accountNoInput: EditText
    lateinit var ifscCodeInput: EditText
    lateinit var branchNameInput: EditText
    lateinit var saveDataLayout: LinearLayout
    @JvmField var userToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_payment_details)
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
        mBack.setOnClickListener(PaymentBackClickListener(this, 1))
        bankList = findViewById(R.id.rcvBankList)

        addPaymentLayout = findViewById(R.id.linearAddPaymentDetails)
        previewLayout = findViewById(R.id.linearPrevieweProfile)
        createPostButton = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)

        addPaymentLayout.setOnClickListener(PaymentClickListener(this, 0))
        createPostButton.setOnClickListener(PaymentBackClickListener(this, 0))
        previewLayout.setOnClickListener(PaymentClickListener(this, 1))
        loadBanks()
    }

    override fun onItemClick(pos: Int, item: Any?) {
        // The cast expects the adapter to pass a ThemeItem; an id of 42 becomes "42", and a null
        // id becomes the text "null".
        val themeItem = item as ThemeItem
        val bankId = themeItem.id.toString()

        // This screen passes code 0, where the products screen passes 1; the id and row position
        // go to the listener, which is attached only to the OK button.
        val dialogClickListener = DeleteItemListener(this, bankId, pos, 0)

        AlertDialog.Builder(
            this,
            R.style.AlertDialogTheme
        )
            .setTitle("Alert")
            .setMessage("Are you sure you want Delete Bank Details?")
            .setPositiveButton("OK", dialogClickListener)
            .setNegativeButton("Cancel", DialogButtonClickListener(3))
            .create().show()
    }

    override fun onItemSelected(item: Any?) {
        val themeItem = item as ThemeItem
        selectedBankId = themeItem.id.toString()
        // The dialog must be created first because it assigns the EditTexts that the next lines
        // fill.
        showBankDialog()
        bankNameInput.setText(themeItem.bank_name)
        holderNameInput.setText(themeItem.holder_name)
        accountNoInput.setText(themeItem.ac_no)
        ifscCodeInput.setText(themeItem.ifsc_code)
        branchNameInput.setText(themeItem.branch_name)
    }

    fun loadBanks() {
        setCustomDialogVisible(true)
        // The progress dialog shown here is hidden again in each of the three callbacks, so every
        // outcome clears it.
        val retrofitClient = ApiClient.getRestApis()

        ApiClient.enqueue(
            retrofitClient.getbank(
                userToken!!,
                cardId!!
            ),
            { result: ProductsItemResponse ->
                if (!result.error) {
                    val bankList1 = result.bank
                    // A null bank list with the error flag false throws here; an empty list only
                    // swaps visibility and keeps the previous banks and adapter.
                    if (!bankList1!!.isEmpty()) {
                        banks = bankList1
                        show(bankList)
                        hide(noDataLayout)
                        bankAdapter = BankAccountAdapter(this, banks)
                        bankList.adapter = bankAdapter
                    } else {
                        show(noDataLayout)
                        hide(bankList)
                    }

                } else {
                    // The server's message is shown when the error flag is set.
                    ToastUtils.showToast(this, Toast.LENGTH_SHORT, result.message.toString())
                }
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
                // The text this callback receives is shown as given.
                ToastUtils.showToast(this, Toast.LENGTH_SHORT, it)
            }, {
                setCustomDialogVisible(false)
                // This callback gets no text, so a fixed message is shown.
                ToastUtils.showToast(this, Toast.LENGTH_SHORT, "Unable to load bank details")
            }
        )
    }

    fun showBankDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_add_payment_details, null)
        bankNameInput = view.findViewById<EditText>(R.id.etBankName)
        holderNameInput = view.findViewById<EditText>(R.id.etHolderName)
        accountNoInput = view.findViewById<EditText>(R.id.etAccoutNo)
        ifscCodeInput = view.findViewById<EditText>(R.id.etIfscCode)
        branchNameInput = view.findViewById<EditText>(R.id.etBranchName)

        saveDataLayout = view.findViewById<LinearLayout>(R.id.linearSaveData)

        paymentDialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(true)
            .create()
        paymentDialog.show()
        // The save handler with code 2 is attached after show(), and it is given this activity,
        // which holds selectedBankId and the five inputs.
        saveDataLayout.setOnClickListener(PaymentClickListener(this, 2))
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
