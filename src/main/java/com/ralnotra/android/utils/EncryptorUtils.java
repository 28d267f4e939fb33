/*
 * Decrypts app data with AES in CBC mode, using keys that reach the code through native methods
 * and an encrypted asset. readAssetValue decrypts the asset named by assetsFile() with the master
 * key and returns one string entry of its JSON. decryptStream decrypts a whole stream with a
 * secondary key, which is itself the "second" entry of that asset passed through decodeString.
 * Most failures are logged and turned into null or an empty string, but the key-length exceptions
 * are not caught and propagate to the caller.
 */
package com.ralnotra.android.utils;

import androidx.annotation.NonNull;
import android.util.Base64;

import com.google.android.gms.common.util.IOUtils;
import com.ralnotra.android.McDonaldsApp;
import com.daltetra.mcmsdk.utils.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

public class EncryptorUtils {
    static {
        // Loading must happen before any native method below can run, so it is done once when the
        // class is first loaded.
        System.loadLibrary("native-lib");
    }

    public static native String master();
    public static native String resourceFile();
    public static native String assetsFile();
    public static native String capturesFile();

    /**
     * Key text is turned into bytes with this charset, so the length check counts UTF-8 bytes
     * rather than characters. For example, 14 ASCII characters plus one two-byte character make 16
     * bytes.
     */
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    @NonNull
    private static SecretKeySpec masterKey(@NonNull Cipher cipher) {
        final byte[] encMasterKey = decodeString(master()).getBytes(utf8Charset);
        if (encMasterKey.length < 16) {
            throw new IllegalArgumentException("private key is too short. Expected=16 but got=" + encMasterKey.length);
        } else if (encMasterKey.length > 16) {
            throw new IllegalArgumentException("private key is too long. Expected=16 but got=" + encMasterKey.length);
        } else {
            return new SecretKeySpec(encMasterKey, cipher.getAlgorithm());
        }
    }

    @NonNull
    private static SecretKeySpec secondaryKey(@NonNull Cipher cipher) {
        final byte[] encMasterKey = decodeString(readAssetValue("second")).getBytes(utf8Charset);
        if (encMasterKey.length < 16) {
            throw new IllegalArgumentException("private key is too short. Expected=16 but got=" + encMasterKey.length);
        } else if (encMasterKey.length > 16) {
            throw new IllegalArgumentException("private key is too long. Expected=16 but got=" + encMasterKey.length);
        } else {
            return new SecretKeySpec(encMasterKey, cipher.getAlgorithm());
        }
    }

    /**
     * Reads the whole stream into memory, decrypts it in a single doFinal and wraps the plaintext
     * in a new stream. Any caught failure yields null, so callers must check for it.
     */
    public static BufferedInputStream decryptStream(InputStream inputStream){
        try {
            byte[] bytes = IOUtils.toByteArray(inputStream);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Uses the same fixed IV as readAssetValue. CBC requires the IV to be one 16-byte
            // block.
            cipher.init(Cipher.DECRYPT_MODE, secondaryKey(cipher), new IvParameterSpec("4u7x!A%D*G-KaPdS".getBytes()));
            byte[] content = cipher.doFinal(bytes);
            return new BufferedInputStream(new ByteArrayInputStream(content));
        } catch (NoSuchPaddingException e) {
            Log.e(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            Log.e(e.getMessage());
        } catch (InvalidKeyException e) {
            Log.e(e.getMessage());
        } catch (BadPaddingException e) {
            Log.e(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            Log.e(e.getMessage());
        } catch (IOException e) {
            Log.e(e.getMessage());
        }
        return null;
    }

    public static String readAssetValue(String key) {
        try {
            // The asset is reopened and decrypted on every call. Nothing is cached between
            // lookups.
            byte[] data = IOUtils.toByteArray(McDonaldsApp.getAppContext().getAssets().open(EncryptorUtils.assetsFile()));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, masterKey(cipher), new IvParameterSpec("4u7x!A%D*G-KaPdS".getBytes()));
            byte[] content = cipher.doFinal(data);
            String contentText = new String(content);
            final JSONObject jsonObject = new JSONObject(contentText);
            // The decrypted text must parse as a JSON object. A missing key throws JSONException,
            // which is logged, and the method then returns an empty string.
            return jsonObject.getString(key);
        } catch (NoSuchPaddingException e) {
            Log.e(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            Log.e(e.getMessage());
        } catch (InvalidKeyException e) {
            Log.e(e.getMessage());
        } catch (BadPaddingException e) {
            Log.e(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            Log.e(e.getMessage());
        } catch (IOException e) {
            Log.e(e.getMessage());
        } catch (JSONException e) {
            Log.e(e.getMessage());
        }
        return "";
    }

    private static String hexDecode(String message){
      try {
        // Each pair of hex digits becomes one byte, so "4142" gives 0x41 0x42, which reads as "AB"
        // in UTF-8. An odd length or a non-hex character throws DecoderException, which is logged.
        final byte[] bytes = Hex.decodeHex(message.toCharArray());
        return new String(bytes, StandardCharsets.UTF_8);
      } catch (DecoderException e) {
        Log.e(e.getMessage());
      }
      return"";
    }

    private static String base64Decode(String b64Message){
      // Malformed Base64 throws IllegalArgumentException here. decodeString catches it.
      return new String(Base64.decode(b64Message, Base64.DEFAULT));
    }

    // Base64-decodes the input, then hex-decodes the result
    public static String decodeString(String plainText){
        try{
          final String base64Decoded = base64Decode(plainText);
          // The order matters: the input is Base64 text whose decoded form is itself hex text.
          return hexDecode(base64Decoded);
        }catch (Exception e){
          Log.e(e.getMessage());
        }
        return "";
    }

}
