/*
 * Builds and checks the byte frames exchanged with the watch, and converts values to bytes. Both
 * sendData variants build a frame through repeated add calls in this order: header bytes, the
 * caller's parts, a 4-byte big-endian content length from intToByteBig, the content, then a
 * one-byte checksum. isSum verifies that trailing checksum on a received frame, and getData strips
 * a 12-byte header and the checksum to leave the content. getHexStrings formats bytes for logging,
 * and convertPakageName collapses system messaging and telephony packages into two names.
 */
package com.wb.first.watchbletool;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtil {
    static final String TAG = "ByteUtil";

    /**
     * 字节数组拼接
     *
     * @param t           原数组
     * @param b           需要添加的数组
     * @param start       需要添加的起始位置
     * @param length      需要添加的长度
     */
    public static byte[] add(byte[] t, byte[] b, int start, int length) {
        // Copies t into a new array grown by length, then writes b[start, start+length) into the
        // new tail. The caller's array is left as it was, and each call copies the whole frame
        // built so far.
        t = Arrays.copyOf(t, t.length + length);
        System.arraycopy(b, start, t, t.length - length, length);
        return t;
    }

    /*
     * 说明
     * data: eg: [我是数据]
     * index: eg:[D1,D2,D3,D4]
     * return: eg:[F0,F1,0900,D1,D2,D3,D4,com.qq,我是数据,8C]
     * */
    public static byte[] sendData(byte[] data, byte[] pkg, byte[] index) {
        // Stays empty and is returned as zero bytes when pkg is null. Once pkg is given, index
        // must also be non-null.
        byte[] result = new byte[0];
        byte[] flgBytes = new byte[]{(byte) 0xF0, (byte) 0xF1};//0xf0,0xf1 标志
        byte[] typeBytes = new byte[]{(byte) 0x09, (byte) 0x00};//0x0900分类
        if (pkg != null) {
            result = add(result, flgBytes, 0, flgBytes.length);
            result = add(result, typeBytes, 0, typeBytes.length);
            result = add(result, index, 0, index.length);
            result = add(result, pkg, 0, pkg.length);//申请类目+内容
            if (data != null) {
                // The length field counts only data bytes, big-endian, so 3 bytes of data writes
                // 00 00 00 03.
                result = add(result, intToByteBig(data.length), 0, 4);//内容长度
                result = add(result, data, 0, data.length);//数据内容
            } else {
                result = add(result, intToByteBig(0), 0, 4);//内容长度
            }
            // The checksum is the low 8 bits of the sum of all preceding bytes taken as signed
            // values, which equals the unsigned byte sum mod 256.
            int sum = 0;
            for (int i = 0; i < result.length; i++) {
                sum = sum + result[i];
            }
            result = add(result, new byte[]{(byte) (sum & 0xFF)}, 0, 1);
        }
        return result;
    }

    /**
     * 发送的数据
     *
     * @param data 数据内容
     * @return eg:[AB,00,part1,part2,part3,内容长度,数据内容,校验和]
     */
    public static byte[] sendData(byte[] data, byte[] part1, byte[] part2, byte[] part3) {
        byte[] result = new byte[0];
        byte[] flgBytes = new byte[]{(byte) 0xAB};
        byte[] mainVerBytes = new byte[]{(byte) 0x00};//版本号
        // Returns an empty array when part1 is null; once part1 is given, part2 and part3 must be
        // non-null.
        if (part1 != null) {
            result = add(result, flgBytes, 0, flgBytes.length);//标志
            result = add(result, mainVerBytes, 0, mainVerBytes.length);//版本号
            result = add(result, part1, 0, part1.length);
            result = add(result, part2, 0, part2.length);
            result = add(result, part3, 0, part3.length);
            if (data != null) {
                result = add(result, intToByteBig(data.length), 0, 4);//内容长度
                result = add(result, data, 0, data.length);//数据内容
            } else {
                result = add(result, intToByteBig(0), 0, 4);//内容长度
            }
            // Same checksum as the other sendData: a frame of just [0xAB, 0x00] sums to -85, and
            // -85 & 0xFF gives 0xAB.
            int sum = 0;
            for (int i = 0; i < result.length; i++) {
                sum = sum + result[i];
            }
            result = add(result, new byte[]{(byte) (sum & 0xFF)}, 0, 1);
        }
        return result;
    }

    /**
     * 获取数据内容（去掉前12字节和末尾校验位）
     *
     * @param bs 蓝牙返回的值
     * @return 数据内容
     */
    public static byte[] getData(byte[] bs) {
        // Input must be at least 13 bytes long. A 20-byte frame yields bytes 12 to 18, seven in
        // all.
        byte[] result = new byte[bs.length - 13];
        System.arraycopy(bs, 12, result, 0, bs.length - 13);
        return result;
    }

    /**
     * @param data 需要判断是否通过的数组
     */
    public static boolean isSum(byte[] data) {
        // Data must be non-empty. The checksum is recomputed over every byte but the last, the
        // same way sendData appends it, and compared with the last byte.
        byte[] a = new byte[data.length - 1];
        System.arraycopy(data, 0, a, 0, data.length - 1);
        Log.d(TAG, "校验数据：" + Arrays.toString(getHexStrings(a)));
        int sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum = sum + a[i];
        }
        return (byte) (sum & 0xFF) == data[data.length - 1];
    }

    /**
     * byte数组转为十六进制字符串数组
     */
    public static String[] getHexStrings(byte[] data) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < data.length; ++i) {
            // Masking with 0xff makes negative bytes print as two digits, so -1 becomes "ff";
            // single digits get a leading zero, so 10 becomes "0x0a".
            String tmp = Integer.toHexString(data[i] & 0xff);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            tmp = "0x" + tmp;
            datas.add(tmp);
        }
        return datas.toArray(new String[0]);
    }

    /**
     * int转为4个长度的byte
     *
     * @param val int值
     * @return: byte[]类型
     */
    public static byte[] intToByte4B(int val) {
        // Same big-endian layout as intToByteBig: 300 gives 00 00 01 2C.
        byte[] b = new byte[4];
        b[0] = (byte) (val >> 24 & 0xff);
        b[1] = (byte) (val >> 16 & 0xff);
        b[2] = (byte) (val >> 8 & 0xff);
        b[3] = (byte) (val & 0xff);
        return b;
    }

    /**
     * int转成大端byte
     */
    public static byte[] intToByteBig(int i) {
        byte[] abyte0 = new byte[4];
        abyte0[3] = (byte) (0xff & i);
        abyte0[2] = (byte) ((0xff00 & i) >> 8);
        abyte0[1] = (byte) ((0xff0000 & i) >> 16);
        abyte0[0] = (byte) ((0xff000000 & i) >> 24);
        return abyte0;
    }

    /**
     * short转成大端byte
     */
    public static byte[] shortToByteBig(short i) {
        byte[] abyte0 = new byte[2];
        // The short is widened to int before masking, so 0x1234 gives 12 34.
        abyte0[1] = (byte) (0xff & i);
        abyte0[0] = (byte) ((0xff00 & i) >> 8);
        return abyte0;
    }

    public static String convertPakageName(String source) {
        // source must be non-null, since equals is called on it. Packages not listed here pass
        // through unchanged.
        if (source.equals("com.android.mms.service") || source.equals("com.android.mms")) {
            return "com.mms";
        } else if (source.equals("com.android.phone") || source.equals("com.android.incallui")
                || source.equals("com.android.contacts")|| source.equals("com.android.server.telecom")) {
            return "com.dialer";
        } else {
            return source;
        }
    }
}
