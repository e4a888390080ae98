package com.veltaren.android.worker;

import com.veltaren.android.coursetaking.nonvideo.quiz.UpdateQuizProgressWorker;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The quiz progress worker's injector: the worker is internal to its Kotlin module, so its
 * injector is declared from Java, where it is visible.
 */
@Module
public abstract class QuizWorkerModule {

    @ContributesAndroidInjector
    abstract UpdateQuizProgressWorker updateQuizProgressWorker();
}
