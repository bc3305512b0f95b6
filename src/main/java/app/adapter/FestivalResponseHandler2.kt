/*
 * Runs as a callback on a festival-section response: it hides the activity's custom dialog and,
 * when status is true, opens HomeTrandingsActivityType with the response data as a Gson JSON
 * string plus the festival name and type.
 */
package app.adapter

import android.content.Intent
import app.model.SectionTrendingFestivalResponse
import com.obbelio.app.BaseActivity as AppBaseActivity
import com.obbelio.app.activity.HomeTrandingsActivityType
import com.google.gson.Gson

class FestivalResponseHandler2(
    private val adapter: ViewAllAdapter, private val festName: String
) : Function1<SectionTrendingFestivalResponse, Unit> {
    private val festType: String = "festival"

    override fun invoke(response: SectionTrendingFestivalResponse) {
        // setCustomDialogVisible(false) is called before the status check, so it runs on failure as
        // well.
        val context1 = adapter.context
        (context1 as AppBaseActivity).setCustomDialogVisible(
            false
        )
        // status is unwrapped with !!, so a null status throws after the dialog is already hidden.
        if (response.status!!) {
            val tokenList = Gson().toJson(response.data)
            val intent = Intent(adapter.context, HomeTrandingsActivityType::class.java).apply {
                putExtra("questions", tokenList)
                putExtra("fest_name", festName)
                putExtra("fest_type", festType)
            }
            adapter.context.startActivity(intent)
        }
    }
}
