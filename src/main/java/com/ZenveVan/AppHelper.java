/*
 * Static helpers for the app: a hand-written Base64 decoder feeds an AES/CBC decryptor, beside
 * language-code lookups, dialog and toast shortcuts, clipboard access and private-file saving.
 * Decryption runs decryptWithDefaultKey, then decryptAes, then decodeBase64, then
 * decodeBase64ToStream, which calls base64ValueOf for each character. The key and IV come from the
 * first two entries of encryptedStrings. The clipboard and file methods are instance methods
 * reached through the lazily created object from getInstance; the rest are static. The public
 * static arrays hold language codes, phonetic tables, encrypted strings and raw resource ids.
 */
package com.ZenveVan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.ZenveVan.GoogleTranslator.R;
import com.ZenveVan.util.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppHelper
{
  /**
   * Private, so instances come only from getInstance.
   */
  private AppHelper()
  {
  }

  // Maps a Base64 alphabet character to its 6-bit value; '=' padding counts as 0
  private static int base64ValueOf(char ch)
  {
    // Each range maps to its offset in the standard alphabet: uppercase 0-25, lowercase 26-51,
    // digits 52-61; for example 'c' gives 26 + 2 = 28.
    if ((ch >= 'A') && (ch <= 'Z'))
      return ch - 'A';
    if ((ch >= 'a') && (ch <= 'z'))
      return 26 + (ch - 'a');
    if ((ch >= '0') && (ch <= '9'))
      return 52 + (ch - '0');
    switch (ch)
    {
    case '+':
      return 62;
    case '/':
      return 63;
    case '=':
      return 0;
    }
    // Any other character, including a URL-safe '-' or '_', aborts decoding with an unchecked
    // exception; decodeBase64ToStream skips whitespace only at group boundaries before calling
    // here.
    throw new RuntimeException(": " + ch);
  }

  // Decrypts Base64 encoded AES/CBC content; returns "" on any failure
  public static String decryptAes(String password, String encryptedContent)
  {
    String result = "";
    // The catch also absorbs the RuntimeException from base64ValueOf, so malformed Base64 gives
    // the same empty result as a wrong key.
    try
    {
      byte[] encryptedBytes = decodeBase64(encryptedContent);
      // The IV is the platform-default-charset bytes of the second encryptedStrings entry, used as
      // text and not Base64-decoded; AES/CBC needs exactly 16 bytes, otherwise init throws and the
      // result stays empty.
      IvParameterSpec ivSpec = new IvParameterSpec(encryptedStrings[1].getBytes());
      // The key is the raw bytes of password, so AES accepts it only when those bytes number 16,
      // 24 or 32.
      SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(), "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
      // doFinal removes the PKCS5 padding and throws when the last block's padding is invalid,
      // which a wrong key or IV commonly causes.
      byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
      // Plaintext bytes are read with charsetName, UTF-8 by default.
      result = new String(decryptedBytes, charsetName);
    }
    catch (Exception exception)
    {
    }
    return result;
  }

  public static String decryptWithDefaultKey(String encryptedContent)
  {
    // The first encryptedStrings entry serves as the password string, so this inherits
    // decryptAes's empty result on any failure.
    return decryptAes(encryptedStrings[0], encryptedContent);
  }

  /**
   * Decodes four characters at a time into up to three bytes, high byte first; text that ends
   * cleanly after a group returns normally. Whitespace counts only between groups; inside a group
   * every character goes to base64ValueOf.
   */
  private static void decodeBase64ToStream(String text, OutputStream out)
    throws IOException
  {
    int length = text.length();
    int pos = 0;
    while (true)
    {
      // skip whitespace and control characters between groups
      if ((pos < length) && (text.charAt(pos) <= ' '))
      {
        pos++;
        continue;
      }
      if (pos == length)
        return;
      int lastIndex = pos + 3;
      // Example: "TWFu" gives 19<<18 + 22<<12 + 5<<6 + 46 = 5071214, written below as bytes 77, 97
      // and 110.
      int bits = (base64ValueOf(text.charAt(pos)) << 18) + (base64ValueOf(text.charAt(pos + 1)) << 12) + (base64ValueOf(text.charAt(pos + 2)) << 6) + base64ValueOf(text.charAt(lastIndex));
      out.write(bits >> 16 & 0xFF);
      // A '=' in the third position means the group held one byte; decoding stops here, so
      // anything after the padding is ignored.
      if (text.charAt(pos + 2) == '=')
        return;
      out.write(bits >> 8 & 0xFF);
      // A '=' in the fourth position means two bytes, and decoding again stops.
      if (text.charAt(lastIndex) == '=')
        return;
      out.write(bits & 0xFF);
      pos += 4;
    }
  }

  /**
   * An IOException from decoding becomes an unchecked RuntimeException, while a failed close only
   * prints to stderr and still returns the decoded bytes.
   */
  private static byte[] decodeBase64(String text)
  {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    try
    {
      decodeBase64ToStream(text, byteStream);
      byte[] bytes = byteStream.toByteArray();
      try
      {
        byteStream.close();
        return bytes;
      }
      catch (IOException closeException)
      {
        System.err.println(": " + closeException.toString());
        return bytes;
      }
    }
    catch (IOException decodeException)
    {
      throw new RuntimeException();
    }
  }

  // Falls back to index 0 ("auto") when the code is unknown
  public static int indexOfLanguage(String code)
  {
    // Linear, case-sensitive search where the first match wins; a null code throws
    // NullPointerException.
    for (int i = 0; i < languageCodes.length; i++)
    {
      if (code.equals(languageCodes[i]))
        return i;
    }
    return 0;
  }

  public static AppHelper getInstance()
  {
    // Creates the instance on the first call and returns that same object afterwards.
    if (instance == null)
      instance = new AppHelper();
    return instance;
  }

  public static String getLanguageCode(int index)
  {
    // Inverse of indexOfLanguage; an index outside the array throws
    // ArrayIndexOutOfBoundsException.
    return languageCodes[index];
  }

  /**
   * An empty title falls back to the info_Title resource, and a null title throws. The Cancel
   * button is added only when positiveListener is non-null, so passing null for it gives a single
   * OK button that just dismisses.
   */
  public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    if (title.equals(""))
      builder.setTitle(R.string.info_Title);
    else
      builder.setTitle(title);
    builder.setMessage(message);
    builder.setIcon(android.R.drawable.ic_dialog_info);
    builder.setPositiveButton(R.string.info_OK, positiveListener);
    if (positiveListener != null)
      builder.setNegativeButton(R.string.info_Cancel, negativeListener);
    builder.show();
  }

  public static void showToast(Context context, int resId)
  {
    // Fixes the duration to Toast.LENGTH_SHORT.
    showToastWithDuration(context, resId, Toast.LENGTH_SHORT);
  }

  public static void showToastWithDuration(Context context, int resId, int duration)
  {
    Toast.makeText(context, resId, duration).show();
  }

  public String getClipboardText(Context context)
  {
    String text;
    try
    {
      // Any exception here, including a NullPointerException if getText() yields null, is logged
      // and the result becomes "".
      text = ((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }
    catch (Exception exception)
    {
      ErrorLogger.getInstance().logError(exception);
      text = "";
    }
    return text;
  }

  public void copyToClipboard(Context context, String text)
  {
    // Empty text is ignored with no toast, while null text throws NullPointerException here,
    // outside the try.
    if (!text.equals(""))
    {
      try
      {
        ((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
        showToast(context, R.string.Net_CopySuccess);
      }
      catch (Exception exception)
      {
        ErrorLogger.getInstance().logError(exception);
        showToast(context, R.string.Net_CopyFailure);
      }
    }
  }

  public boolean saveBytesToFile(Context context, String fileName, byte[] data)
  {
    boolean saved = false;
    try
    {
      // MODE_PRIVATE replaces any existing file of that name. Any failure returns false.
      FileOutputStream fileStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
      // The finally closes the stream even when write fails; saved turns true only after both
      // write and close succeed.
      try
      {
        fileStream.write(data);
      }
      finally
      {
        fileStream.close();
      }
      saved = true;
    }
    catch (Exception exception)
    {
    }
    return saved;
  }

  // Joins two hidden pieces in order; initServices rebuilds the segments with it
  public static String joinSegments(String first, String second)
  {
    return first + second;
  }

  /**
   * Index 0, "auto", is the fallback indexOfLanguage returns; the 67 entries are looked up by
   * position through getLanguageCode.
   */
  public static String[] languageCodes = { "auto", "en", "zh-CN", "zh-TW", "sq", "ar", "az", "ga", "et", "eu", "be", "bg", "is", "pl", "fa", "af", "da", "de", "ru", "fr", "tl", "fi", "ka", "gu", "ht", "ko", "nl", "gl", "ca", "cs", "kn", "hr", "la", "lv", "lo", "lt", "ro", "mt", "ms", "mk", "bn", "no", "pt", "ja", "sv", "sr", "eo", "sk", "sl", "sw", "te", "ta", "th", "tr", "cy", "ur", "uk", "iw", "el", "es", "hu", "hy", "it", "yi", "hi", "id", "vi" };
  /**
   * Eight category labels; the number after '&' in each ipaSymbols entry is an index from 0 to 7
   * into this array.
   */
  public static String[] vowelDescriptions = "前元音,中元音,后元音,开合双元音,集中双元音,清辅音,浊辅音,常见组合音".split(",");
  /**
   * Each comma-separated entry is symbol&category, e.g. the first, "i:&0", pairs i: with category
   * 0; ipaSymbols, ipaExamples and resourceIds each hold 50 entries.
   */
  public static String[] ipaSymbols = "i:&0,\u026a&0,e&0,\u00e6&0,\u028c&1,\u025c:&1,\u0259&1,u:&2,\u028a&2,\u0254:&2,\u0252&2,\u0251:&2,e\u026a&3,a\u026a&3,\u0254\u026a&3,\u0259\u028a&3,a\u028a&3,\u026a\u0259&4,e\u0259&4,\u028a\u0259&4,p&5,t&5,k&5,f&5,s&5,\u0283&5,\u03b8&5,h&5,ts&5,tr&5,t\u0283&5,b&6,d&6,g&6,v&6,z&6,\u0292&6,\u00f0&6,d\u0292&6,dr&6,dz&6,m&6,n&6,\u014b&6,\u01c0&6,r&6,w&6,j&6,a\u026a\u0259&7,a\u028a\u0259&7".split(",");
  /**
   * Each entry starts with '&' followed by comma-separated example words, so splitting on ','
   * leaves '&' attached to the first word.
   */
  public static String[] ipaExamples = { "&three,meet,seat,cheap,peach,eat", "&sit,pig,build,miss,chip,it", "&set,check,bell,pet,ate,head", "&bag,and,happy,sat,chap,pal", "&up,lunch,shut,bug,putt,bus", "&search,girl,pearl,perch,earn,shirt", "&from,older,about,the,player,actor", "&room,do,true,choose,pool,two", "&look,soot,good,put,pull,push", "&small,wall,talk,sort,chalk,paul", "&lost,hot,box,spot,fond,bolt", "&farm,card,car,jar,start,pass", "&name,cake,play,great,rain,they", "&bike,fine,pile,plight,my,eye", "&boy,toy,oil,soil,voice,enjoy", "&home,cold,low,boat,coat,soap", "&house,out,stout,pouch,down,now", "&seer,deer,ear,near,here,idea", "&pear,chair,air,there,where,stare", "&hour,tour,flower,sure,jury,allure", "&pie,pan,poor,supper,stop", "&tie,tan,tore,battle,got", "&cry,can,core,taker,dock", "&fry,fan,for,toffee,stuff", "&sigh,sip,sort,castle,bus", "&shy,ship,shore,inital,bush", "&thigh,thank,thought,lethal,both", "&high,hand,hoar,behind,hunger", "&seats,sweets,fruits,robots,shirts", "&track,troop,train,tree,truly", "&child,chip,chore,rachel,botch", "&by,ban,bore,rubber,stub", "&die,dip,door,model,god", "&guy,gap,gore,sugar,dog", "&vie,van,vote,cover,shove", "&zest,zip,zone,dazzle,buzz", "&measure,pleasure,beige,rouge,garage", "&thy,than,then,clothes,with", "&jive,jan,jaw,angel,budge", "&drink,drive,dress,dream,drop", "&goods,woods,birds,beds,sends", "&my,man,more,summer,gum", "&nime,nan,nor,sinner,gun", "&angle,hunger,wing,nothing,young", "&lie,lamb,law,sailor,toll", "&rye,ram,raw,oral,hurry", "&why,wall,west,whale,with", "&yell,young,you,yes,your", "&ire,buyers,hired,flring,shire", "&our,shower,howard,flower,power" };
  /**
   * Entry 0 is the password decryptWithDefaultKey passes to decryptAes and entry 1 supplies the
   * IV; both are used through getBytes() as text.
   */
  public static String[] encryptedStrings = { "Tzg5FXDY0KK6Ilq4vi8B/0kkzX/DI3CX1e6R7Q7G8v6eojUmiGxva6ynhKUV 5zAN", "h34TOlNoE09cJU==", "WxtwIqrzsJ2ZZKGIeaL8hsH5oE/SK6TDn/YXfJ2znrQ=", "QONc7h1UicT/EakiaYb7lL0iVDMnL/XkeBCW4cyzn8gRvG1sVSleGoKR09Fd Ard16+8ipmO8NZe5yf5ymfo8uUwoXMFkhTnOy13pMskNDxJwcro1nof4kbyN 4EEflQj0RM+oXxoKrD1gwrc6TfkP913pMcTT4dlVORwTIRMJsFOZ4nswwqPF drJW1oanAmSOhBvzm/Zyj15+Qi+hD4p5fnyHNZ1UnhS/AGmSD52TY0C63+q5 T5yyDIE2r+pqtkY3pWhRSyxNVA4dn4BpbiRiJBtd4JdCXUH3OodysEpqd3j1 cSXxAcuzF/FksfhEv+hw5EmB7R9MN3kfJ6JCZHTN0g==", "dzzK6XNm1OrfPgxPgrUGrg==", "e0qUjshsah/OOrp/6eZ49Q==", "eboirbzEOJEC0MpQ8ShtOA==" };
  /**
   * Raw resource ids pt0 to pt49 in index order.
   */
  public static int[] resourceIds = { R.raw.pt0, R.raw.pt1, R.raw.pt2, R.raw.pt3, R.raw.pt4, R.raw.pt5, R.raw.pt6, R.raw.pt7, R.raw.pt8, R.raw.pt9, R.raw.pt10, R.raw.pt11, R.raw.pt12, R.raw.pt13, R.raw.pt14, R.raw.pt15, R.raw.pt16, R.raw.pt17, R.raw.pt18, R.raw.pt19, R.raw.pt20, R.raw.pt21, R.raw.pt22, R.raw.pt23, R.raw.pt24, R.raw.pt25, R.raw.pt26, R.raw.pt27, R.raw.pt28, R.raw.pt29, R.raw.pt30, R.raw.pt31, R.raw.pt32, R.raw.pt33, R.raw.pt34, R.raw.pt35, R.raw.pt36, R.raw.pt37, R.raw.pt38, R.raw.pt39, R.raw.pt40, R.raw.pt41, R.raw.pt42, R.raw.pt43, R.raw.pt44, R.raw.pt45, R.raw.pt46, R.raw.pt47, R.raw.pt48, R.raw.pt49 };
  /**
   * Hidden pieces that initServices joins in order; they are not supplied here.
   */
  public static String[] segments = { "", "", "" };
  private static AppHelper instance = null;
  /**
   * Charset decryptAes uses for the decrypted bytes.
   */
  private static String charsetName = "UTF-8";
}
