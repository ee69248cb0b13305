/*
 * Collects formatted log lines from log() through an RxJava emitter, groups them into batches, and
 * writes each batch on an IO-scheduler thread to a file in the app's external files directory.
 * Before each write, the batch path checks the storage permission on older Android versions. It
 * moves files into per-date directories once any of them predates today, and deletes and renumbers
 * backups when the file grows past the size limit. Each line is encrypted with a key derived from
 * the file name and stored as hex. getInstance must have supplied a Context before the first batch
 * arrives, because the writer reads the context kept in the holder class.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilConstant;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

/**
 * Logger implementation that batches log messages and writes them to local files.
 * Provides file rotation by size and date, backup management, and encryption.
 * Implements the LogSink interface for integration with the logging system.
 * Uses RxJava for asynchronous message processing and file operations.
 */
class FileLogger implements LogSink {
    private FileLogger() {
    }

    /**
     * The holder class builds the singleton on its first use, which is the first getInstance call,
     * and keeps the context as static state that the writer thread reads.
     */
    private static class InstanceHolder {
        private static Context appContext;
        private static final FileLogger instance = new FileLogger();
    }

    /**
     * Every call overwrites the stored context, so later batches use the context from the most
     * recent caller. The same instance is returned each time.
     */
    public static FileLogger getInstance(Context context) {
        InstanceHolder.appContext = context;

        return InstanceHolder.instance;
    }

    private static final boolean enabled = true;
    /**
     * deleteOldDirectories skips retentionDays - 1 = 6 directories in name order and deletes the
     * rest.
     */
    private static final int retentionDays = 7;
    private static final String emptyText = "";
    /**
     * pruneBySize keeps the first maxFileCount - 1 = 19 matching files in name order and deletes
     * the remainder.
     */
    private static final int maxFileCount = 20;
    /**
     * This is 5,000,000 bytes; only a file longer than this triggers pruning.
     */
    private static final int maxFileSize = 5 * 1000 * 1000;
    // placeholder key material
    private static final byte[] key = new byte[]{};
    private static final byte[] seed = new byte[]{};
    private static final byte[] iv = new byte[]{};

    /**
     * This holds the tag from the last log() call. The writer thread reuses it for its own Log.e
     * message.
     */
    protected static String tag;

    /**
     * This is declared before subscription, so its null initializer runs first. Subscribing then
     * assigns the real emitter; in the reverse order, the null would overwrite it.
     */
    private ObservableEmitter<String> emitter = null;

    /**
     * Observable.create runs its lambda when subscribe is called here, during construction.
     * observeOn only moves the downstream work. buffer emits a list after 10 seconds or 100 lines,
     * whichever comes first. For example, 250 quick lines arrive as batches of 100, 100, then 50
     * when the timer fires.
     */
    private final Disposable subscription = Observable.create((ObservableOnSubscribe<String>)
                    emitter -> this.emitter = emitter)
            .buffer(10000, TimeUnit.MILLISECONDS, 100)
            .observeOn(Schedulers.io())
            .subscribe(new LogFileWriter());

    /**
     * Logs messages by ensuring they are written to the log storage.
     * This method formats the message, tag, and level into a single string
     * and ensures the log sink is active before processing.
     *
     * @param level the level or severity of the log message
     * @param tag   an identifier to categorize the log message
     * @param msg   the message to be logged
     * @param t     a Throwable associated with the message, or null if no exception is associated
     */
    @Override
    public void log(String level, String tag, String msg, Throwable t) {
        // If the consumer ever threw, RxJava would dispose the subscription. From then on, every
        // call would return here.
        if (subscription.isDisposed() || !enabled) {
            return;
        }

        FileLogger.tag = tag;

        // A new SimpleDateFormat is built on each call because that class is not thread-safe and
        // log() may run on many caller threads.
        DateFormat df = new SimpleDateFormat(StringDecoder.decode("", 46));
        String time = df.format(new Date());
        String log = String.format(StringDecoder.decode("", 1), time, tag, level, msg);
        // Only Throwable.toString is appended, which is the class name and message, with no stack
        // trace.
        if (t != null) {
            log = String.format(StringDecoder.decode("", 59), log, t.toString());
        }

        // The line is written to the file later, up to 10 seconds after this call, on the IO
        // thread.
        emitter.onNext(log);
    }

