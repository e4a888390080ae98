/*
 * Creates a LearningPathRvController from a Context provider and a LearningPathNavigator provider.
 * Both are read only when get runs, so each call builds a new controller from whatever the
 * providers return at that moment.
 */
package com.veltaren.android.learningpath.group.controller;

import android.content.Context;

import com.veltaren.android.badging.LearningPathNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPathRvController_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<LearningPathNavigator> navigatorProvider;

  public LearningPathRvController_Factory(Provider<Context> contextProvider,
      Provider<LearningPathNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    return new LearningPathRvController(contextProvider.get(), navigatorProvider.get());
  }
}
