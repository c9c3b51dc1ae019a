/*
 * User-info result: success gives the uid, error gives a message.
 */
package com.tellerel.sdk2.listener;

public interface UserInfoListener {
    void success(String uid);
    void error(String msg);
}
