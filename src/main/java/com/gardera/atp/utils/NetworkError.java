package com.gardera.atp.utils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failure of a service call into a message for the user.
 */
public class NetworkError {

    private static final String NETWORK_ERROR_MESSAGE = "No Internet Connection! Please check your network and try again.";
    private static final String TIMEOUT_ERROR_MESSAGE = "The server took too long to respond. Please try again.";
    private static final String PARSE_ERROR_MESSAGE = "Unexpected response from the server. Please try again later.";
    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong! Please try again.";

    private final Throwable mError;

    public NetworkError(Throwable error) {
        mError = error;
    }

    public String getAppErrorMessage() {
        if (mError instanceof SocketTimeoutException) {
            return TIMEOUT_ERROR_MESSAGE;
        }
        if (mError instanceof UnknownHostException || mError instanceof ConnectException) {
            return NETWORK_ERROR_MESSAGE;
        }
        if (mError instanceof HttpException) {
            int code = ((HttpException) mError).code();
            // With no network the client asks for the cache only, and a miss comes back as 504.
            if (code == 504 && !Util.isNetworkAvailable()) {
                return NETWORK_ERROR_MESSAGE;
            }
            if (code == 401 || code == 403) {
                return "You are not authorised for this request (HTTP " + code + ").";
            }
            if (code == 404) {
                return "The requested service was not found (HTTP 404).";
            }
            if (code >= 500) {
                return "Server error (HTTP " + code + "). Please try again later.";
            }
            return "Request failed (HTTP " + code + ").";
        }
        // An empty or broken body reaches here as a Gson or EOF error, not as an HTTP one.
        if (mError instanceof JsonParseException || mError instanceof MalformedJsonException
                || mError instanceof EOFException) {
            return PARSE_ERROR_MESSAGE;
        }
        if (mError instanceof IOException) {
            return NETWORK_ERROR_MESSAGE;
        }
        return DEFAULT_ERROR_MESSAGE;
    }
}
