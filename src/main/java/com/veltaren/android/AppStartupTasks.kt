package com.veltaren.android

/**
 * Names of the two startup task maps the splash runs (see SplashActivity.onStart): the tasks
 * navigation waits for, and the ones that only run alongside them.
 */
object AppStartupTasks {
    const val SPLASH_SEQUENTIAL_TASKS = "splash_sequential_tasks"
    const val SPLASH_FIRE_AND_FORGET_TASKS = "splash_fire_and_forget_tasks"
}
