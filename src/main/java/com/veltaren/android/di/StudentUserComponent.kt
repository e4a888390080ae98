package com.veltaren.android.di

import com.veltaren.android.user.di.UserComponent

/**
 * The signed-in user's graph, as the shared code sees it: it injects the Android components.
 */
interface StudentUserComponent : UserComponent
