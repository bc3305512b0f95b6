/*
 * Handles a SectionTrendingBusinessResponse for a SectionAdapter2. It first hides the owner's
 * loading dialog, and when the status is true it serializes the data with Gson and starts
 * HomeTrandingsActivityType with it. Extending Lambda and Function1 lets an instance be passed
 * wherever a one-argument Kotlin function is expected.
 */
package app.adapter

import android.content.Intent
import com.obbelio.app.BaseActivity as AppBaseActivity
import com.obbelio.app.activity.HomeTrandingsActivityType
import com.google.gson.Gson
import app.model.SectionTrendingBusinessResponse
import kotlin.jvm.internal.Lambda

/**
 * Hides the loading dialog and, on a successful response, opens the trending screen with the data.
 */
class FestivalResponseHandler(
    private val owner: SectionAdapter2,
    private val festName: String?          // key="fest_name"
) : Lambda<Unit>(1),
    Function1<SectionTrendingBusinessResponse, Unit> {

    /**
     * Sent unchanged as the fest_type extra with every launch.
     */
    private val festType = "business"

    override fun invoke(response: SectionTrendingBusinessResponse) {
        (owner.context as AppBaseActivity).setCustomDialogVisible(false)
        // A null status throws NullPointerException here, after the dialog has already been
        // hidden. A false status ends with nothing opened.
        if (response.status!!) {
            // The data travels in the Intent as one JSON string under "questions", so the
            // receiving screen must parse it back with a matching type.
            val json = Gson().toJson(response.data)
            val intent = Intent(owner.context, HomeTrandingsActivityType::class.java).apply {
                putExtra("questions", json)
                putExtra("fest_name", festName)
                putExtra("fest_type", festType)
            }
            owner.context.startActivity(intent)
        }
    }
}