    private static class LogFileWriter implements Consumer<List<String>> {
        @Override
        public void accept(List<String> logList) throws Exception {
            // Swallowing the exception here keeps it from reaching RxJava, which would otherwise
            // end the subscription.
            try {
                onBatch(logList);
            } catch (Exception e) {
                // the failed batch is dropped; the writer stays subscribed for the next ones
            }
        }

        public void onBatch(List<String> logList) throws Exception {
            if (!enabled) {
                return;
            }

            PermissionUtil.PermissionState permissionState = PermissionUtil.check(InstanceHolder.appContext, StringDecoder.decode("", 89));

            // This branch applies only below Android Q, when permission is required and not
            // granted. The result is broadcast and the whole batch is discarded.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && PermissionUtil.checkPermissionRequired()
                    && permissionState != PermissionUtil.PermissionState.GRANT) {
                try {
                    PermissionHelper.broadcastPermissionResult(InstanceHolder.appContext, AndroidUtilConstant.PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE, permissionState);
                } catch (Exception e) {
                    Log.e(tag, StringDecoder.decode("", 27));
                }

                return;
            }

            // Rotation and pruning happen inside createLogFile before anything is appended, so a
            // new batch always lands after any move or cleanup.
            File logFile = createLogFile();

            // Empty lines are dropped during encryption, so fewer lines than were logged may be
            // written.
            logList = encryptLines(logFile, logList);

            StorageUtil.External.writeFile(logFile, logList, true);
        }

        private File createLogFile() {
            File logDirectory = InstanceHolder.appContext.getExternalFilesDir(null);
            File logFile = new File(logDirectory, StringDecoder.decode("", 7));
            // An existing file is checked for date rotation first and then for size. A missing
            // file is only created.
            if (logFile.exists()) {
                rotateDaily(logFile);
                pruneBySize(logFile);
            } else {
                StorageUtil.External.createFileIfNotExist(logFile, true);
            }

            return logFile;
        }

