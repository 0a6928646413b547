/*
 * An empty class with no fields or methods.
 */
package com.zentetec.mapleleaftrip.push;

public class NewMyService {
}
