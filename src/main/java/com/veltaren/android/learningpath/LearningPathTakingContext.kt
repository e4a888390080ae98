/*
 * Keeps app-wide state while a learning path is taken: a replaying item stream and the current
 * path, published as LiveData and on a conflated channel awaited by id.
 */
package com.veltaren.android.learningpath

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.LearningPathSectionItem
import io.reactivex.processors.ReplayProcessor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Place to keep transient data while consuming a learning path.
 */
@Singleton
class LearningPathTakingContext @Inject constructor() {
  /**
   * Replays all items ever emitted to each new subscriber.
   */
  internal val itemProcessor = ReplayProcessor.create<LearningPathSectionItem>()

  val bufferedItems = itemProcessor.onBackpressureBuffer()

  val scope = CoroutineScope(
    SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
  )

  private val pathChannel = ConflatedBroadcastChannel<LearningPath?>()
  private val mutablePath = MutableLiveData<LearningPath>()

  val currentPath: LiveData<LearningPath> = mutablePath

  /**
   * A new subscription first receives the latest sent path, so an already-published match returns
   * at once; null comes back only if the channel closes.
   */
  suspend fun awaitLearningPath(id: Long): LearningPath? {
    pathChannel.openSubscription().consume {
      for (path in this) {
        if (path?.id == id) {
          return path
        }
      }
    }
    return null
  }

  fun updateLearningPath(learningPath: LearningPath?) {
    // Sets the LiveData on Main, then sends on IO; the scope's handler logs failures without
    // cancelling sibling launches.
    scope.launch {
      mutablePath.value = learningPath
      withContext(Dispatchers.IO) {
        pathChannel.send(learningPath)
      }
    }
  }

  fun updateLearningPathIfCurrent(path: LearningPath) {
    scope.launch {
      // Runs on Main so the LiveData read happens on the main thread, like the write in
      // updateLearningPath.
      if (mutablePath.value?.id == path.id) {
        updateLearningPath(path)
      }
    }
  }
}
