/*
 * Declares an empty class with no fields or methods.
 */
package com.zentetec.mapleleaftrip.views;

public class CustomSnapHelper  {
}
