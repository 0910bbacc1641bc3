/*
 * Holds a status code and a message, readable through status() and message().
 */
package br.com.telrifen.rbctv.model;

public class APIError {

    private int statusCode;
    private String message;

    public APIError() {
    }

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }

}
