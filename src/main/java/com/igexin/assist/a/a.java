/*
 * Decrypts a string with AES in CFB128 mode with no padding. Both the key and the IV are MD5
 * digests produced by the helper below. The MD5 of the reversed key string gives a 16-byte AES-128
 * key.
 */
package com.igexin.assist.a;

import com.igexin.push.util.i;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.buf;

public class a
{

	public a()
	{
		
	}
	
	/**
	 * 解密
	 */
	public static String a(String contentHex, String key)
	{
		try {
			byte[] content = i.a(contentHex, 0);
			// The key is reversed before hashing, so "abc" is hashed as "cba"; getBytes uses the
			// platform default charset.
			SecretKeySpec spec = new SecretKeySpec(a(new StringBuilder(key).reverse().toString().getBytes()), "AES");
			Cipher cipher = Cipher.getInstance("AES/CFB128/NoPadding");
			// The IV is the digest of an empty byte array, so it is the same on every call.
			cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(a("".getBytes())));

			byte[] decryptResult = cipher.doFinal(content);
			if (decryptResult != null) {
				return new String(decryptResult);
			}
			return null;
		} catch (Throwable e) {
			return null;
		}
	}


	/**
	 * md5
	 */
	public static byte[] a(byte[] clearText) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(clearText);
			byte[] hash = md5.digest();
			return hash;
		} catch (Exception e) {
			buf.b(e);
		}
		return null;
	}
}
