/*
 * Support contacts, qq and tel, as the platform returns them.
 */
package com.tellerel.sdk2.beans;

public class Service {
    public String qq;
    public String tel;
}
