/*
 * Stores a lock pattern as a SHA-256 hash in gesture.key, and a token AES-encrypted under a key
 * derived from the same pattern in token.key, both in the app's files directory. The files,
 * observers and the two "is set" flags are static, so the first instance fixes the paths and later
 * instances share them. Saving, clearing and checking go through writeFile and readFile, while
 * file observers refresh the flags whenever either file is written, moved in, created or deleted.
 * Each cell maps to the digit row*3+column+1 before hashing or key derivation, so saveToken and
 * decryptToken need the same pattern.
 */
package unnamed;

import android.content.Context;
import android.os.FileObserver;

import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LockPatternStorage {


    private static final String TAG = "LockPatternUtils";

    private static final String GESTURE_KEY_FILE = "gesture.key";

    private static final String TOKEN_KEY_FILE = "token.key";

    public static final int MIN_PATTERN_SIZE = 4;

    public static final int MAX_RETRY_COUNT = 5;

    /**
     * 30 seconds
     */
    public static final long FAILED_ATTEMPT_TIMEOUT_MS = 30000L;

    public static final int PATTERN_SIZE = 4;

    /**
     * Shared by all instances; it is null only before the first constructor call, which uses that
     * null as the signal to set everything up.
     */
    private static File gestureFile;

    private static File tokenFile;

    /**
     * Kept in a static field so the observer stays reachable; a FileObserver that is garbage
     * collected stops delivering events.
     */
    private static FileObserver gestureObserver;

    private static FileObserver tokenObserver;

    // 是否设置过手势密码
    private static final AtomicBoolean gestureKeySet = new AtomicBoolean(false);

    // 是否已保存token
    private static final AtomicBoolean tokenKeySet = new AtomicBoolean(false);

    // 监听手势密码和token文件是否有更改，不区分设置与修改
    static class PatternFileObserver extends FileObserver {

        public PatternFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String path) {
            Logger.debug(TAG, "file path" + path);
            // The path given is relative to the watched directory, so it is matched against the
            // bare file name. Events arrive on the observer's own thread, which is why the flags
            // are atomic.
            if (GESTURE_KEY_FILE.equals(path)) {
                Logger.debug(TAG, "lock pattern file changed");
                // File.length() is 0 for a missing or emptied file, so both a DELETE and a cleared
                // pattern set the flag to false.
                gestureKeySet.set(gestureFile.length() > 0);
            }

            if (TOKEN_KEY_FILE.equals(path)) {
                Logger.debug(TAG, "lock token file changed");
                tokenKeySet.set(tokenFile.length() > 0);
            }
        }
    }

    public LockPatternStorage(Context context) {
        final String s = context.getFilesDir().getAbsolutePath();
        // Only the first instance creates the file objects and observers; a later instance built
        // with another Context keeps the first directory.
        if (gestureFile == null) {
            gestureFile = new File(s, GESTURE_KEY_FILE);
            // Seeds the flag from disk before watching begins, since events only report later
            // changes.
            gestureKeySet.set(gestureFile.length() > 0);
            // Watches the whole files directory; onEvent filters by file name.
            gestureObserver = new PatternFileObserver(s, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE);
            gestureObserver.startWatching();
        }

        if (tokenFile == null) {
            tokenFile = new File(s, TOKEN_KEY_FILE);
            tokenKeySet.set(tokenFile.length() > 0);
            tokenObserver = new PatternFileObserver(s, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE);
            tokenObserver.startWatching();
        }
    }

    /**
     * Reverses patternToString: each byte b becomes cell (b / 3, b % 3), so 5 gives row 1, column
     * 2. Bytes are expected in 0–8, the range patternToString produces.
     */
    public static List<LockPatternView.Cell> stringToPattern(String s) {
        List<LockPatternView.Cell> result = new ArrayList<LockPatternView.Cell>();

        final byte[] nums = s.getBytes();
        for (int i = 0; i < nums.length; i++) {
            final byte b = nums[i];
            result.add(LockPatternView.Cell.of(b / 3, b % 3));
        }
        return result;
    }


    /**
     * Null and an empty list both give an empty string. Each cell becomes one byte row*3+column,
     * so cell (1,2) becomes 5.
     */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();
        byte[] summary = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            summary[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return new String(summary);
    }


    /**
     * A null pattern yields null, which savePattern hands to writeFile to empty the file.
     */
    private static byte[] hashPattern(List<LockPatternView.Cell> pattern) throws NoSuchAlgorithmException {
        if (pattern == null) {
            return null;
        }
        return sha256(patternToHashInput(pattern));
    }

    /**
     * Hashes ByteCodec.encode of the input's bytes. The 32-byte digest also serves as the AES-256
     * key in encryptAes and decryptToken.
     */
    private static byte[] sha256(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        return md.digest(ByteCodec.encode(input.getBytes()));
    }

    /**
     * Appends one digit from 1 to 9 per cell, so cells (0,0), (1,1), (2,2) give "159". This string
     * feeds both the stored hash and the AES key. A null pattern throws NullPointerException.
     */
    private static String patternToHashInput(List<LockPatternView.Cell> pattern) {
        String s = "";
        for (LockPatternView.Cell p : pattern) {
            s += cellToCode(p);
        }
        return s;
    }

    private static int cellToCode(LockPatternView.Cell cell) {
        // Adds 1 so that codes run from 1 to 9 rather than 0 to 8.
        return cell.getRow() * 3 + cell.getColumn() + 1;
    }


    /**
     * Reads the flag the observers maintain rather than the file, so it reflects the last observed
     * change.
     */
    public boolean isPatternSet() {
        return gestureKeySet.get();
    }

    /**
     * Clears by saving null, which empties gesture.key; the observer then sets the pattern flag to
     * false.
     */
    public void clearPattern() {
        try {
            savePattern(null);
        } catch (NoSuchAlgorithmException nsae) {
            Logger.logException(nsae);
        }
    }

    public void savePattern(final List<LockPatternView.Cell> pattern) throws NoSuchAlgorithmException {
        final byte[] bytes = hashPattern(pattern);
        writeFile(bytes, gestureFile);
    }

    /**
     * The key comes from the pattern's digit string, so decryptToken must receive the same pattern
     * to rebuild it.
     */
    public void saveToken(String token, List<LockPatternView.Cell> pattern) throws Exception {
        byte[] bytes = encryptAes(token, patternToHashInput(pattern));
        writeFile(bytes, tokenFile);
    }

    private void writeFile(byte[] bytes, File file) {
        try {
            // Mode "rwd" writes each content update to storage synchronously.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            if (bytes == null) {
                raf.setLength(0);
            } else {
                raf.write(bytes, 0, bytes.length);
                // Truncating to the new length keeps no bytes left over from a longer previous
                // file.
                raf.setLength(bytes.length);
            }
            raf.close();
        } catch (FileNotFoundException fnfe) {
            Logger.error(TAG, "Unable to save lock pattern to " + file.getName());
        } catch (IOException ioe) {
            Logger.error(TAG, "Unable to save lock pattern to " + file.getName());
        }
    }

    /**
     * An empty gesture.key counts as no pattern set and returns true for any input. Otherwise the
     * stored bytes must equal the SHA-256 of the pattern's digit string. A missing file makes
     * readFile throw.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) throws IOException, NoSuchAlgorithmException {

        byte[] bytes = readFile(gestureFile);
        if (bytes.length <= 0) {
            return true;
        }

        byte[] hashed = hashPattern(pattern);
        return Arrays.equals(bytes, hashed);
    }

    /**
     * Sizes the buffer from the file length and reads once; a zero-length file returns an empty
     * array. Opening a missing file throws FileNotFoundException.
     */
    private byte[] readFile(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) raf.length()];

        int readCount = raf.read(bytes, 0, bytes.length);
        raf.close();

        if (readCount > 0) {
            return bytes;
        }
        return new byte[0];
    }

    /**
     * The key is the SHA-256 of pwd, as in decryptToken, and the token's bytes pass through
     * ByteCodec.encode before encryption.
     */
    public byte[] encryptAes(String token, String pwd) throws Exception {
        byte[] key = sha256(pwd);
        SecretKeySpec sKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec);
        byte[] encrypted = cipher.doFinal(ByteCodec.encode(token.getBytes()));
        return encrypted;
    }

    /**
     * Reverses saveToken by rebuilding the key from the pattern's digit string and decrypting
     * token.key. The result is the ByteCodec-encoded bytes, not the raw token bytes, because
     * encoding happened before encryption.
     */
    public byte[] decryptToken(List<LockPatternView.Cell> pattern) throws Exception {

        byte[] token = readFile(tokenFile);
        String p = patternToHashInput(pattern);
        byte[] key = sha256(p);

        SecretKeySpec sKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec);
        byte[] plainBytes = cipher.doFinal(token);
        return plainBytes;
    }
}
