package com.elritix.bumblebeeapp.http;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

final class ApiErrorHandler implements ErrorHandler {

    // Hands the underlying cause, when there is one, on to subscribers instead of the Retrofit wrapper
    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        Throwable cause = retrofitError.getCause();
        return cause != null ? cause : retrofitError;
    }
}
