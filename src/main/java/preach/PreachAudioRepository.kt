/*
 * sendPlay packs the play into work input and queues a one-off PreachSendPlayWorker, returning
 * before anything is sent.
 */
package preach

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import br.com.velrerix.domain.model.preach.PreachPlayMedia
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachSendPlayWorker

/** Where the audio player hands how far the member listened: the report goes to the backend in the background. */
class PreachAudioRepository(private val context: Context) {
    fun sendPlay(preachId: Int, totalTime: Int, currentTime: Int, media: PreachPlayMedia) {
        val request = OneTimeWorkRequestBuilder<PreachSendPlayWorker>()
            .setInputData(PreachSendPlayWorker.buildInputData(preachId, totalTime, currentTime, media.name))
            .build()
        // Each call queues its own request, with no merging, and WorkManager keeps queued work
        // across app restarts until it runs.
        WorkManager.getInstance(context).enqueue(request)
    }
}
