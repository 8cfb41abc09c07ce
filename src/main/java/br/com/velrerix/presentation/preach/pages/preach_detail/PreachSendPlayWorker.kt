/*
 * Reports a preach's playback progress to a repository as a WorkManager background job. Callers
 * pack the preach id, total time, current time and media name into Data with buildInputData, and
 * doWork reads the same keys back. doWork then wraps the values in a PreachPlayProgress and sends
 * them through the injected repository. A successful send ends the work, and an error asks
 * WorkManager to retry until the attempt limit is reached.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.preach.PreachPlayMedia
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import playprogress.PreachPlayProgress
import preachrepository.PreachSendRepository

/**
 * buildInputData writes under these keys and doWork reads from them, so both sides must use the
 * same strings.
 */
private const val KEY_PREACH_ID = "br.com.velrerix.presentation.preach.pages.preach_detail.preach_id"
private const val KEY_TOTAL_TIME = "br.com.velrerix.presentation.preach.pages.preach_detail.total_time"
private const val KEY_CURRENT_TIME = "br.com.velrerix.presentation.preach.pages.preach_detail.current_time"
private const val KEY_PREACH_PLAY_MEDIA = "br.com.velrerix.presentation.preach.pages.preach_detail.media_type"

class PreachSendPlayWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), KoinComponent {
    // Attempts after which a failed send is no longer retried
    private val maxRetries = 3

    companion object {
        fun buildInputData(
            preachId: Int,
            totalTime: Int,
            currentTime: Int,
            preachPlayMediaName: String
        ): Data {
            // The media is stored by enum name, so doWork can rebuild it with valueOf.
            val builder = Data.Builder()

            builder.putInt(KEY_PREACH_ID, preachId)
            builder.putInt(KEY_TOTAL_TIME, totalTime)
            builder.putInt(KEY_CURRENT_TIME, currentTime)
            builder.putString(KEY_PREACH_PLAY_MEDIA, preachPlayMediaName)

            return builder.build()
        }
    }

    /**
     * Koin resolves the repository lazily, on its first use inside doWork.
     */
    private val repository: PreachSendRepository by inject()

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // If a key is missing, the id falls back to 0 and both times fall back to 1.
        val preachId = inputData.getInt(KEY_PREACH_ID, 0)
        val totalTime = inputData.getInt(KEY_TOTAL_TIME, 1)
        val currentTime = inputData.getInt(KEY_CURRENT_TIME, 1)
        // A missing name falls back to VIDEO, but a stored name that matches no constant makes
        // valueOf throw.
        val preachPlayMedia = PreachPlayMedia.valueOf(
            inputData.getString(KEY_PREACH_PLAY_MEDIA) ?: PreachPlayMedia.VIDEO.name
        )

        val progress = PreachPlayProgress(
            totalTime = totalTime,
            currentTime = currentTime,
            preachPlayMedia = preachPlayMedia
        )

        val result = repository.send(
            preachId = preachId,
            playProgress = progress
        )

        when (result) {
            is br.com.velrerix.common.model.Result.Success<*> -> ListenableWorker.Result.success()
            is br.com.velrerix.common.model.Result.Error -> {
                // runAttemptCount starts at 0, so with maxRetries 3 the attempts counted 0, 1 and
                // 2 retry and attempt 3 fails, giving four sends in all.
                if (runAttemptCount >= maxRetries) {
                    return@coroutineScope ListenableWorker.Result.failure()
                }

                return@coroutineScope ListenableWorker.Result.retry()
            }
        }
    }
}
