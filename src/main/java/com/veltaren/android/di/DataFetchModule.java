package com.veltaren.android.di;

import com.veltaren.android.viewmodel.coursetaking.datafetching.DataFetchUpdateRequestHelper;
import com.veltaren.android.viewmodel.CompletionController;

public class DataFetchModule {

  /**
   * Each call builds a new DataFetchUpdateRequestHelper, exposed only as CompletionController.
   */
  public CompletionController provideUpdateRequestHelper(){

    return new DataFetchUpdateRequestHelper();
  }
}
