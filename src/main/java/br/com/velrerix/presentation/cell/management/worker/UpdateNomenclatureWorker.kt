/*
 * Runs the nomenclature refresh as a background WorkManager job, pulling its use case from Koin.
 */
package br.com.velrerix.presentation.cell.management.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import br.com.velrerix.domain.usecase.nomenclature.RefreshNomenclatureUseCase
import kotlinx.coroutines.coroutineScope
import org.koin.java.KoinJavaComponent

class UpdateNomenclatureWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Resolved lazily from Koin on first access inside doWork.
     */
    private val nomenclatureUseCase: RefreshNomenclatureUseCase by KoinJavaComponent.inject(RefreshNomenclatureUseCase::class.java)

    /**
     * Reports success as soon as refreshNomenclatures returns; nothing here catches its
     * exceptions.
     */
    override suspend fun doWork(): Result = coroutineScope {
        nomenclatureUseCase.refreshNomenclatures()
        Result.success()
    }
}
