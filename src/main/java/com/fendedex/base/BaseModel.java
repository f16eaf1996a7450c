/*
 * Marker type for model classes such as ConfigModel; declares no members.
 */
package com.fendedex.base;

public interface BaseModel {

}
