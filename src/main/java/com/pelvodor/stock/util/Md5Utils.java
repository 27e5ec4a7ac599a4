/*
 * Computes an MD5 digest and renders it as lowercase hex. md5(String) encodes the text with the
 * platform default charset and passes the bytes to md5(byte[]). That method feeds one shared
 * static MessageDigest and hex-encodes its 16-byte result into 32 characters.
 */
package com.pelvodor.stock.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

public class Md5Utils {

  protected static char[] HEX_DIGITS = {
          '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
          'a', 'b', 'c', 'd', 'e', 'f'
  };

  protected static MessageDigest digest = null;

  protected static Mac hmac = null;

  static {
    try {
      digest = MessageDigest.getInstance( "MD5" );
      hmac = Mac.getInstance("HmacMD5");
    } catch (NoSuchAlgorithmException e) {
    }
  }

  public static String md5(String src) {
    return md5(src.getBytes());
  }

  public static String md5(byte[] src) {
    digest.update(src);
    // digest() also resets the shared digest, so each call starts from an empty state.
    return bytesToHex(digest.digest());
  }

  private static String toHex(byte[] buffer, int offset, int length) {
    StringBuffer out = new StringBuffer(length * 2);
    int end = offset + length;
    for (int i = offset; i < end; i++) {
      appendHex(buffer[i], out);
    }
    return out.toString();
  }

  private static void appendHex(byte b, StringBuffer out) {
    // The byte is sign-extended to int, so the mask comes first: for (byte)0xAB, -85 & 0xf0 is
    // 0xA0, and shifting that right by 4 gives 10, which is 'a'. Then -85 & 0xf gives 11, which is
    // 'b'.
    out.append(HEX_DIGITS[(b & 0xf0) >> 4]).append(HEX_DIGITS[b & 0xf]);
  }

  private static String bytesToHex(byte[] bytes) {
    return toHex(bytes, 0, bytes.length);
  }
}
