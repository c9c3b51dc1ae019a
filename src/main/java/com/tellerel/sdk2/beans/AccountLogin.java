/*
 * Holds the uid and token that a successful login returns.
 */
package com.tellerel.sdk2.beans;

public class AccountLogin {
    public String uid;
    public String token;
}
