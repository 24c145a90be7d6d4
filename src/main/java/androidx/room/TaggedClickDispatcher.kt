/*
 * On confirm, starts deleting the entry through the activity's view model and closes the popup
 * straight away.
 */
package androidx.room

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.database.CreationEntry
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.viewModel.QueryCreationViewModel
import com.evvidex.aiwdzs.viewModel.deleteCreationEntry
import kotlinx.coroutines.launch

/**
 * The confirm button of the creation history's delete popup ([id] 2, the one the app uses):
 * deletes [item] from the history of [activity] and closes [popup].
 */
class TaggedClickDispatcher(
    private val id: Int,
    private val activity: QueryCreationActivity,
    private val item: CreationEntry,
    private val popup: CenterConfirmPopup,
) : () -> Unit {
    override fun invoke() {
        // Keyed on the activity, ViewModelProvider returns the view model the activity already
        // holds, if one exists.
        val viewModel = ViewModelProvider(activity)[QueryCreationViewModel::class.java]
        // The delete runs in a coroutine tied to the activity's lifecycle, so it is cancelled if
        // the activity is destroyed first.
        activity.lifecycleScope.launch { viewModel.deleteCreationEntry(item) }
        // The popup closes without waiting for the delete to finish.
        popup.dismiss()
    }
}
