/*
 * Network helpers: getNetworkType classifies the active connection and isNetworkAvailable reduces
 * it to a yes or no. httpGet fetches a URL body into memory with fixed request headers, and
 * urlEncode percent-encodes every UTF-8 byte. Failures are swallowed and reported as -1, null or
 * an empty string, not thrown.
 */
package com.ZenveVan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils
{
  // 1 = wifi, 2 = mobile, 3 = mobile via "cmnet", -1 = none or unknown
  public static int getNetworkType(Context context)
  {
    // Stays -1 when there is no active network or the service lookup throws.
    int networkType = -1;
    try
    {
      NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      if (networkInfo != null)
      {
        int connectionType = networkInfo.getType();
        if (connectionType == ConnectivityManager.TYPE_MOBILE)
        {
          String extraInfo = networkInfo.getExtraInfo();
          // The extra info is lowercased before comparing, so "CMNET" also gives 3; a null value
          // gives 2.
          boolean isCmnet = extraInfo != null && extraInfo.toLowerCase().equals("cmnet");
          networkType = isCmnet ? 3 : 2;
        }
        else if (connectionType == ConnectivityManager.TYPE_WIFI)
        {
          networkType = 1;
        }
        else
        {
          networkType = -1;
        }
      }
    }
    catch (Exception exception)
    {
    }
    return networkType;
  }

  /**
   * Reads in 1 KB chunks until read returns -1, then closes the input.
   */
  private static byte[] readStream(InputStream input)
    throws IOException
  {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    while (true)
    {
      int read = input.read(buffer);
      if (read == -1)
        break;
      byteStream.write(buffer, 0, read);
    }
    input.close();
    return byteStream.toByteArray();
  }

  /**
   * Returns null for an empty URL or any failure, including an error status such as 404, for which
   * getInputStream throws.
   */
  public static byte[] httpGet(String url)
  {
    byte[] data;
    if (url.equals(""))
    {
      data = null;
    }
    else
    {
      data = null;
      try
      {
        HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Accept", acceptHeader);
        connection.setRequestProperty("Accept-Language", acceptLanguage);
        connection.setRequestProperty("Accept-Charset", acceptCharset);
        // 20 000 ms each for connecting and for waiting on data while reading.
        connection.setReadTimeout(20000);
        connection.setConnectTimeout(20000);
        data = readStream(connection.getInputStream());
      }
      catch (Exception exception)
      {
      }
    }
    return data;
  }

  public static boolean isNetworkAvailable(Context context)
  {
    // True for codes 1, 2 and 3; -1 gives false.
    return getNetworkType(context) > 0;
  }

  /**
   * Encodes every byte, letters included: "a" becomes %61 and "é" (UTF-8 C3 A9) becomes %C3%A9.
   * toUpperCase changes only the hex letters, since the rest is '%' and digits.
   */
  public static String urlEncode(String text)
  {
    try
    {
      byte[] bytes = text.getBytes("utf-8");
      String encoded = "";
      for (int i = 0; i < bytes.length; i++)
      {
        String hex = Integer.toHexString(0xFF & bytes[i]);
        // Bytes below 0x10 give one hex digit, so a leading 0 is added, e.g. a newline becomes
        // %0A.
        if (hex.length() > 1)
          encoded = encoded + "%" + hex;
        else
          encoded = encoded + "%0" + hex;
      }
      return encoded.toUpperCase();
    }
    catch (Exception exception)
    {
    }
    return "";
  }

  /**
   * Header values httpGet sends with each request.
   */
  private static String acceptCharset = "ISO-8859-1, US-ASCII, UTF-8; Q=0.8, ISO-10646-UCS-2; Q=0.6";
  private static String acceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";
  private static String acceptLanguage = "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3";
  private static String userAgent = "Mozilla/5.0 (Windows NT 6.2; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0";
}
