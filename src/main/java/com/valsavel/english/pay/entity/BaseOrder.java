/*
 * Empty common supertype that the payment order responses extend.
 */
package com.valsavel.english.pay.entity;

import com.valsavel.english.entity.Entity;

public class BaseOrder extends Entity{

}
