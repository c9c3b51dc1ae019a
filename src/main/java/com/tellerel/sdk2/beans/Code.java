/*
 * Reply envelope: code 1 means success, message explains failure, data holds the result.
 */
package com.tellerel.sdk2.beans;

public class Code<T> {
    public int code;
    public String message;
    public T data;
}
