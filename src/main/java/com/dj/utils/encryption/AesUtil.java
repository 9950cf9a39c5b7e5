/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding and carries the ciphertext as Base64 text
 * through Base64Util. Both directions use the same built-in IV bytes, so text encrypted here
 * decrypts with the same key. Encryption validates the key through createKey and throws on errors;
 * decryption swallows every error and returns null.
 */
package com.dj.utils.encryption;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密工具
 */

public class AesUtil {

	/**
	 * 以字符串密钥调用 decrypt(String, byte[])
	 *
	 * @param content
	 *            内容
	 * @param password
	 *            密钥
	 * @return
	 */

	public static String decrypt(String content, String password)
			throws Exception {
		// String keys become bytes in the platform default charset, so encrypt and decrypt need
		// matching charsets for a round trip.
		return decrypt(content, password.getBytes());
	}

	/**
	 * AES解密,失败时返回null
	 *
	 * @param content
	 * @param key5
	 * @return
	 */

	public static String decrypt(String content, byte[] key5) {
		String data = null;

		try {
			// The key length is not checked here; a rejected key, bad Base64 or wrong padding all
			// end in the catch and a null result.
			SecretKeySpec skeySpec = new SecretKeySpec(key5, "AES");

			Cipher cipher;
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			IvParameterSpec iv = new IvParameterSpec("1234567ab2345678".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			byte[] original = cipher.doFinal(Base64Util.decode(content));

			data = new String(original, "utf-8");
		} catch (Exception e) {

		}

		return data;

	}

	public static SecretKeySpec createKey(byte[] key) throws Exception {
		SecretKeySpec skeySpec = null;
		if (key != null) {
			// A null key yields a null spec rather than an exception; only 16-byte keys pass.
			if (key.length != 16) {
				throw new Exception("AES机密key长度必须为：16");
			} else {
				skeySpec = new SecretKeySpec(key, "AES");
			}
		}
		return skeySpec;
	}

	/**
	 * 以字符串密钥调用 encrypt(String, byte[])
	 *
	 * @param content
	 *            内容
	 * @param password
	 *            密钥
	 * @return
	 */
	public static String encrypt(String content, String password) throws Exception {

		return encrypt(content, password.getBytes());

	}

	/**
	 * AES加密
	 *
	 * @param content
	 *            内容
	 * @param key
	 *            密码密文
	 * @return
	 * @throws Exception
	 */
	public static String encrypt(final String content, final byte[] key)
			throws Exception {

		SecretKeySpec skeySpec = createKey(key);

		byte[] result;

		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
		byte[] strByte = content.getBytes("UTF-8");
		IvParameterSpec iv = new IvParameterSpec("1234567ab2345678".getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		result = cipher.doFinal(strByte);

		return Base64Util.encode(result);
	}

}
