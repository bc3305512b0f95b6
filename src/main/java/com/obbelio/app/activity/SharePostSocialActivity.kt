/*
 * Lets the user share a saved image or video to their linked social accounts. onCreate reads the
 * session token and the intent extras, shows a preview, and enqueues a linked-accounts request
 * whose three handlers are each given this activity. ShareClickListener reads the account
 * selection from selectionState, checks that at least one account or page is chosen, and packs the
 * media file, caption, hashtags and comma-joined ids into multipart parts for sharePost. The
 * nested listeners are static classes that reach the activity's fields through an explicit
 * reference, so those fields stay public.
 */
package com.obbelio.app.activity

import app.adapter.SocialAccountAdapter
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.potyvideo.library.AndExoPlayerView
import app.session.helpers.ToastUtils
import app.listeners.DialogDismissListener
import app.listeners.SharePostAccountsCallback
import app.listeners.SharePostAction
import app.listeners.SharePostSocialCallback
import app.listeners.ShareResultHandler
import app.listeners.SocialErrorHandler
import app.model.SocialItem
import app.model.SocialLinkedItem
import app.network2.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import v4.BusinessSelectListener
import java.io.File

class SharePostSocialActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
  BusinessSelectListener {
  lateinit var captionEdit: AppCompatEditText
  /**
   * Holds a comma-joined id list. ShareClickListener rebuilds it on each click and leaves it null
   * when the matching selection is empty.
   */
  var facebookIds: String? = null
  lateinit var hashtagEdit: AppCompatEditText
  lateinit var imageView: AppCompatImageView
  var instagramIds: String? = null
  var isImage: Boolean = false
  var linkedinIds: String? = null
  var linkedinPageIds: String? = null
  var pinnedIds: String? = null
  /**
   * Nothing in this class assigns this field, yet ShareClickListener dereferences it with !!, so
   * it must be set before Share is pressed.
   */
  @JvmField var selectionState: SocialAccountAdapter? = null
  lateinit var shareButton: Button
  var twitterIds: String? = null
  /**
   * Taken from the "user_token" preference in onCreate and sent as the first text part of
   * sharePost.
   */
  lateinit var accessToken: String
  /**
   * Read from the "path" extra only for videos. It becomes null if that extra is missing.
   */
  var videoPath: String? = ""
  lateinit var socialRecycler: RecyclerView
  /**
   * Set at share time to 1 for an image and 2 for a video, then sent as the text "1" or "2".
   */
  var mediaType: Int? = 0
  /**
   * For an image, this is the file name without its ".jpg" extension.
   */
  var imageName: String? = ""
  /**
   * Holds four entries in a fixed order: Instagram, Facebook, Twitter, Linkedin.
   */
  var socialAccounts: ArrayList<SocialItem> = ArrayList()
  @JvmField var feedItems = ArrayList<SocialLinkedItem>()
  @JvmField var mentionItems = ArrayList<SocialLinkedItem>()
  @JvmField var hashtagItems = ArrayList<SocialLinkedItem>()
  @JvmField var photoItems = ArrayList<SocialLinkedItem>()
  @JvmField var videoItems = ArrayList<SocialLinkedItem>()
  @JvmField var draftItems = ArrayList<SocialLinkedItem>()
  @JvmField val scheduledItems = ArrayList<SocialLinkedItem>()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_share_post_social)
    Constants.setSecureWindow(this)
    val userPreference =
      getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
    // The !! throws when no token is stored, so this screen needs a signed-in session.
    accessToken = userPreference.getString("user_token", null)!!
    val toolbar: Toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
    getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
    getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24)
    val tvtitle = toolbar.findViewById<TextView>(R.id.tvtitle)
    tvtitle.text = resources.getString(R.string.txt_share_post)
    socialRecycler = findViewById(R.id.rvSocial)
    imageView = findViewById(R.id.ivView)
    shareButton = findViewById(R.id.materialButton)
    captionEdit = findViewById(R.id.et_caption)
    hashtagEdit = findViewById(R.id.et_hashtag)
    socialAccounts.add(
      SocialItem(
        R.drawable.ic_icons8_instagram_logo,
        "Instagram",
        "instagram"
      )
    )
    socialAccounts.add(SocialItem(R.drawable.ic_icons8_facebook, "Facebook", "facebook"))
    socialAccounts.add(SocialItem(R.drawable.ic_icons8_twitter, "Twitter", "twitter"))
    socialAccounts.add(SocialItem(R.drawable.ic_icons8_linkedin, "Linkedin", "linkedin"))

    if (intent.extras != null) {
      val bundle: Bundle = intent.extras!!
      // The "Isimage" flag is read only when "image" is present. Without it, isImage stays false
      // and the preview takes the video branch.
      if (bundle.containsKey("image")) {
        imageName = intent.getStringExtra("image")
        isImage = intent.getBooleanExtra("Isimage", false)
        // getStringExtra returns null when "path" is absent. The preview and the video dialog both
        // assume it is present.
        if (!isImage) {
          videoPath = intent.getStringExtra("path")
        }
      }
      if (bundle.containsKey("image_type")) {
        try {
          intent.getStringExtra("image_type")
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

    }
    // The image preview is loaded from Pictures/ObbeLio/<imageName>.jpg in public external
    // storage.
    if (isImage) {
      val root: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
          .toString() + "/ObbeLio"
      val myDir = File(root, "${imageName}.jpg")
      imageView.setImageURI(Uri.fromFile(myDir))
      Log.d("sdfdsf", myDir.path)


    } else {
      // With an empty or unreadable path, createVideoThumbnail returns null and bitmap!! throws.
      // The empty catch swallows that and leaves the preview blank.
      try {
        val bitmap =
          ThumbnailUtils.createVideoThumbnail(videoPath!!, MediaStore.Video.Thumbnails.MINI_KIND)
        imageView.setImageBitmap(bitmap!!)
      } catch (e: Exception) {
      }
    }
    // The progress dialog is shown before the linked-accounts call is queued. The handlers each
    // receive this activity, and nothing in onCreate hides the dialog itself.
    setCustomDialogVisible(true)
    ApiClient.enqueue(
      ApiClient.getRestApis().getLinkedAccounts(accessToken),
      SharePostAccountsCallback(this),
      SharePostSocialCallback(this),
      SharePostAction(this)
    )


    // Both listeners get the activity passed in explicitly because they are static nested classes.
    imageView.setOnClickListener(ImagePreviewClickListener(imageView, this))
    //Share button click listener
    shareButton.setOnClickListener(ShareClickListener(shareButton, this))

  }

  override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

  }

  override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

  }

  /**
   * After onBackPressed the call still falls through to super, which returns the default result.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // app icon in action bar clicked; go home
        onBackPressed()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onDataChanged(position: Int, any: Any) {
  }

  /**
   * For videos, this opens a cancelable dialog with a transparent background that plays videoPath
   * in an AndExoPlayerView.
   */
  class ImagePreviewClickListener(
    private val imageView: AppCompatImageView,
    private val activity: SharePostSocialActivity
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      if (activity.isImage) {

      } else {
        val videoPath: String? = activity.videoPath
        val dialog = Dialog(activity, R.style.DialogAnimation)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_video_dialog_no_share)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val video = dialog.findViewById<AndExoPlayerView>(R.id.ivvideo)
        // setSource receives videoPath with !!, so a null path throws here, before the dialog is
        // shown.
        video.setSource(videoPath!!)
        dialog.findViewById<TextView>(R.id.btndone)
          .setOnClickListener(DialogDismissListener(dialog, 24))
        dialog.show()

      }


    }
  }

  /**
   * Validates the selection, shows the progress dialog, builds every multipart part, and queues
   * one sharePost upload.
   */
  class ShareClickListener(
    private val button: Button,
    private val activity: SharePostSocialActivity
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      val selectionState = activity.selectionState
      // The nested checks toast and return only when all six selection lists are empty. For
      // example, if only one LinkedIn page is chosen, the check at 216 finds it and execution
      // skips to the upload.
      val selectedAccountCount = selectionState!!.getSelectedTwitterAccounts().isNotEmpty()
      if (!selectedAccountCount) {
        if (!selectionState.getSelectedLinkedinPages().isNotEmpty()) {
          if (!selectionState.getSelectedLinkedinAccounts().isNotEmpty()) {
            if (!selectionState.getSelectedFacebookPages().isNotEmpty()) {
              if (!selectionState.getSelectedFacebookAccounts().isNotEmpty()) {
                if (!selectionState.getSelectedInstagramAccounts().isNotEmpty()) {
                  // NO_VALUE (0) is passed as the second argument of the toast helper.
                  ToastUtils.showMessage(activity, NO_VALUE, "Please Select One Social type")
                  return
                }
              }
            }
          }
        }
      }

      // The dialog is shown only after validation passes, so the early return above never leaves
      // it visible.
      activity.setCustomDialogVisible(true)


      //Request body for various attributes
      val imagefilename: MultipartBody.Part
      if (activity.isImage) {
        val root: String =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + "/ObbeLio"
        // An imageName of "abc" resolves to Pictures/ObbeLio/abc.jpg, the same file the preview
        // loaded.
        val myDir = File(root, "${activity.imageName}.jpg")

        // asRequestBody reads the file only when OkHttp writes the request. A missing file
        // therefore fails the upload at send time, not here.
        val reqimagefile = myDir.asRequestBody("image/*".toMediaTypeOrNull())


        // The form field is named "file" and the filename sent is the File's own name, for example
        // "abc.jpg".
        imagefilename = MultipartBody.Part.createFormData("file", myDir.name, reqimagefile)

        Log.d("===imagepath===", "" + root)
        Log.d("===reqimagefile===", "" + reqimagefile)

      } else {

        val root: String =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + "/ObbeLio"
        val myDir = File(root, "${activity.imageName}")

        val reqimagefile = myDir.asRequestBody("video/*".toMediaTypeOrNull())


        imagefilename = MultipartBody.Part.createFormData("file", myDir.name, reqimagefile)


        Log.d("===filename===", "" + activity.imageName)
        Log.d("===videopath===", "" + root)
        Log.d("===reqvideofile===", "" + reqimagefile)

      }


      // This value is stored on the activity, not just kept locally, so it stays readable after
      // the upload is queued.
      activity.mediaType = if (activity.isImage) 1 else 2
      //Token
      val atoken = activity.accessToken
      val accstoken = atoken.toRequestBody("text/plain".toMediaTypeOrNull())

      //Link type
      val link = "" + activity.mediaType
      val linktype = link.toRequestBody("text/plain".toMediaTypeOrNull())
      Log.d("===mediatype===", "" + activity.mediaType)

      //Db file type
      Log.d("===file===", "" + imagefilename)


      //socialmediatype
      Log.d("===socialmedia===", "" + "null")

      // A blank caption leaves desc null, so sharePost receives null for it. Hashtags below follow
      // the same rule.
      var desc: RequestBody? = null
      if (activity.captionEdit.text.toString().isNotEmpty()) {
        val postcaption = "" + activity.captionEdit.text.toString()
        desc = postcaption.toRequestBody("text/plain".toMediaTypeOrNull())

      }

      var hashtag: RequestBody? = null
      if (activity.hashtagEdit.text.toString().isNotEmpty()) {
        val posthashtag = "" + activity.hashtagEdit.text.toString()
        hashtag = posthashtag.toRequestBody("text/plain".toMediaTypeOrNull())
      }
      // All six id strings are cleared before they are rebuilt. Without this, ids from an earlier
      // click whose selection has since been emptied would be sent again.
      activity.instagramIds = null
      activity.facebookIds = null
      activity.twitterIds = null
      activity.linkedinIds = null
      activity.linkedinPageIds = null
      activity.pinnedIds = null
      // joinToString with a "," separator turns selected ids 12 and 34 into "12,34". A single
      // selection produces no comma.
      if (!selectionState.getSelectedTwitterAccounts().isEmpty()) {
        activity.instagramIds = selectionState.getSelectedTwitterAccounts().joinToString(
          separator = ",",
          transform = { it.profile_id.toString() }
        )
      }
      if (!selectionState.getSelectedFacebookAccounts().isEmpty()) {
        activity.facebookIds = selectionState.getSelectedFacebookAccounts().joinToString(
          separator = ",",
          transform = { it.profile_id.toString() }
        )
      }
      if (!selectionState.getSelectedFacebookPages().isEmpty()) {
        activity.twitterIds = selectionState.getSelectedFacebookPages().joinToString(
          separator = ",",
          transform = { it.page_id.toString() }
        )
      }
      if (!selectionState.getSelectedLinkedinAccounts().isEmpty()) {
        activity.linkedinIds = selectionState.getSelectedLinkedinAccounts().joinToString(
          separator = ",",
          transform = { it.profile_id.toString() }
        )
      }
      if (!selectionState.getSelectedLinkedinPages().isEmpty()) {
        activity.linkedinPageIds = selectionState.getSelectedLinkedinPages().joinToString(
          separator = ",",
          transform = { it.page_id.toString() }
        )
      }
      if (!selectionState.getSelectedInstagramAccounts().isEmpty()) {
        activity.pinnedIds = selectionState.getSelectedInstagramAccounts().joinToString(
          separator = ",",
          transform = { it.profile_id.toString() }
        )
      }
      // Each non-null id string is wrapped as a text/plain part. Each null string stays a null
      // argument.
      var instagramid: RequestBody? = null
      if (activity.instagramIds != null) {
        instagramid = activity.instagramIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
      }
      var facebookid: RequestBody? = null
      if (activity.facebookIds != null) {
        facebookid = activity.facebookIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
      }
      var twitterid: RequestBody? = null
      if (activity.twitterIds != null) {
        twitterid = activity.twitterIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
      }
      var linkedpageid: RequestBody? = null
      if (activity.linkedinPageIds != null) {
        linkedpageid =
          activity.linkedinPageIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
      }
      var linkedinid: RequestBody? = null
      if (activity.linkedinIds != null) {
        linkedinid = activity.linkedinIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
      }
      var pinnedid: RequestBody? = null
      if (activity.pinnedIds != null) {
        pinnedid = activity.pinnedIds!!.toRequestBody("text/plain".toMediaTypeOrNull())
      }

      // Arguments are positional, so their order must match sharePost's parameter list exactly.
      // The three handlers each receive the activity.
      ApiClient.enqueue(
        ApiClient.getUploadApi().sharePost(
          accstoken,
          linktype,
          desc,
          hashtag,
          instagramid,
          linkedinid,
          linkedpageid,
          twitterid,
          facebookid,
          pinnedid,
          imagefilename
        ),
        ShareResultHandler(activity),
        SocialErrorHandler(activity),
        SharePostSocialCallback(activity)
      )

    }
  }

  companion object {
    /**
     * Used only as the second argument to ToastUtils.showMessage when no account is selected.
     */
    const val NO_VALUE = 0
  }
}
