/*
 * Receives the list of coupons from the platform.
 */
package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.Coupon;

import java.util.List;

public interface ListCouponAdapter {
    void getCouponList(List<Coupon> coupons);
}
