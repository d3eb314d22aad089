/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): its error type.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
