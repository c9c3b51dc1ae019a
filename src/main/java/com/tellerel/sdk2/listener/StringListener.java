/*
 * Receives one string result through its token method.
 */
package com.tellerel.sdk2.listener;

public interface StringListener {
    void token(String data);
}
