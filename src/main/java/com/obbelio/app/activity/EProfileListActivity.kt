/*
 * Lists the user's eProfile cards. On creation it reads the stored token, name, number and login
 * flag, then either loads the cards or logs in first. A successful login stores the flag and calls
 * loadCards. An error from loadCards calls loginEprofile once, guarded by loginRetried, which
 * resets after a successful load. Selecting a card stores its fields in preferences and opens the
 * menu screen. Deleting a card asks for confirmation through a dialog. Each network call shows the
 * progress dialog and hides it in all three callbacks.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher2
import app.listeners.DeleteConfirmClickListener
import app.listeners.DialogButtonListener
import app.listeners.EProfileClickListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.adapter.EProfileCardAdapter
import app.session.helpers.hide
import app.session.helpers.show
import app.prefs.PreferenceStore
import app.network2.ApiClient
import v4.DeleteCallback
import v4.ItemActionListener2
import app.model.CardItem

/**
 * Provides EProfile Listing
 *
 * Displays EProfile Cards With Ability To
 * Select, Delete Profiles
 */
class EProfileListActivity : BaseActivity(), ItemActionListener2, DeleteCallback {

    private var backButton: ImageView? = null
    private var addProfileLayout: LinearLayout? = null
    @JvmField var prefs: PreferenceStore? = null
    private var profileListView: RecyclerView? = null
    @JvmField var profileAdapter: EProfileCardAdapter? = null
    /**
     * Replaced by the server's list on every non-empty load, and handed to a new adapter each
     * time.
     */
    @JvmField var cards = ArrayList<CardItem>()
    private var createPostButton: TextView? = null
    private var noDataLayout: LinearLayout? = null

    @JvmField var userToken: String? = null
    private var userName: String? = null
    private var userNumber: String? = null
    private var isEprofileLoggedIn: Boolean? = false
    /**
     * Set just before the one automatic login that an error response triggers, so a
     * login-then-load cycle cannot repeat endlessly.
     */
    private var loginRetried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_e_profile_list)

        Constants.setSecureWindow(this)

        prefs = PreferenceStore(this)

        // Retrieves User Token From Preferences
        userToken = prefs!!.sharedPreferences.getString("user_token", null)

        addProfileLayout = findViewById(R.id.linearAddEprofile)
        val tvEprofileViews = findViewById<TextView>(R.id.tvEprofileViewDemo)
        profileListView = findViewById(R.id.rvEprofileList)
        backButton = findViewById(R.id.ivBack)
        createPostButton = findViewById(R.id.btnCreatePost)
        noDataLayout = findViewById(R.id.rlNoData)

        // Retrieves User Profile Token From Preferences
        val userEprofileToken = prefs!!.sharedPreferences.getString("user_eprofile_token", null)
        isEprofileLoggedIn = prefs!!.getBoolean("is_eprofile_login")
        userName = prefs!!.sharedPreferences.getString("user_name", null)
        userNumber = prefs!!.sharedPreferences.getString("user_number", null)

        val userEmail = prefs!!.sharedPreferences.getString("user_email", null)

        // Cleared on every creation, so the onResume check that follows reloads only if the flag
        // is set again later.
        prefs!!.putBoolean("is_save_card", false)

        backButton!!.setOnClickListener(EProfileClickListener(this, 0))

        addProfileLayout!!.setOnClickListener(ClickDispatcher2(3, this))

        createPostButton!!.setOnClickListener(EProfileClickListener(this, 1))

        // The flag comes from stored preferences, so a previous session's login state decides
        // whether the network login step is skipped.
        if (isEprofileLoggedIn!!){
            loadCards()
        }else{
            loginEprofile()
        }
    }

    /**
     * Called when user returns to the activity
     *
     * Refreshes card list if a profile was saved
     */
    override fun onResume() {
        super.onResume()
        // Reloads the cards when the d_2.z check on prefs with key "is_save_card" passes.
        if (d_2.z(prefs, "is_save_card")) {
            loadCards()
        }
    }

    /**
     * Called when a profile card is selected
     *
     * Stores selected profile data and navigates to profile menu
     */
    override fun onItemSelected(item: Any?) {
        val card = item as CardItem
        val cardId = card.card_id
        // Each of these fields is unwrapped with !!, so a card missing a slug, description,
        // subtitle, title, id or preview throws before anything is launched.
        prefs!!.putString("card_slug", card.slug!!)
        prefs!!.putString("card_short_description", card.description!!)
        prefs!!.putString("card_sub_title", card.sub_title!!)
        prefs!!.putString("card_title", card.title!!)
        prefs!!.putString("card_id", card.card_id!!)
        prefs!!.putString("card_preview", card.card_preview!!)
        val addPost = Intent(this, AddEProfileMenuActivity::class.java)
        // Android treats a negative request code as a plain launch, so no result comes back to
        // this activity.
        startActivityForResult(addPost, -1)
    }

    override fun onItemClick(
        position: Int,
        item: Any?
    ) {
        val pos = position
        // The id is built with a string template, so a null card_id arrives as the text "null".
        val deleteId = "${(item as CardItem).card_id}"

        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle("Alert")
            .setMessage("Are you sure you want Delete eProfile?")
            .setPositiveButton("OK", DeleteConfirmClickListener(this, deleteId, pos, 1))
            .setNegativeButton("Cancel", DialogButtonListener(20))
            .create()
            .show()
    }

    /**
     * Logs Into eProfile Service
     *
     * Authenticates using -
     * User Token
     * User Phone Number
     * User Name
     *
     * If login fails = login field set to false
     */
    private fun loginEprofile() {
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            ApiClient.getRestApis()
                .eprofilelogin(userToken!!, userNumber!!, userName!!),
            {
                loginResponse ->
                if (!loginResponse.error){
                    prefs!!.putBoolean("is_eprofile_login", true)
                    loadCards()  // Directly call loadCards on success
                } else {
                    // Clearing the flag makes the next onCreate try the login again instead of
                    // loading cards directly.
                    prefs!!.putBoolean("is_eprofile_login", false)
                }
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)

            },
            {
                setCustomDialogVisible(false)
            }
        )
    }

    /**
     * Fetches eProfile Cards From Backend
     *
     * Displays cards if available
     * Shows `no data` layout if empty
     */
    private fun loadCards() {
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            ApiClient.getRestApis()
                .getCards(userToken!!),
            {
                cardResponse ->
                cardResponse.let {
                    if (!it.error) {
                        // Resets the guard, so a later error response may trigger one more login.
                        loginRetried = false
                        if (it.cards!!.isNotEmpty()){
                            cards = it.cards!!
                            profileListView!!.show()
                            noDataLayout!!.hide()
                            profileAdapter = EProfileCardAdapter(this, cards)
                            profileListView!!.adapter = profileAdapter
                        }else{
                            // An empty list also clears the login flag, so the next creation logs
                            // in before loading.
                            prefs!!.putBoolean("is_eprofile_login", false)
                            profileListView!!.hide()
                            noDataLayout!!.show()
                        }
                    } else {
                        // An error response triggers one login until a load succeeds, and a
                        // successful login calls loadCards again.
                        if (!loginRetried) {
                            // Example: first error sets this to true and logs in. The login
                            // succeeds and calls loadCards, which errors again. The guard is now
                            // true, so the chain stops.
                            loginRetried = true
                            loginEprofile()
                        }
                    }
                }
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
            }
        )
    }

    /**
     * Holds Constant Values
     */
    companion object{
        const val ZERO_INDEX = 0
    }
}