        private void pruneBySize(File logFile) {
            File logDirectory = logFile.getParentFile();
            if (!logFile.exists() || logFile.length() <= maxFileSize)
                return;

            // The prefix match picks up the active file and every file whose name begins with its
            // name. After sorting by name, the first 19 are skipped and the rest are deleted.
            Observable.fromArray(logDirectory.listFiles(file -> file.isFile() && file.getName().startsWith(logFile.getName())))
                    .sorted((f1, f2) -> f1.getName().compareTo(f2.getName()))
                    .skip(maxFileCount - 1)
                    .subscribe(new Observer<File>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(File file) {
                            file.delete();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Deletion is synchronous, so renaming runs only after every excess
                            // file has been removed.
                            renameBackups(logFile);
                        }
                    });
        }

        private void renameBackups(File logFile) {
            File logDirectory = logFile.getParentFile();

            // running suffix for the numbered backup files
            int[] index = {0};
            String baseName = logFile.getAbsolutePath();
            Observable.fromArray(logDirectory.listFiles(file -> file.isFile() && file.getName().startsWith(logFile.getName())))
                    .sorted((f1, f2) -> f1.getName().compareTo(f2.getName()))
                    .subscribe(backupLogFile -> {
                        StringBuilder sb = new StringBuilder();
                        // Appending emptyText adds nothing, so the files in sorted order become
                        // the absolute path followed by 1, 2, 3 and so on.
                        sb.append(baseName).append(emptyText).append(++index[0]);
                        String newName = sb.toString();

                        backupLogFile.renameTo(new File(newName));
                    });
        }

        private void rotateDaily(File logFile) {
            File logDirectory = logFile.getParentFile();
            // Clearing the time fields gives midnight today in the local time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            long todayStartTime = calendar.getTimeInMillis();

            // A rotation starts if any matching file was last modified before today's midnight.
            File[] files = logDirectory.listFiles(file -> {
                return file.isFile()
                        && file.getName().startsWith(logFile.getName())
                        && file.lastModified() < todayStartTime;
            });

            if (files != null && files.length > 0) {
                // Old date directories are removed before this rotation creates a new one.
                deleteOldDirectories(logFile);

                // The calendar is still at today's midnight, so subtracting one day yields
                // yesterday's midnight.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                long yesterdayEndTime = calendar.getTimeInMillis();

                Observable.fromArray(logDirectory.listFiles(file -> file.isFile() && file.getName().startsWith(logFile.getName())))
                        .sorted((f1, f2) -> f1.getName().compareTo(f2.getName()))
                        .groupBy(file -> {
                            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", 21));
                            if (file.lastModified() > todayStartTime) {
                                return sdf.format(new Date(yesterdayEndTime));
                            } else {
                                return sdf.format(new Date(file.lastModified()));
                            }
                        })
                        .subscribe(group -> {
                            String name = group.getKey();
                            File dir = new File(logDirectory.getAbsolutePath()
                                    + File.separator
                                    + name);
                            // Any existing entry with the directory's name is deleted, then
                            // recreated through StorageUtil with the flag false. The log file
                            // itself is created with true.
                            if (dir.exists()) {
                                dir.delete();
                            }

                            StorageUtil.External.createFileIfNotExist(dir, false);

                            // Each file keeps its name inside the date directory, and this
                            // includes the active file. Once that file is moved, pruneBySize
                            // returns early because the file no longer exists.
                            group.subscribe(file -> {
                                try {
                                    file.renameTo(new File(dir.getAbsolutePath() + File.separator + file.getName()));
                                } catch (FileMoveException e) {
                                }
                            });
                        });
            }
        }

        /**
         * Only directories are listed, and the names are compared as strings.
         */
        private void deleteOldDirectories(File logFile) {
            File logDirectory = logFile.getParentFile();
            File[] logDirs = logDirectory.listFiles(File::isDirectory);

            Observable.fromArray(logDirs)
                    .sorted((f1, f2) -> f1.getName().compareTo(f2.getName()))
                    .skip(retentionDays - 1)
                    .subscribe(dir -> StorageUtil.External.deleteFileRecursively(dir));
        }


        /**
         * A null batch is returned as null and passed on to writeFile unchanged.
         */
        private List<String> encryptLines(File logFile, List<String> logList) {
            if (logList == null) {
                return null;
            }

            List<String> encryptedLogList = new ArrayList<>();
            // The key depends only on the active file's name, which never changes here, so each
            // batch gets the same key.
            byte[] key = deriveKey(logFile.getName());
            for (String line : logList) {
                if (StringFormatUtil.isEmptyString(line)) {
                    continue;
                }

                // Each line is encrypted and hex-encoded on its own, so the file holds one hex
                // string per logged line.
                byte[] encryptedTag = CryptoUtil.AES.encrypt(key, iv, StringCodecUtil.encodeUTF8(line));

                String encodeHexString = HexUtil.encodeToString(encryptedTag);

                encryptedLogList.add(encodeHexString);
            }

            return encryptedLogList;
        }

        /**
         * The 32-byte key is built from two halves. Its first 16 bytes come from encrypting the
         * file name under key, and its last 16 from encrypting it under seed, both with iv.
         */
        private byte[] deriveKey(String fileName) {
            try {
                byte[] derivedKey = new byte[32];

                byte[] encryptedPart1 = CryptoUtil.AES.encrypt(key, iv, StringCodecUtil.encodeUTF8(fileName));
                // If either ciphertext were shorter than 16 bytes, arraycopy would throw. The
                // catch below would then rethrow it.
                System.arraycopy(encryptedPart1, 0, derivedKey, 0, 16);

                byte[] encryptedPart2 = CryptoUtil.AES.encrypt(seed, iv, StringCodecUtil.encodeUTF8(fileName));
                System.arraycopy(encryptedPart2, 0, derivedKey, 16, 16);

                return derivedKey;
            } catch (Exception e) {
                // The exception travels up through encryptLines and onBatch to accept, which drops
                // that batch.
                throw new RuntimeException(StringDecoder.decode("", 92) + e.getMessage());
            }
        }
    }
}
