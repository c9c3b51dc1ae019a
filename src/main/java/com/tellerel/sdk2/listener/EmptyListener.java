/*
 * Callback with no arguments, called once an action has finished.
 */
package com.tellerel.sdk2.listener;

public interface EmptyListener {
    void notice();
}
