/*
 * A gift listed by the platform; its id is sent to exchange it.
 */
package com.tellerel.sdk2.beans;

public class Gift {
    public String id;
    public String name;
    public String content;
}
