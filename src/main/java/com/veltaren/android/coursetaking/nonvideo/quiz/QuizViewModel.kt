/*
 * Turns the stored lecture into one QuizEvent, working on the IO dispatcher. It emits a
 * QuizLoadedEvent with the full quiz URL, or a QuizLoadErrorEvent when the lecture is missing, is
 * not a quiz, or has a null or blank URL.
 */
package com.veltaren.android.coursetaking.nonvideo.quiz

import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.job.JobExecuter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizViewModel(
  val networkConfiguration: NetworkConfiguration,
  val lectureModel: LectureModel,
  val lectureCompositeId: LectureCompositeId,
  jobExecuter: JobExecuter
) : RxViewModel<QuizEvent>() {
  override fun runLoad(onStart: (() -> Unit)?, onResult: () -> Any) {
    launch(Dispatchers.IO) {
      lectureModel.loadByCompositeIdSync(lectureCompositeId)?.let {
        val httpsBaseUrl = networkConfiguration.getBaseUrl()
        if (it.isQuiz) {
          it.url?.let {
            if (it.isNotBlank()) {
              buildString {
                append(httpsBaseUrl)
                append(it)
                append("?display_type=mobile_app")
              }
            } else {
              null
            }
          }
        } else {
          null
        }
      }.let {
        if (it != null && it.isNotBlank()) {
          emit(QuizLoadedEvent(it))
        } else {
          emit(QuizLoadErrorEvent)
        }
      }
    }
  }
}
