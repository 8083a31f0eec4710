/*
 * Static helpers that open readers, read or write whole files as byte arrays, and check whether a
 * file exists. Failures are caught rather than thrown: openReader returns null, writeBytes returns
 * false and readBytes returns null, and most failures are logged through ErrorLogger. Writing
 * creates missing directories, and openReader creates a missing file, so a new path reads as empty
 * rather than failing.
 */
package com.ZenveVan.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;

public class FileUtils {
    public static BufferedReader openReader(File file) {
        BufferedReader reader = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileReader decodes the file with the platform default charset.
            reader = new BufferedReader(new FileReader(file));
        } catch (Exception e) {
            ErrorLogger.getInstance().logError(e);
        }
        return reader;
    }

    /**
     * Null is accepted, so finally blocks can pass a stream that never opened.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                ErrorLogger.getInstance().logError(e);
            }
        }
    }

    /**
     * Missing directories are created. The method returns false on any failure.
     */
    public static boolean writeBytes(String dirPath, String fileName, byte[] data) {
        boolean success;
        FileOutputStream fos = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath, fileName);
            fos = new FileOutputStream(file);
            fos.write(data);
            success = true;
        } catch (Exception e) {
            ErrorLogger.getInstance().logError(e);
            success = false;
        } finally {
            closeQuietly(fos);
        }
        return success;
    }

    /**
     * Reads in 1 KB chunks until read returns -1; for example, a 2500-byte file takes reads of
     * 1024, 1024 and 452 bytes. A missing file makes the open throw, and the method returns null
     * without logging anything.
     */
    public static byte[] readBytes(String dirPath, String fileName) {
        byte[] result;
        FileInputStream fis = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath, fileName);
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }

            result = baos.toByteArray();
            closeQuietly(baos);
        } catch (Exception e) {
            result = null;
        } finally {
            closeQuietly(fis);
        }
        return result;
    }

    public static BufferedReader openReaderAt(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        return FileUtils.openReader(file);
    }

    /**
     * Returns null rather than false when the check throws, so callers must handle a null Boolean.
     */
    public static Boolean fileExists(String dirPath, String fileName) {
        Boolean exists = null;
        try {
            exists = new File(dirPath, fileName).exists();
        } catch (Exception ex) {
        }
        return exists;
    }
}
