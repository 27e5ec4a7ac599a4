/*
 * Static values; DOWNLOAD_DIR names the external-storage folder UpdateService writes into.
 */
package com.pelvodor.stock.updateversion;

public class UpdateConstants {
	public static int STATE_IDLE = 0;
	public static int STATE_COUNT = 0;
	public static String DOWNLOAD_DIR = "download";

}
