/*
 * Same reply envelope as Code, except that data holds a list of results.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class Codes<T> {
    public int code;
    public String message;
    public List<T> data;
}
