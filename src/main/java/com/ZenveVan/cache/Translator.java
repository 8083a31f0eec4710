/*
 * Parses translation responses made of nested JSON arrays and forwards results to a Handler as
 * Messages with what 1 and a status code in arg1. translate url-encodes the input and hands it to
 * TranslateThread, which calls back into splitFields, getJsonString, buildAdapters and
 * sendMessage. handleResponse applies the same parsing to a response already in hand.
 * Transliterations and dictionary entries become AttentionList items, and the adapter from the
 * last addItem call is passed on. Messages are dropped until setHandler is called, and parse
 * errors become empty strings or null arrays instead of exceptions.
 */
package com.ZenveVan.cache;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.ZenveVan.NetworkUtils;
import com.ZenveVan.GoogleTranslator.R;
import com.ZenveVan.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;

public class Translator {
	Activity activity;
    private Handler handler;
    public Translator(Activity activity){
    	this.activity = activity;
    }
    
    /**
     * Walks the dictionary part of a response. Each entry is an array: element 0 is a heading
     * (Net_TranUnknWordType when empty), element 1 a list of plain translations, and element 2 a
     * list of detailed entries. Each non-empty group adds one AttentionList item. The method
     * returns the last adapter addItem gave back, or the passed-in result when nothing was added.
     */
    SimpleAdapter buildAdapters(String jsonText,SimpleAdapter result){
    	String jsonList[] = parseJsonArray(jsonText);
    	if(jsonList != null){
            for(int i = 0; i < jsonList.length; i++) {
            	if(jsonList[i] == "") continue;
            	String[] textParts = null; String resultText;
            	textParts = parseJsonArray(jsonList[i]);
            	if(textParts == null)
            		continue;
            	String resultKey = "";
            	if(textParts[0] != "")resultKey = textParts[0];
            	else resultKey = activity.getString(R.string.Net_TranUnknWordType);
            	String[] nestText = null;
            	if(textParts[1] != ""){
            		nestText = parseJsonArray(textParts[1]);
            		if(nestText != null){
            			resultText = "";
            			for(int j = 0; j < nestText.length; j++) {
            				if(nestText[j] != "")
            					resultText += nestText[j] + "\n"; 
            			}
            			if(resultText != ""){
            				String fullKey = "" + resultKey + "";
            				// Lines are trimmed and then joined with commas. For example, a and b
            				// build "a\nb\n", which trims to "a\nb" and becomes "a, b".
            				resultText = resultText.trim().replaceAll("\n", ", ");
            				String fullTitle = activity.getString(R.string.Net_TranWordTypeTitle);
            				result = AttentionList.getInstance().addItem(fullTitle,fullKey,resultText);
            			}
            		}
            	}
        	
        	if(textParts[2] == "") continue;
        	nestText = null;
        	nestText = parseJsonArray(textParts[2]);
        	if(nestText == null) continue; 
            for(int j = 0; j < nestText.length; j++) {
              if(nestText[j] == "")
                continue; 
              // A detailed entry holds the term at 0, its explanations at 1 and a frequency number
              // at 3.
              String[] entryParts = parseJsonArray(nestText[j]);
              if(entryParts == null)
                continue;
              String[] explainList = parseJsonArray(entryParts[1]);
              if(explainList == null)
                continue;
              resultText = "";
              for(int k = 0; k < explainList.length; k++) {
                if(explainList[k] != "")
                  resultText += explainList[k] + "\n"; 
              }
              if(resultText == "")
                continue;
              String strShow = resultText.trim().replaceAll("\n", ", ");
              String usage = "";
              try {
                if(!entryParts[3].equals("")) {
                  // The frequency picks a usage label: above 0.06 is high, above 0.001 is middle,
                  // otherwise low. For example, 0.01 gives middle. A value that fails to parse is
                  // logged and leaves no label.
                  Double usePer = Double.parseDouble(entryParts[3]);
                  if(usePer > 0.06D)
                    usage = "\n" + activity.getString(R.string.Net_TranWordUseHigh);
                  else if(usePer > 0.001D)
                    usage = "\n" + activity.getString(R.string.Net_TranWordUseMiddle);
                  else
                    usage = "\n" + activity.getString(R.string.Net_TranWordUseLow);
                }
              } catch(Exception ex) {
                  ErrorLogger.getInstance().log(ex);
                usage = "";
              } 
              String itemTitle = resultKey + usage;
              result = AttentionList.getInstance().addItem(itemTitle,entryParts[0],strShow);
            } 
            }
    	}
    	return result;
    }
    
    /**
     * Every translator message has what 1. In this document arg1 is 1 for the result bundle, 2 for
     * the raw response, 3 for the adapter, -2 on failure and -3 on empty input.
     */
    void sendMessage(int arg,Object object){
		Message msg = Message.obtain();
		msg.what = 1;
		msg.arg1 = arg;
		msg.obj = object;
		if(handler != null)
			handler.sendMessage(msg);

    }
    
