/*
 * Handles a greetings response for a SectionsAdapter by first hiding the custom dialog of the
 * adapter's context, which must be the app's BaseActivity. When status is true, it turns the
 * response data into JSON with Gson. It then opens HomeTrandingsActivityType with that JSON, the
 * festival name and the fixed type "greeting".
 */
package app.adapter

import android.content.Intent
import com.obbelio.app.BaseActivity as AppBaseActivity
import com.obbelio.app.activity.HomeTrandingsActivityType
import app.model.GreetingsResponse
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

// Lambda for API response
class FestivalListCallback(private val host: SectionsAdapter, private val festName: String) :
    Lambda<Unit>(1), Function1<GreetingsResponse, Unit> {

    private val festType = "greeting"

    override fun invoke(response: GreetingsResponse) {
        (host.context as AppBaseActivity).setCustomDialogVisible(false)
        // A null status throws here; false only leaves the dialog hidden.
        if (response.status!!) {
            val questionnaireString = Gson().toJson(response.data)
            val intent = Intent(host.context, HomeTrandingsActivityType::class.java).apply {
                putExtra("questions", questionnaireString)
                putExtra("fest_name", festName)
                putExtra("fest_type", festType)
            }
            host.context.startActivity(intent)
        }
    }
}
