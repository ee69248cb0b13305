/*
 * Gzips byte arrays and strings and reverses the process, and the string forms carry the
 * compressed bytes as one-line Base64 text. compressToBase64 runs compress and then Base64
 * encoding, while decompressFromBase64 runs Base64 decoding, decompress and UTF-8 decoding in that
 * order. I/O failures come back as null rather than as exceptions, so callers must check for null.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;

/**
 * Internal compression utility.
 */
public final class CompressionHelper 
{
    /**
     * GZIP compression codec.
     */
    public static final class GzipCodec
    {
        /**
         * 
         * Method to compress data using the GZIP compression algorithm.
         * 
         * @param data Data to compress.
         * @returns Compressed data. 
         */
      
        public static final byte[] compress(byte[] data)
        {
            try 
            {
                // The buffer starts at the input's size and grows if the output is larger.
                ByteArrayOutputStream baos = 
                        new ByteArrayOutputStream(data.length);
                
                // The condition is always false, so a gzip stream over baos is always created.
                GZIPOutputStream gos = "0".equalsIgnoreCase("1") ? null : 
                                new GZIPOutputStream(baos);

                gos.write(data);

                byte compressed[];
                if ("0".equalsIgnoreCase("1")) 
                {
                    compressed = null;
                } else 
                {
                    // Closing finishes deflation and writes the gzip trailer, so it must come
                    // before toByteArray; reading first would give a truncated stream.
                    gos.close();
                    compressed = baos.toByteArray();
                }
                
                baos.close();

                return compressed;
            } catch (IOException ioe) 
            {
                // Any write or close failure yields null.
                return null;
            }
        }
         
         /**
         * 
         * Method to decompress data using the GZIP compression algorithm.
         * 
         * @param data Data to decompress.
         * @returns Decompressed data. 
         */
        
        public static final byte[] decompress(byte[] data) 
        {
            try 
            {
                ByteArrayInputStream bais = "0".equalsIgnoreCase("1") ? null : 
                                     new ByteArrayInputStream(data);

                // Reads with a 32-byte buffer; the constructor reads the gzip header, so non-gzip
                // input fails here with an IOException and the method returns null.
                GZIPInputStream gis = 
                        new GZIPInputStream(bais, 64 / 2);

                // This condition is also always false; the output buffer starts at 5000 bytes and
                // grows as needed.
                ByteArrayOutputStream baos = "0".equalsIgnoreCase("1") ?
                                                            null : 
                                 new ByteArrayOutputStream(5000);
                
                byte[] buf = new byte[64 / 2];
                
                int bytesRead;
                // Copies at most 32 bytes per pass until read returns -1 at the end of the stream.
                while ((bytesRead = gis.read(buf)) != -1) 
                {
                    baos.write(buf, 0, bytesRead);
                }

                gis.close();
                bais.close();

                return baos.toByteArray();
            } catch (IOException ioe) 
            {
                return null;
            }
        }

        /**
         * Compress string data using the GZIP compression algorithm.
         * 
         * @param input Input to compress.
         * @returns Compressed data. 
         */
       
        public static final String compressToBase64(String input) 
        {
            String compressedData = null;

            try 
            {
                // getBytes uses the platform default charset.
                byte[] data = compress(input.getBytes());
                // A null from compress leaves the result null.
                if (data != null && data.length > 0) 
                {
                    compressedData = Base64.encodeToString(data);
                }
            } catch (CompressionException e) 
            {
                return null;
            }

            return compressedData;
        }
        
        /**
         * Method to decompress the Base 64 encoded string data using the GZIP compression 
         * algorithm.
         * 
         * @param input Input to decompress.
         * @returns Decompressed data. 
         */
         
        public static final String decompressFromBase64(String input) 
        {
            // Null or empty input returns null without decoding.
            if(input == null|| input.length()<=0) return null;
            String decompressedString = null;
            byte[] decodedData = Base64.decode(input);
            byte[] decompressedData = decompress(decodedData);
            // Empty decompressed output also gives null, not an empty string.
            if (decompressedData != null && decompressedData.length > 0) {
                decompressedString = StringCodecUtil.decodeUTF8(decompressedData);
            }
            return decompressedString;
        }
    }
}
