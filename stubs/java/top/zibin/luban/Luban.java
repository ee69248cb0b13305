// Stand-in for Luban top.zibin.luban.Luban (not served by any registry here): image compression.
// A source of at most ignoreBy KB, or one that is not a decodable image, comes back as it is (a
// content uri is copied to a file, since it has none). A larger image is decoded downsampled (by
// a power of two, until its long side is at most 1664 px) and written as JPEG (PNG when
// setFocusAlpha(true) and the image has transparency) at quality 60. Runs on the calling thread.
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Only the synchronous get calls exist here, with no launch or compress listener for the
 * asynchronous path that Luban offers. Luban also turns a decoded JPEG by its EXIF orientation,
 * but this stub does not, so such a photo is written in its stored orientation.
 */
public class Luban {
    private static final int MAX_LONG_SIDE = 1664;
    private static final int QUALITY = 60;
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private boolean focusAlpha;
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(String path) {
            sources.add(new File(path));
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        /** Sources of at most this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        /** Keep transparency (write PNG) for images that have it. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Compresses every loaded source into the target directory, in load order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (Object source : sources) {
                results.add(compress(source, null));
            }
            return results;
        }

        /** Compresses the first loaded source into the file at path. */
        public File get(String path) throws IOException {
            if (sources.isEmpty()) {
                throw new IOException("No source loaded");
            }
            return compress(sources.get(0), new File(path));
        }

        private File compress(Object source, File target) throws IOException {
            long length = lengthOf(source);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            boolean image = bounds.outWidth > 0 && bounds.outHeight > 0;
            if (!image || length <= ignoreByKb * 1024L) {
                if (source instanceof File) {
                    return (File) source;
                }
                Uri uri = (Uri) source;
                if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
                    return new File(uri.getPath());
                }
                String extension = image && bounds.outMimeType != null && bounds.outMimeType.startsWith("image/")
                        ? bounds.outMimeType.substring("image/".length()) : "bin";
                return copy(source, target != null ? target : newTarget(extension));
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            while (longSide / options.inSampleSize > MAX_LONG_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            // This stub writes PNG only when focusAlpha is set and the bitmap has alpha, whereas
            // Luban writes PNG whenever focusAlpha is set.
            boolean png = focusAlpha && bitmap.hasAlpha();
            File out = target != null ? target : newTarget(png ? "png" : "jpg");
            File parent = out.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("Cannot encode " + source);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private long lengthOf(Object source) throws IOException {
            if (source instanceof File) {
                File file = (File) source;
                if (!file.isFile()) throw new IOException("No such file " + file);
                return file.length();
            }
            long total = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = open(source)) {
                int n;
                while ((n = in.read(buffer)) > 0) total += n;
            }
            return total;
        }

        private InputStream open(Object source) throws IOException {
            if (source instanceof File) {
                return new java.io.FileInputStream((File) source);
            }
            Uri uri = (Uri) source;
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
                return new java.io.FileInputStream(uri.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot open " + source);
            return in;
        }

        private File copy(Object source, File out) throws IOException {
            File parent = out.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = open(source); OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            }
            return out;
        }

        private File newTarget(String extension) throws IOException {
            File dir;
            if (targetDir != null) {
                dir = new File(targetDir);
            } else {
                File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(cache, DEFAULT_DISK_CACHE_DIR);
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return new File(dir, System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet() + "." + extension);
        }
    }
}
