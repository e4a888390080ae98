/*
 * Dagger factory that stores fourteen providers and, on each get call, builds a new
 * B2BFeaturedDataManager from one value drawn from each. Fields are declared alphabetically, but
 * the constructor takes them in a fixed positional order and get passes them on in that same
 * order, which has to match the manager's constructor parameter for parameter. No instance is
 * cached here, so each get yields a separate manager.
 */
package com.veltaren.android.featured;

import com.veltaren.android.B2BDataManager;
import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.assessment.AssessmentRepository;
import com.veltaren.android.core.util.RemoteConfigUtil;
import com.veltaren.android.data.dao.CourseCategoryModel;
import com.veltaren.android.data.dao.CourseMetadataModel;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.dao.InstructorModel;
import com.veltaren.android.data.dao.LearningPathModel;
import com.veltaren.android.data.model.User;
import com.veltaren.android.di.B2BAppValues;
import com.veltaren.android.graphql.GraphqlClient;
import com.veltaren.android.learningpath.LearningPathDataManager;
import com.veltaren.android.usecase.UpdateMyCoursesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2BFeaturedDataManager_Factory implements Factory {
    public final Provider<B2BApiClient> apiClient;
    public final Provider<AssessmentRepository> assessmentRepository;
    public final Provider<B2BAppValues> b2bAppValues;
    public final Provider<B2BDataManager> b2bDataManager;
    public final Provider<CourseCategoryModel> courseCategoryModel;
    public final Provider<CourseMetadataModel> courseMetadataModel;
    public final Provider<CourseModel> courseModel;
    public final Provider<GraphqlClient> graphqlClient;
    public final Provider<InstructorModel> instructorModel;
    public final Provider<LearningPathDataManager> learningPathDataManager;
    public final Provider<LearningPathModel> learningPathModel;
    public final Provider<RemoteConfigUtil> remoteConfigUtil;
    public final Provider<UpdateMyCoursesUseCase> updateMyCoursesUseCase;
    public final Provider<User> user;

    /**
     * Each provider is kept as given and not called here; for example the seventh argument becomes
     * the user provider and the fourteenth the remote config provider.
     */
    public B2BFeaturedDataManager_Factory(Provider<B2BApiClient> provider, Provider<GraphqlClient> provider2, Provider<UpdateMyCoursesUseCase> provider3, Provider<CourseModel> provider4, Provider<InstructorModel> provider5, Provider<CourseMetadataModel> provider6, Provider<User> provider7, Provider<B2BAppValues> provider8, Provider<LearningPathDataManager> provider9, Provider<LearningPathModel> provider10, Provider<B2BDataManager> provider11, Provider<CourseCategoryModel> provider12, Provider<AssessmentRepository> provider13, Provider<RemoteConfigUtil> provider14) {
        this.apiClient = provider;
        this.graphqlClient = provider2;
        this.updateMyCoursesUseCase = provider3;
        this.courseModel = provider4;
        this.instructorModel = provider5;
        this.courseMetadataModel = provider6;
        this.user = provider7;
        this.b2bAppValues = provider8;
        this.learningPathDataManager = provider9;
        this.learningPathModel = provider10;
        this.b2bDataManager = provider11;
        this.courseCategoryModel = provider12;
        this.assessmentRepository = provider13;
        this.remoteConfigUtil = provider14;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Java evaluates these arguments left to right, so the providers are called from apiClient
        // to remoteConfigUtil in that sequence; an exception from one stops the rest and no
        // manager is returned.
        return new B2BFeaturedDataManager(this.apiClient.get(), this.graphqlClient.get(), this.updateMyCoursesUseCase.get(), this.courseModel.get(), this.instructorModel.get(), this.courseMetadataModel.get(), this.user.get(), this.b2bAppValues.get(), this.learningPathDataManager.get(), this.learningPathModel.get(), this.b2bDataManager.get(), this.courseCategoryModel.get(), this.assessmentRepository.get(), this.remoteConfigUtil.get());
    }
}
