/*
 * An empty class with no fields, constructors or methods declared here.
 */
package com.fendedex.bean;

public class PluginDao {
}
