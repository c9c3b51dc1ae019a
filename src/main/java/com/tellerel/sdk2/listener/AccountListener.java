/*
 * Login result: success gives the account id and the token, error gives a message.
 */
package com.tellerel.sdk2.listener;

public interface AccountListener {
    void success(String accountId, String token);
    void error(String msg);
}
