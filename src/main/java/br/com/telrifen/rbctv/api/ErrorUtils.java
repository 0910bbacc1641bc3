/*
 * Turns the error body of an unsuccessful Retrofit reply into an APIError, using the Gson
 * converter registered on IApi.retrofit. A read or parse IOException gives back an empty APIError
 * instead of being thrown, so callers always get an object to inspect.
 */
package br.com.telrifen.rbctv.api;

import br.com.telrifen.rbctv.model.APIError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter =
                IApi.retrofit
                        .responseBodyConverter(APIError.class, new Annotation[0]);

        APIError error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // Any parse failure lands here, so the caller cannot tell a malformed body from a
            // missing one.
            return new APIError();
        }

        return error;
    }
}
