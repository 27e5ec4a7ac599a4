/*
 * Empty class, the type of AppVersion.version.
 */
package com.pelvodor.stock.updateversion;

public class VersionInfo {

}
