/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zentetec.mapleleaftrip.utils;

public class ExcelUtil {

}
