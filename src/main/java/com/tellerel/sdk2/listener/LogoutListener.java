/*
 * Logout or account-switch result: success, or error with a message.
 */
package com.tellerel.sdk2.listener;

public interface LogoutListener {
    void success();
    void error(String msg);
}
