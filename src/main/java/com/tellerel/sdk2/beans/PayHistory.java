/*
 * Paid-order history: num counts the orders and money totals them, so orders of 6 and 30 give 2
 * and "36".
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class PayHistory {
    public int num;
    public String money;
    public int p;
    public int max_p;
    public List<Order> list;

    public static class Order {
        public String orderid;
        public String amount;
    }
}
