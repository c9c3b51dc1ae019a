/*
 * Has no fields, so as a reply's data it carries no values.
 */
package com.tellerel.sdk2.beans;

public class PhoneCode {
}
