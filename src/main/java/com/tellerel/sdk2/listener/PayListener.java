/*
 * Pay result: success gives the platform's order id, error gives a message.
 */
package com.tellerel.sdk2.listener;

public interface PayListener {
    void success(String orderId);
    void error(String msg);
}
