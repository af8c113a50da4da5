/*
 * Stateless static helpers for Unix time, Base64 and UUID conversions, MD5 and SHA-1 hex digests,
 * stream reading, drawable-to-bitmap rendering and dp-to-pixel scaling. The digest methods share
 * bytesToHexString for their lowercase hex output. The UUID methods convert between UUID objects,
 * their 16-byte big-endian form and text.
 */
package com.obtazo.tuneitupcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

public class CommonUtil {
    public static long nowToUnixTime(){
        // Integer division drops the milliseconds, giving whole seconds since the epoch.
        return System.currentTimeMillis() / 1000;
    }

    public static String encodeBase64(String text){
        // Null or empty text gives null, and an encoding failure also leaves the result null.
        if(TextUtils.isEmpty(text))
            return null;
        String result = null;
        try {
            byte[] textByte = text.getBytes("utf-8");
            // NO_WRAP keeps the output on a single line with no line breaks.
            result = Base64.encodeToString(textByte, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return result;
    }

    public static String decodeBase64(String base64){
        if(TextUtils.isEmpty(base64))
            return null;
        try {
            // Malformed input makes Base64.decode throw IllegalArgumentException, which this catch
            // does not handle.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String string2MD5(String inStr){
        MessageDigest md5 = null;
        try{
            md5 = MessageDigest.getInstance("MD5");
        }catch (Exception e){
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        char[] charArray = inStr.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        // Each char is cast to its low 8 bits, so characters above U+00FF are hashed as a
        // different byte than their UTF-8 form.
        for (int i = 0; i < charArray.length; i++)
            byteArray[i] = (byte) charArray[i];
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++){
            int val = md5Bytes[i] & 0xff;
            // Pads bytes below 16 with a leading zero so each byte yields two hex characters, e.g.
            // 0x0a becomes "0a", giving a 32-character result.
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static byte[] getUUID() {
        UUID uuid = UUID.randomUUID();
        return getUUIDBytes(uuid);
    }

    public static byte[] getUUIDBytes(UUID uuid) {
        // The most significant long is written first, both big-endian, which is the same 16-byte
        // layout getUUIDString reads back.
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    public static byte[] getUUIDBytes(String uuid) {
        return getUUIDBytes(UUID.fromString(uuid));
    }

    public static String getUUIDString(byte[] uuid){
        // Any array that is not exactly 16 bytes long gives null.
        if(uuid != null && uuid.length == 16){
            ByteBuffer buffer = ByteBuffer.wrap(uuid);
            return new UUID(buffer.getLong(), buffer.getLong()).toString();
        }
        return null;
    }

    public static String bytesToHexString(byte[] src){
        if (src == null || src.length <= 0) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder("");
        for (byte b : src) {
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static byte[] readBytes(InputStream input, int numBytes) throws IOException {
        byte[] buf = new byte[numBytes];
        int len, left = numBytes;
        while(left > 0){
            // Reads at offset numBytes - left, so each partial read fills the next gap; e.g.
            // numBytes 10 with reads of 6 then 4 ends with left 0.
            len = input.read(buf, numBytes - left, left);
            if(len > 0)
                left -= len;
            else if(len == -1)
                break;
            else
                return null;
        }

        // A full read returns the buffer, an end of stream before any byte returns null, and an
        // end partway returns a copy of what arrived; e.g. 4 of 10 bytes gives a 4-byte array.
        if(left == 0){
            return buf;
        }else if(left == numBytes){
            return null;
        }else{
            return Arrays.copyOf(buf, numBytes - left);
        }
    }

    public static String calculateSHA1(InputStream in, int bufSize){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[bufSize];
            // Only the bytes from this single read, at most bufSize, go into the digest. The
            // finally block closes the stream in every case.
            int len  = in.read(buffer);
            if(len > 0){
                digest.update(buffer, 0, len);
                return bytesToHexString(digest.digest());
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String calculateSHA1(InputStream in){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[1024 * 1024];
            int len = 0;
            // Loops until read returns -1, feeding each chunk of up to 1 MiB into the digest. The
            // finally block closes the stream either way.
            while(len != -1){
                len  = in.read(buffer);
                if(len > 0){
                    digest.update(buffer, 0, len);
                }
            }
            return bytesToHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String calculateSHA1(byte[] data){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(data);
            return bytesToHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if(drawable != null){
            // The drawable needs a positive intrinsic width and height, since createBitmap rejects
            // sizes of zero or less.
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();

            // Drawables that are not fully opaque get ARGB_8888 to keep alpha; opaque ones use the
            // smaller RGB_565.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);

            return bitmap;
        }
        else
            return null;
    }

    /**
     * According to the resolution of the phone screen from dp units into pixels unit
     */
    public static int dip2px(Context context, float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28 pixels.
        return (int)(dp * scale + 0.5f);
    }

}
