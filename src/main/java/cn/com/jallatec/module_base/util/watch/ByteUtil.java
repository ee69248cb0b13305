/*
 * Builds and checks framed byte packets that are exchanged as raw arrays. Each sendData overload
 * appends fixed header bytes, caller-supplied id, type and key fields, a 4-byte big-endian body
 * length and the body through add, then ends with a one-byte additive checksum. isSum checks that
 * trailing byte, and getData strips a 12-byte header plus the checksum. buildData ties these
 * together by framing a JSON string with 2-byte fields, which gives exactly the 12-byte header
 * that getData expects.
 */
package cn.com.jallatec.module_base.util.watch;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtil {
    static final String TAG = "ByteUtil";

    /**
     * Returns a new array holding dest followed by src[offset, offset+length). Inputs are left
     * untouched, so each call copies the whole packet built so far.
     */
    public static byte[] add(byte[] dest, byte[] src, int offset, int length) {
        byte[] bt_result = Arrays.copyOf(dest, dest.length + length);

        System.arraycopy(src, offset, bt_result, bt_result.length - length, length);

        return bt_result;
    }

    /**
     * 组装body数据
     */
    public static byte[] sendData(byte[] body, byte[] moudlID, byte[] moduleKey) {
        // A null moudlID yields an empty array; otherwise moduleKey must be non-null too. With
        // 2-byte key and id, the frame is 2+2+2+2+4 = 12 header bytes, then the body, then the
        // checksum.
        byte[] result = new byte[0];
        byte[] header_Head = new byte[]{(byte) 0xF0, (byte) 0xF1};
        byte[] header_Ver = new byte[]{(byte) 0x09, (byte) 0x00};
        if (moudlID != null) {
            result = add(result, header_Head, 0, 2);
            result = add(result, header_Ver, 0, 2);
            result = add(result, moduleKey, 0, moduleKey.length);
            result = add(result, moudlID, 0, moudlID.length);
            if (body != null) {
                result = add(result, intToByteBig(body.length), 0, 4);
                result = add(result, body, 0, body.length);
            } else {
                result = add(result, intToByteBig(0), 0, 4);
            }
            byte[] a = new byte[1];
            byte sum = 0;
            // The byte accumulator wraps modulo 256, so only the low 8 bits of the total remain:
            // 0x80 + 0x90 = 0x110 leaves 0x10.
            for (int i = 0; i < result.length; i++) {
                sum += result[i];
            }
            a[0] = (byte) (sum & 0xff);
            result = add(result, a, 0, 1);

        }
        return result;
    }

    public static byte[] sendData(byte[] body, byte[] moudlID, byte[] type, byte[] moduleKey) {
        byte[] result = new byte[0];
        // Field order differs from the other overload: one header byte, one version byte, then id,
        // type and key. With 2-byte fields, as buildData passes, this is also a 12-byte header.
        byte[] header_Head = new byte[]{(byte) 0xAB};
        byte[] header_Ver = new byte[]{(byte) 0x00};
        if (moudlID != null) {
            result = add(result, header_Head, 0, 1);
            result = add(result, header_Ver, 0, 1);
            result = add(result, moudlID, 0, moudlID.length);
            result = add(result, type, 0, type.length);
            result = add(result, moduleKey, 0, moduleKey.length);
            if (body != null) {
                result = add(result, intToByteBig(body.length), 0, 4);
                result = add(result, body, 0, body.length);
            } else {
                result = add(result, intToByteBig(0), 0, 4);
            }
            byte[] a = new byte[1];
            byte sum = 0;
            for (int i = 0; i < result.length; i++) {
                sum += result[i];
                Log.d("WatchDebug", "newData[i] = " + result[i]);
            }
            Log.d("WatchDebug", "sum = " + sum);
            a[0] = (byte) (sum & 0xff);
            result = add(result, a, 0, 1);
        }
        return result;
    }

    /**
     * 从响应数据中取出消息体
     */
    public static byte[] getData(byte[] b) {
        // Needs at least 13 bytes, or the array size goes negative. A 15-byte frame yields its 2
        // body bytes at indices 12 and 13.
        byte[] result = new byte[b.length - 13];
        System.arraycopy(b, 12, result, 0, b.length - 13);
        return result;
    }

    /**
     * 校验合法性
     */
    public static boolean isSum(byte[] b) {
        // Sums every byte except the last with the same wrapping byte addition sendData uses, then
        // compares the result to the last byte. An empty array throws.
        byte[] a = new byte[b.length - 1];
        System.arraycopy(b, 0, a, 0, b.length - 1);
        byte sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i];
        }
        return (byte) (sum & 0xff) == b[b.length - 1];
    }

    //byte数组转16进制字符串，传递的是字节数组，返回的是字符串数组
    public static String[] getHexStrings(byte[] buff) {
        List<String> hexs = new ArrayList<>();
        for (int i = 0; i < buff.length; i++) {
            // The & 0xff mask stops sign extension, so -1 becomes "0xff" and 5 is padded to
            // "0x05".
            String result = Integer.toHexString(buff[i] & 0xff);
            if (result.length() == 1) {
                result = '0' + result;
            }
            hexs.add("0x" + result);
        }
        return hexs.toArray(new String[0]);
    }

    /**
     * 通用，高8位不抛弃
     * 以大端格式将int转为长度为4的byte数组，也就是高位在前，低位在后
     */
    public static byte[] intToByte4B(int num) {
        byte[] result = new byte[4];
        result[0] = (byte) ((num >> 24) & 0xff);
        result[1] = (byte) ((num >> 16) & 0xff);
        result[2] = (byte) ((num >> 8) & 0xff);
        result[3] = (byte) (num & 0xff);
        return result;
    }

    /*
     * int到byte数组的转换
     * */
    public static byte[] intToByteBig(int number) {
        int temp = number;
        byte[] b = new byte[4];
        // Fills from the last index with arithmetic shifts, giving the same output as intToByte4B:
        // 300 gives 00 00 01 2C, and -1 gives FF FF FF FF.
        for (int i = b.length - 1; i >= 0; i--) {
            b[i] = (byte) (temp & 0xFF);
            temp = temp >> 8; // 向右移8位

        }
        return b;
    }

    //只适合short型数据
    public static byte[] shortToByteBig(short number) {
        // The short is sign-extended to int, but only its low 16 bits are written: (short) 2 gives
        // 00 02.
        int temp = number;
        byte[] b = new byte[2];
        for (int i = b.length - 1; i >= 0; i--) {
            b[i] = (byte) (temp & 0xFF);
            temp = temp >> 8; // 向右移8位

        }
        return b;

    }

    /**
     * 组装json格式数据体
     */
    public static byte[] buildData(String json) {
        // Encodes with the platform default charset, which is UTF-8 on Android. Passes id 2, type
        // 0 and key 1 as 2-byte fields to the four-argument sendData.
        byte[] b = json.getBytes();
        byte[] data = ByteUtil.sendData(b, shortToByteBig((short) 2), shortToByteBig((short) 0), shortToByteBig((short) 1));
        Log.d(TAG, "buildData 组装json数据体 = " + json + ", body.length: " + b.length);
        return data;
    }
}
