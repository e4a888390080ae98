/*
 * Retrofit call adapter that runs each call synchronously on the calling thread and returns the
 * response body itself instead of a Call.
 */
package com.veltaren.android.util;

import com.veltaren.android.core.exceptions.UdemyHttpException;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Used for making retrofit services throw a UdemyHttpException instead of a retrofit HttpException.
 */
class UdemyCallAdapter implements CallAdapter<Object, Object> {
  private final Type responseType;

  UdemyCallAdapter(Type responseType) {
    this.responseType = responseType;
  }

  @Override
  public Type responseType() {
    return responseType;
  }

  @Override
  public Object adapt(final Call<Object> call) {
    try {
      Response<Object> response = call.execute();
      // Any status outside 2xx becomes an HTTP exception carrying the response. A successful
      // response may still have a null body.
      if (!response.isSuccessful()) {
        throw new UdemyHttpException(response);
      }
      return response.body();
    } catch (IOException e) {
      // I/O failures are rethrown unchecked, so callers need no throws clause.
      throw new UdemyRuntimeException(e);
    }
  }
}
