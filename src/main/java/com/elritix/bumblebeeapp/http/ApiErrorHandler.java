package com.elritix.bumblebeeapp.http;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

final class ApiErrorHandler implements ErrorHandler {

    // Hands the underlying cause on to subscribers instead of the Retrofit wrapper
    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        return retrofitError.getCause();
    }
}
