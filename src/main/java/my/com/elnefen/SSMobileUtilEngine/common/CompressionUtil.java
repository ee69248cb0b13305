package my.com.elnefen.SSMobileUtilEngine.common;

import my.com.elnefen.SSMobileUtilEngine.internal.CompressionHelper;

/**
 * <p>
 * The {@code CompressionUtil} class provides utility methods for compressing
 * and decompressing binary data or string content.
 *
 * <h3>Example usage</h3>
 *
 * <pre>{@code
 * byte[] originalBytes = "hello, compression world".getBytes();
 *
 * byte[] compressBytes = CompressionUtil.Gzip.compress(originalBytes);
 *
 * byte[] decompressBytes = CompressionUtil.Gzip.decompress(compressBytes);
 * }</pre>
 *
 */
public final class CompressionUtil
{

    /**
     * Private constructor to prevent instantiation.
     */
    private CompressionUtil()
    {
    }

    /* ============================================================
     * Gzip Codec
     * ============================================================ */

    /**
     * Gzip compression and decompression.
     */
    public static final class Gzip
    {
        /**
         * Compresses raw bytes using Gzip.
         *
         * @param input uncompressed source data.
         * @return Gzip-compressed bytes
         */
        public static final byte[] compress(byte[] input)
        {
        	return CompressionHelper.GzipCodec.compress(input);
        }

        /**
         * Decompresses a Gzip-compressed byte array.
         *
         * @param input Gzip-compressed input data.
         * @return decompressed content
         */
        public static final byte[] decompress(byte[] input)
        {
        	return CompressionHelper.GzipCodec.decompress(input);
        }

        /**
         * Compresses text using Gzip.
         *
         * @param text input text.
         * @return compressed result as text
         */
        public static final String compress(String text)
        {
        	return CompressionHelper.GzipCodec.compressToBase64(text);
        }

        /**
         * Decompresses a compressed text payload back to text.
         *
         * @param text compressed content.
         * @return decoded text
         */
        public static final String decompress(String text)
        {
        	return CompressionHelper.GzipCodec.decompressFromBase64(text);
        }
    }
}
