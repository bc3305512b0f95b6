/*
 * Collects a new user's profile details: name, phone number with country, and an optional referral
 * code. onCreate binds the views and hides the phone and country inputs when a mobile extra is
 * supplied. It also prefills the name for Google sign-in and shows the referral field only when a
 * code is stored. Clicks go to SetProfileClickListener and ActionClickListener3 objects built on
 * this activity. onCountryClick then replaces the country fields, redraws the selection with its
 * flag and closes countryDialog, which must already be assigned by that point.
 */
package com.obbelio.app.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import app.listeners.ActionClickListener3
import app.listeners.SetProfileClickListener
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.CountryListAdapter
import app.prefs.PreferenceStore
import v4.BusinessSelectListener
import app.model.CountryListData

class SetProfileActivity : BaseActivity(), BusinessSelectListener {

    lateinit var nameEditText: AppCompatEditText
    lateinit var numberEditText : AppCompatEditText
    lateinit var mobileNumberLabel: TextView
    lateinit var referralEditText : AppCompatEditText
    lateinit var alreadyReferralLabel : TextView
    lateinit var loginLayout: LinearLayout
    lateinit var selectCountryLabel : TextView
    lateinit var preferences: PreferenceStore
    lateinit var countryCodeHolder : RelativeLayout
    @JvmField var countries: ArrayList<CountryListData>? = ArrayList()
    /**
     * Defaults used until onCountryClick replaces all three from the chosen country.
     */
    var countryCode = "+91"
    var countryName = "India (IN)"
    var countryId = "1"

    lateinit var countryAdapter: CountryListAdapter
    lateinit var flagImage : ImageView
    lateinit var selectedCountryView : TextView
    lateinit var countryDialog : AlertDialog

    var isGoogle: Boolean = false
    lateinit var referralLabel : TextView
    var referralCode: String? = ""
    companion object {
        val DEFAULT_VALUE=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_profile2)
        preferences = PreferenceStore(this)
        referralEditText = findViewById(R.id.et_referral)
        nameEditText = findViewById(R.id.et_name)
        numberEditText = findViewById(R.id.et_number)
        mobileNumberLabel = findViewById(R.id.tvmobilenumber)
        alreadyReferralLabel = findViewById(R.id.tvAlreadyReferral)
        loginLayout = findViewById(R.id.linearLogin)
        selectCountryLabel = findViewById(R.id.tvselectcountry)
        flagImage = findViewById(R.id.image_flag)
        selectedCountryView = findViewById(R.id.textView_selectedCountry)
        referralLabel = findViewById(R.id.tvReferral)
        countryCodeHolder = findViewById(R.id.countryCodeHolder)
        // The first label shows the name alone, "India (IN)". After a selection, onCountryClick
        // appends the code, so the label then reads, for example, "Kenya (KE) +254".
        selectedCountryView.text = countryName


        // isGoogle stays false unless the extra is present.
        if (intent.hasExtra("isGoogle")) {
            isGoogle = intent.getBooleanExtra("isGoogle", false)
        }
        // The number is written into numberEditText before the field is hidden. The field
        // therefore keeps the number while the number, label and country views are all gone.
        if (intent.hasExtra("mobile")) {
           var edit_mobile = intent.getStringExtra("mobile")
            numberEditText.setText(edit_mobile)
            numberEditText.visibility = View.GONE
            mobileNumberLabel.visibility = View.GONE
            countryCodeHolder.visibility = View.GONE
            selectCountryLabel.visibility = View.GONE

        }
        else
        {
            numberEditText.visibility = View.VISIBLE
            countryCodeHolder.visibility = View.VISIBLE
            selectCountryLabel.visibility = View.VISIBLE
            mobileNumberLabel.visibility = View.VISIBLE
        }

        if (isGoogle)
        {
            nameEditText.setText(preferences.getString("user_name"))
        }
        countryCodeHolder.setOnClickListener(SetProfileClickListener(this, 0))
        loginLayout.setOnClickListener(ActionClickListener3(16, this))

        referralCode = preferences.getString("is_login_referral_code")
        // A null stored code and an empty one are treated alike: both hide the referral field and
        // its label.
        if(referralCode != "" && referralCode!= null) {
            referralEditText.setText(referralCode)
            referralEditText.visibility = View.VISIBLE
            referralLabel.visibility = View.VISIBLE
        }
        else
        {
            referralEditText.visibility = View.GONE
            referralLabel.visibility = View.GONE
        }
        // The already-referral label is shown exactly when the referral field is hidden, so only
        // one of the two is ever visible.
        if(referralEditText.visibility == View.VISIBLE) {
            alreadyReferralLabel.visibility = View.GONE
        }
        else
        {
            alreadyReferralLabel.visibility = View.VISIBLE

        }
        alreadyReferralLabel.setOnClickListener(SetProfileClickListener(this, 1))
    }

    override fun onCountryClick(pos: Int, item: Any?) {
        val country = item as CountryListData
        countryCode = country.country_code.toString()
        countryName = country.name.toString()
        countryId = country.id.toString()
        selectedCountryView.text = countryName+" "+country.country_code

        // image_url must be non-null, or the assertion throws. Glide shows placeholder_img until
        // the image loads, and thumbnail(0.5f) first loads a half-size version.
        Glide.with(this)
            .load(country.image_url!!)
            .placeholder(R.drawable.placeholder_img)
            .thumbnail(0.5f)
            .into(flagImage)

        countryDialog.dismiss()

    }



}
