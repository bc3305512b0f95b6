/*
 * Fetches the audios for the stored current business and current political business and hands the
 * result to callbacks bound to this fragment. It uses the same layout and request as
 * MyAudioFragment but keeps its own companion list, adapter and RecyclerView. It shows progress
 * before reading the stored selections rather than after, and sends each missing selection as an
 * empty id.
 */
package app.business

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.d_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AudioListAdapter
import app.model.AudioLanguageData
import app.model.BusinessInfo
import app.model.PoliticalBusinessItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.R

class MyAudioListFragment : BaseFragment(){
    /**
     * Separate from MyAudioFragment's companion, so the two screens never share a list or adapter,
     * but shared by every instance of this class.
     */
    companion object{
        @JvmField var recyclerView: RecyclerView? = null
        var userToken: String? = null
        var session: PreferenceStore? = null
        @JvmField var audios = ArrayList<AudioLanguageData>()
        @JvmField var adapter: AudioListAdapter? = null
    }
    /**
     * Per-instance empty-state layout; the callbacks get it through the fragment reference.
     */
    @JvmField var noDataLayout: LinearLayout? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_audio, container, false)
        session = PreferenceStore(requireActivity())
        userToken = session!!.getString("user_token")
        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        noDataLayout = view.findViewById<View>(R.id.rlNoData) as LinearLayout?
        showProgress()

        // Each stored selection is optional: when its JSON yields null, the matching id stays
        // empty.
        val businessString = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            .getString("current_business", null)
        val businessInfo = d_2.fromJson(BusinessInfo::class.java,businessString)
        var businessId: String = ""
        if(businessInfo!=null){
            businessId = businessInfo.busi_id.toString()
        }
        val businessStringPolitical = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
            .getString("current_political_business", null)
        val businessInfoPolitical = d_2.fromJson(PoliticalBusinessItem::class.java,businessStringPolitical)
        var businessIdPValue: String = ""
        if(businessInfoPolitical!=null){
            businessIdPValue = businessInfoPolitical.pb_id.toString()
        }
        // The token and user_country are required by the !!; the business and political ids may be
        // empty strings.
        ApiClient.enqueue(ApiClient.getRestApis().getBusinessAudio(
            userToken!!,
            businessId,businessIdPValue,session!!.getString("user_country")!!
            ),
            BusinessAudiosLoadedCallback(this),
            AudioListErrorCallback(this),
            ListRefreshAction(this))

        return view
    }
}
