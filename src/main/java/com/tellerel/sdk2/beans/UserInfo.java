/*
 * Carries one field, uid, which holds the account's id as text.
 */
package com.tellerel.sdk2.beans;

public class UserInfo {
    public String uid;
}
