/*
 * A coupon listed by the platform; its id is sent to receive it.
 */
package com.tellerel.sdk2.beans;

public class Coupon {
    public String id;
    public String name;
    public String money;
}