    /**
     * Builds maxDimen strings. Each one joins, across every inner array of orgiText, the element
     * at its position; field 2 instead collects text&#Latin@transliteration&#part@ pieces.
     * Positions an inner array lacks throw, get logged and leave the field unchanged. For example,
     * [["a","b"],["c","d"]] with maxDimen 4 gives "ac", "bd", "", "". Fields start as "", so no
     * element is ever null, and unparsable input yields all empty strings.
     */
    String[] splitFields(int maxDimen,String orgiText){
    	String[] result = new String[maxDimen];
		String[] tempList = parseJsonArray(orgiText);
		Arrays.fill(result,"");
		if(tempList != null){
            for(int i = 0; i < tempList.length; i++) {
            	if(tempList[i] == "") continue;
            	String[] tempArray = null;
            	tempArray = parseJsonArray(tempList[i]);
            	if(tempArray == null)
            		continue;
                for(int j = 0; j < result.length; j++){
                	try{
                		// field 2 collects "text&#Latin@transliteration&#part@" segments
                		if(j==2 && !tempArray[2].equals("")){
                		result[j] += tempArray[0] + "&#Latin@" + tempArray[2] + "&#part@";
                		}
                		else{result[j] += tempArray[j];}
                	}catch(Exception e){
                		 ErrorLogger.getInstance().log(e);
                	}
                	}
            	}
		 return result;
		}
		return result;	
    }
    
   	/**
   	 * Returns element index of the top-level array as a string, or "" when text is not a JSON
   	 * array or the index is out of range. Nested arrays come back as their JSON text, which
   	 * parseJsonArray can parse again.
   	 */
   	final String getJsonString(int index,String text){
	  String result = "";
	  try{
		JSONArray json = new JSONArray(text);
		result = json.getString(index);
	  }
	  catch(Exception ex){
		  ErrorLogger.getInstance().log(ex);
	  }
	  return result;
   	}
   	
   	   	
   	/**
   	 * Returns the elements as strings with empty ones removed, so every element after an empty one
   	 * shifts down a position. Returns null when jsonText is not a JSON array.
   	 */
   	private String[] parseJsonArray(String jsonText){
   		String[] result;
   		try{
   		JSONArray tempArray;
   		tempArray = new JSONArray(jsonText);
   		ArrayList<String> textList = new ArrayList<String>();
   	   	for(int i = 0; i<tempArray.length(); i++){
   	   	  try{
   	   		String item = tempArray.getString(i);
   	   	    if(item != null && !item.equals(""))
   	   	    	textList.add(item);
   	   	  }catch(Exception e){
   	   		  ErrorLogger.getInstance().log(e);
   	   	  }
   	   	}
   	   	   result = textList.toArray(new String[textList.size()]);
   		}
   		catch(Exception ex){
		  result = null;
		  ErrorLogger.getInstance().log(ex);
   		}
   	   return result;
   	}
   	
    public void setHandler(Handler hand){
    	this.handler = hand;
    }

	/**
	 * Does the same parsing as the final step of TranslateThread for a response already received,
	 * but does not send the raw text as code 2. Failures are only logged, and no -2 is sent.
	 */
	public void handleResponse(String result) {
		try{
		Bundle bundle = new Bundle();
		String[] tempList = splitFields( 4 , getJsonString(0,result) );
		bundle.putStringArray("Result", tempList);
		tempList = null; String strTemp = getJsonString( 2 , result );
		if(strTemp.equals("")) bundle.putStringArray("SourceCode", null);
		else bundle.putStringArray("SourceCode", new String[]{strTemp});
		sendMessage(1,bundle);
		SimpleAdapter result1 = null, tempResult;
		// Field 2 is read back from the bundle because tempList was cleared above.
		if(!bundle.getStringArray("Result")[2].equals("")){
		tempList = bundle.getStringArray("Result")[2].split("&#part@");
		for(int i = 0;i < tempList.length;i++){
		String[] latList = tempList[i].split("&#Latin@");
		result1 = AttentionList.getInstance().addItem(activity.getString(R.string.Net_TranLatinChar),latList[0],latList[1]);
		}
		}
		tempResult = buildAdapters(getJsonString( 1 , result ),result1);
		sendMessage(3,tempResult);
		}catch(Exception ex){
			ErrorLogger.getInstance().log(ex);
		}
	}

	/**
	 * Empty encoded text sends -3 and starts no thread. Otherwise results arrive later on the
	 * handler.
	 */
	public void translate(String rawText, final String sourceLang,
			final String targetLang) {
		try{
			final String caseText = NetworkUtils.urlEncode(rawText);
			if(caseText.equals("")){
				sendMessage(-3,null);
			}
			else new TranslateThread(this,caseText,sourceLang,targetLang).start();
		}catch(Exception ex){
			ErrorLogger.getInstance().log(ex);
			sendMessage(-2,null);
		}
	}
}
