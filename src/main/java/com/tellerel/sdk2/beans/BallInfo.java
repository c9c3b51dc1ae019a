/*
 * Holds the username, ptb and bb that the floating ball's panel shows.
 */
package com.tellerel.sdk2.beans;

public class BallInfo {
    public String username;
    public String ptb;
    public String bb;
}
